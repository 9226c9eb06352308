/*
 * Maps an AppLovin ad format to its controller, built with the given context. Interstitial and
 * rewarded video are handled. Any other format throws IllegalStateException instead of returning
 * null.
 */
package com.dalrovio.mediation.platforms.applovin.controllers;

import android.content.Context;

import com.dalrovio.mediation.platforms.base.AdController;
import com.facebook.biddingkit.gen.AppLovinAdFormat;

public abstract class ApplovinControllerFactory {
    public abstract AdController createController(AppLovinAdFormat appLovinAdFormat, Context context);

    public static ApplovinControllerFactory create() {
        return new ApplovinControllerFactory() {
            @Override
            public AdController createController(AppLovinAdFormat appLovinAdFormat, Context context) {
                // A null format makes this switch throw NullPointerException.
                switch (appLovinAdFormat) {
                    case INTERSTITIAL:
                        return new ApplovinInterstitialController(context);
                    case REWARDED_VIDEO:
                        return new ApplovinRewardedVideoController(context);
                    default:
                }
                throw new IllegalStateException("Ad Format not matched by Applovin controller");
            }
        };
    }
}
