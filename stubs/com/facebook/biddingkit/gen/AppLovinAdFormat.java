// Stand-in for BiddingKit's AppLovin ad formats (not served).
package com.facebook.biddingkit.gen;

public enum AppLovinAdFormat {
    INTERSTITIAL, REWARDED_VIDEO, BANNER, NATIVE
}
