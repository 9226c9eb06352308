// Stand-in for the AppLovin SDK (an ad service, not served): display callbacks.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
