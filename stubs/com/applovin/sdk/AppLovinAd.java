// Stand-in for the AppLovin SDK (an ad service, not served): a loaded ad, made from its token.
package com.applovin.sdk;

public final class AppLovinAd {
    public final String token;

    AppLovinAd(String token) {
        this.token = token;
    }
}
