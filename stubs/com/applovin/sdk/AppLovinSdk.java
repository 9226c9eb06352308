// Stand-in for the AppLovin SDK (an ad service, not served): the SDK entry and its ad service; a load answers from the token.
package com.applovin.sdk;

import android.content.Context;
import android.text.TextUtils;

public class AppLovinSdk {
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public AdService getAdService() {
        return new AdService();
    }

    public static class AdService {
        public void loadNextAdForAdToken(String token, AppLovinAdLoadListener listener) {
            // This stub answers before returning; AppLovin loads over the network and calls back
            // later.
            if (TextUtils.isEmpty(token)) {
                listener.failedToReceiveAd(-1);
            } else {
                listener.adReceived(new AppLovinAd(token));
            }
        }
    }
}
