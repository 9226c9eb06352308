// Stand-in for the AppLovin SDK (an ad service, not served): click callback.
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}
