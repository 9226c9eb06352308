/*
 * Turns an ad type into an AdController through the one anonymous implementation that create()
 * returns. Only interstitials are supported, and any other type throws instead of returning null.
 */
package com.dalrovio.mediation.platforms.amazon.controllers;

import android.content.Context;

import com.auction.config.BidConfig;
import com.dalrovio.mediation.platforms.base.AdController;

/**
 * Maps an Amazon ad type (BidConfig.adzType) to the controller that handles it.
 */
public abstract class AmazonControllerFactory {
    /** adzType of an interstitial placement, the only type handled. */
    public static final int AD_TYPE_INTERSTITIAL = 1;

    public abstract AdController createController(int adType, BidConfig bidConfig, Context context);

    public static AmazonControllerFactory create() {
        return new AmazonControllerFactory() {
            @Override
            public AdController createController(int adType, BidConfig bidConfig, Context context) {
                switch (adType) {
                    case AD_TYPE_INTERSTITIAL:
                        return new AmazonInterstitialController(context);
                    default:
                }
                // Reached for every type except AD_TYPE_INTERSTITIAL, because the empty default
                // falls through out of the switch.
                throw new IllegalStateException("Ad type not matched by Amazon controller");
            }
        };
    }
}
