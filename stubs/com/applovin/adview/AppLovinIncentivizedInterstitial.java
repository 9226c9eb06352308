// Stand-in for the AppLovin SDK (an ad service, not served): a rewarded interstitial: playback begins on show, ends and is rewarded on dismissal.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import java.util.Collections;

public class AppLovinIncentivizedInterstitial {
    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    public void show(AppLovinAd ad, Context context, AppLovinAdRewardListener rewardListener,
                     AppLovinAdVideoPlaybackListener playbackListener,
                     AppLovinAdDisplayListener displayListener, AppLovinAdClickListener clickListener) {
        AppLovinInterstitialAdDialog dialog = new AppLovinInterstitialAdDialog(context);
        dialog.setAdClickListener(clickListener);
        dialog.setAdDisplayListener(displayListener);
        dialog.show(ad, () -> playbackListener.videoPlaybackBegan(ad), () -> {
            // This stub always reports 100 percent, fully watched and rewarded; AppLovin reports
            // how much was really watched.
            playbackListener.videoPlaybackEnded(ad, 100, true);
            rewardListener.userRewardVerified(ad, Collections.emptyMap());
        });
    }
}
