// Stand-in for the auction library's bid adapter base (not served): the fields and config hand-off adapters use.
package com.auction.adapters;

import android.content.Context;

import com.auction.config.AdConfig;
import com.auction.config.BidConfig;
import com.dalrovio.mediation.platforms.base.AdController;

public abstract class BidAdapter {
    public int bidType;
    public Context ctx;
    public AdConfig adConfig;
    public BidConfig bidConfig;
    public String mAppId;
    public String mPlacementId;
    public String mBidToken;
    public boolean isCheck;
    public AdController mCurrentAdController;

    public void setConfig(AdConfig config, BidConfig bidConfig) {
        this.adConfig = config;
        this.bidConfig = bidConfig;
    }

    public abstract com.facebook.biddingkit.bidders.Bidder createAuctionBidder();
}
