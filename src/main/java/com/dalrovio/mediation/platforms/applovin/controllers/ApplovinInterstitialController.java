/*
 * Loads and shows AppLovin interstitial ads won in an auction. loadAd asks the AppLovin ad service
 * for the ad matching the bid payload token and registers this object for the result. adReceived
 * keeps the ad and reports onAdLoaded, while failedToReceiveAd reports onAdLoadFailed. showAd
 * moves to the UI thread, builds a dialog, wires its click and display callbacks to the listener,
 * renders the held ad and clears it. The listener is optional, and every callback checks it for
 * null.
 */
package com.dalrovio.mediation.platforms.applovin.controllers;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.auction.utils.BidLog;
import com.dalrovio.mediation.platforms.base.AdController;
import com.dalrovio.mediation.platforms.base.AdControllerListener;
import com.facebook.biddingkit.gen.Bid;

public class ApplovinInterstitialController extends AdController implements AppLovinAdLoadListener {

    private static String logTag = "DAU-Bidding-ApplInterstController";
    private AdControllerListener listener;
    private Context context;

    public ApplovinInterstitialController(Context context) {
        this.context = context;
    }

    private void log(String msg) {
        BidLog.LogDByDebug(logTag + "-" + msg);
    }

    /**
     * Holds at most one ad. adReceived sets it, while loadAd and a completed show clear it, so
     * each loaded ad can be shown only once.
     */
    @Nullable
    AppLovinAd loadedAd;


    @Override
    public void adReceived(AppLovinAd appLovinAd) {
        log(" adReceived ");
        loadedAd = appLovinAd;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public void showAd() {
        log(" showAd ");
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If no ad is held, because none has loaded yet or it was already shown, showAd
                // does nothing and no listener method is called.
                if (loadedAd != null) {
                    AppLovinInterstitialAdDialog adDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(context), context);
                    adDialog.setAdClickListener(new AppLovinAdClickListener() {
                        @Override
                        public void adClicked(AppLovinAd appLovinAd) {
                            log(" adClicked ");
                            if (listener != null) {
                                listener.onAdClick();
                            }
                        }
                    });

                    adDialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
                        @Override
                        public void adDisplayed(AppLovinAd appLovinAd) {
                            log(" adDisplayed ");
                            if (listener != null) {
                                listener.onAdShow();
                            }
                        }

                        @Override
                        public void adHidden(AppLovinAd appLovinAd) {
                            log(" adHidden ");
                            if (listener != null) {
                                listener.onAdClosed();
                            }
                        }
                    });

                    adDialog.showAndRender(loadedAd);
                    // After this, further showAd calls are no-ops until a new load completes.
                    loadedAd = null;
                }
            }
        });
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        log(" failed to load: " + errorCode);
        if (listener != null) {
            listener.onAdLoadFailed();
        }
    }

    @Override
    public void setListener(AdControllerListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd(Bid bid) {
        log(" loadAd ");
        if (listener != null) {
            listener.onAdRequest();
        }
        // Dropping the old ad first means a showAd call made while the new load is pending does
        // nothing.
        if (loadedAd != null) {
            loadedAd = null;
        }
        // The bid payload is used as the AppLovin ad token. The result arrives later through
        // adReceived or failedToReceiveAd on this object.
        AppLovinSdk.getInstance(context).getAdService().loadNextAdForAdToken(bid.getPayload(), this);
    }

    @Override
    public void destroy() {

    }

    @Override
    public void bindView(ViewGroup viewGroup) {

    }
}
