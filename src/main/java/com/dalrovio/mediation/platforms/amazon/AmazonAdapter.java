/*
 * Sets up the Amazon bidder for one placement. setConfig stores the bid config and splits its id
 * string into an app id and a placement id. It then starts Amazon SDK initialisation and builds an
 * ad controller for the configured ad type. isCheck turns true only when the app id, the placement
 * id and the init token are all non-empty, which needs a successful SDK init. createAuctionBidder
 * reads mPlacementId, adType and bidConfig, so it relies on setConfig having run first.
 */
package com.dalrovio.mediation.platforms.amazon;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.auction.adapters.BidAdapter;
import com.auction.config.AdConfig;
import com.auction.config.BidConfig;
import com.auction.utils.BidLog;
import com.dalrovio.bidders.amazon.builders.AmazonBidderBuilder;
import com.dalrovio.mediation.platforms.amazon.controllers.AmazonControllerFactory;
import com.jh.adapters.AmazonInitManager;

public class AmazonAdapter extends BidAdapter {
    private static String logTag = "DAU-Bidding-AmazonAdapter";
    private int adType;

    {
        bidType = 0;

    }

    private void log(String msg) {
        BidLog.LogDByDebug(logTag + "-" + msg);
    }


    public AmazonAdapter(Context ctx) {
        this.ctx = ctx;

    }

    /**
     * adIdVals is read as "appId,placementId", so "a1,p9" gives mAppId "a1" and mPlacementId "p9".
     * Parts after the second are ignored. With fewer than two parts the ids are left as they were
     * and checkReady is not called.
     */
    private void parseIdVals() {
        String[] ids = bidConfig.adIdVals.split(",");
        if (ids.length < 2) {
            return;
        }

        log(" setIDVals 0 : " + ids[0]);
        log(" setIDVals 1 : " + ids[1]);

        mAppId = ids[0];
        mPlacementId = ids[1];
        checkReady();
    }

    /**
     * isCheck is only ever set to true here and never cleared.
     */
    private void checkReady() {
        if (!TextUtils.isEmpty(mAppId) && !TextUtils.isEmpty(mPlacementId)
                && !TextUtils.isEmpty(mBidToken)) {
            isCheck = true;
        }
    }

    private void initSdk(Context ctx) {
        // Runs even when parseIdVals returned early, in which case mAppId holds whatever it had
        // before.
        AmazonInitManager.getInstance().initSDK(this.ctx, mAppId, false, new AmazonInitManager.InitListener() {
            @Override
            public void onInitSucceed() {
                // The non-empty marker is what lets checkReady pass. Because onInitFail changes
                // nothing, a failed init leaves isCheck false.
                mBidToken = "success";
                checkReady();
            }

            @Override
            public void onInitFail() {

            }
        });

    }

    @Nullable
    @Override
    public com.facebook.biddingkit.bidders.Bidder
    createAuctionBidder() {
        AmazonBidderBuilder builder
                = new AmazonBidderBuilder(ctx,
                mPlacementId,
                adType, this);

        // Floor price and platform id come from the config set in setConfig, so bidConfig must not
        // be null here.
        builder.setFloorPrice(bidConfig.floorPrice);
        builder.setPlatformId(bidConfig.platformId);
        return builder.build();
    }

    @Override
    public void setConfig(AdConfig config, BidConfig bidConfig) {
        super.setConfig(config, bidConfig);
        this.bidConfig = bidConfig;
        // Order matters: parseIdVals must fill mAppId before initSdk uses it, and adType must be
        // set before it is passed to createController.
        parseIdVals();
        initSdk(ctx);
        adType = this.bidConfig.adzType;
        mCurrentAdController = AmazonControllerFactory.create().createController(adType, this.bidConfig, ctx.getApplicationContext());

    }
}
