/*
 * Loads and shows AppLovin rewarded video ads won in an auction, with this object acting as its
 * own load, reward, playback, display and click listener. loadAd requests the ad for the bid
 * payload token, and adReceived keeps it and reports onAdLoaded. On the UI thread, showAd shows
 * the held ad through an incentivized interstitial, passing this object for all four show
 * callbacks, then clears it. Display, hide, click and playback end are forwarded to the optional
 * listener. Reward results are only logged.
 */
package com.dalrovio.mediation.platforms.applovin.controllers;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.auction.utils.BidLog;
import com.dalrovio.mediation.platforms.base.AdController;
import com.dalrovio.mediation.platforms.base.AdControllerListener;
import com.facebook.biddingkit.gen.Bid;

import java.util.Map;

public class ApplovinRewardedVideoController extends AdController implements AppLovinAdLoadListener, AppLovinAdRewardListener, AppLovinAdVideoPlaybackListener, AppLovinAdDisplayListener, AppLovinAdClickListener {
    private static String logTag = "DAU-Bidding-ApplRVideoController";
    private AdControllerListener listener;
    private Context context;

    public ApplovinRewardedVideoController(Context context) {
        this.context = context;
    }

    private void log(String msg) {
        BidLog.LogDByDebug(logTag + "-" + msg);
    }

    @Override
    public void adClicked(AppLovinAd appLovinAd) {
        log(" adClicked ");
        if (listener != null) {
            listener.onAdClick();
        }
    }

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

    /**
     * Holds at most one ad. adReceived sets it, while loadAd and a started show clear it, so a
     * loaded ad can be shown only once.
     */
    @Nullable
    AppLovinAd loadedAd;

    @Override
    public void adReceived(AppLovinAd appLovinAd) {
        loadedAd = appLovinAd;
        log(" adReceived ");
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
                // With no ad held, nothing is shown and no listener method is called.
                if (loadedAd != null) {

                    AppLovinIncentivizedInterstitial interstitial = AppLovinIncentivizedInterstitial.create(context);
                    // Passing this object in every listener slot means adDisplayed, adHidden,
                    // adClicked, the reward callbacks and the playback callbacks below all fire
                    // for this show.
                    interstitial.show(loadedAd
                            , context
                            , ApplovinRewardedVideoController.this
                            , ApplovinRewardedVideoController.this
                            , ApplovinRewardedVideoController.this
                            , ApplovinRewardedVideoController.this
                    );
                    // After this, showAd is a no-op until another ad is received.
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


    /**
     * This and the two reward callbacks below only log. No reward outcome reaches the
     * AdControllerListener, whose only end-of-view signal is onAdCompleted from playback.
     */
    @Override
    public void userOverQuota(AppLovinAd appLovinAd, Map<String, String> map) {
        log(" userOverQuota ");
    }

    @Override
    public void userRewardRejected(AppLovinAd appLovinAd, Map<String, String> map) {
        log(" userRewardRejected ");
    }

    @Override
    public void userRewardVerified(AppLovinAd appLovinAd, Map<String, String> map) {
        log(" userRewardVerified ");
    }

    @Override
    public void loadAd(Bid bid) {
        log(" loadAd ");
        if (listener != null) {
            listener.onAdRequest();
        }
        // Dropping the old ad first means a showAd call made during the pending load does nothing.
        if (loadedAd != null) {
            loadedAd = null;
        }

        // The bid payload serves as the AppLovin ad token. The outcome returns through adReceived
        // or failedToReceiveAd.
        AppLovinSdk.getInstance(context).getAdService().loadNextAdForAdToken(bid.getPayload(), this);

    }

    /**
     * A failed reward validation is only logged; the listener is not told.
     */
    @Override
    public void validationRequestFailed(AppLovinAd appLovinAd, int errorCode) {
        log(" validationRequestFailed ");
    }

    @Override
    public void videoPlaybackBegan(AppLovinAd appLovinAd) {
        log(" videoPlaybackBegan ");
    }

    /**
     * onAdCompleted fires whenever playback ends; percentViewed and fullyWatched are not checked.
     */
    @Override
    public void videoPlaybackEnded(AppLovinAd appLovinAd, double percentViewed, boolean fullyWatched) {
        log(" videoPlaybackEnded ");
        if (listener != null) {
            listener.onAdCompleted();
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public void bindView(ViewGroup viewGroup) {

    }
}
