/*
 * Drives one interstitial through the SDK. loadAd reports the request and starts a load with the
 * bid's payload. The SDK listener methods record the loaded ad and relay load, show, click and
 * dismiss events to the AdControllerListener. showAd shows the stored ad on the main looper. The
 * listener may be unset, so every relay checks it for null.
 */
package com.dalrovio.mediation.platforms.amazon.controllers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.amazon.device.ads.AmazonInterstitialAd;
import com.auction.utils.BidLog;
import com.dalrovio.mediation.platforms.base.AdController;
import com.dalrovio.mediation.platforms.base.AdControllerListener;
import com.facebook.biddingkit.gen.Bid;

/**
 * One Amazon interstitial: loaded by bid token, shown at most once a load on the main thread (its
 * context is the application's), SDK callbacks forwarded to the listener.
 */
public class AmazonInterstitialController extends AdController implements AmazonInterstitialAd.Listener {

    private static String logTag = "DAU-Bidding-AmazonInterstController";
    /**
     * Bound to the main looper, so showAd can be called from any thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdControllerListener listener;
    private Context context;

    public AmazonInterstitialController(Context context) {
        this.context = context;
    }

    private void log(String msg) {
        BidLog.LogDByDebug(logTag + "-" + msg);
    }

    /** Ad from the last successful load; cleared by loadAd and when shown. */
    @Nullable
    AmazonInterstitialAd loadedAd;

    @Override
    public void loadAd(Bid bid) {
        log(" loadAd ");
        if (listener != null) {
            listener.onAdRequest();
        }
        // Clears the previous ad first, so a showAd before this load finishes shows nothing.
        loadedAd = null;
        AmazonInterstitialAd.load(context, bid.getPayload(), this);
    }

    @Override
    public void onAdLoaded(AmazonInterstitialAd ad) {
        log(" onAdLoaded ");
        // Stored before the listener hears of it, so a showAd made from onAdLoaded finds the ad.
        loadedAd = ad;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public void onAdFailed() {
        log(" onAdFailed ");
        if (listener != null) {
            // loadedAd stays null after a failure, so a later showAd does nothing.
            listener.onAdLoadFailed();
        }
    }

    @Override
    public void showAd() {
        log(" showAd ");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Reads the field once and clears it before showing, so two posted shows display
                // the ad only once. With no loaded ad the call does nothing and the listener hears
                // nothing.
                AmazonInterstitialAd ad = loadedAd;
                if (ad != null) {
                    loadedAd = null;
                    ad.show();
                }
            }
        });
    }

    @Override
    public void onAdShown() {
        log(" onAdShown ");
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public void onAdClicked() {
        log(" onAdClicked ");
        if (listener != null) {
            listener.onAdClick();
        }
    }

    @Override
    public void onAdDismissed() {
        log(" onAdDismissed ");
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public void setListener(AdControllerListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void bindView(ViewGroup viewGroup) {

    }
}
