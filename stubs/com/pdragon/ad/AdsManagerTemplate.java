// Stand-in for the maker's ad service (not rebuilt): a placeholder interstitial as a toast, and one
// rewarded video that is ready until shown and loads again when asked for.
package com.pdragon.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.pdragon.common.UserApp;
import com.pdragon.common.utils.CommonUtil;
import com.proxy.bridge.callback.CallbackRegistry;

public class AdsManagerTemplate {
    private static final AdsManagerTemplate instance = new AdsManagerTemplate();
    private boolean videoReady = true;

    public static AdsManagerTemplate getInstance() {
        return instance;
    }

    public boolean isVideoReady(Context ctx) {
        if (!videoReady) new Handler(Looper.getMainLooper()).post(() -> videoReady = true);
        return videoReady;
    }

    public void showInterstitialAtOnce(String scene) {
        if (AdsManagerTemplateBase.adsRemoved() || !CommonUtil.isAllowShowInter()) return;
        Toast.makeText(UserApp.curApp(), "Interstitial ad " + scene, Toast.LENGTH_SHORT).show();
    }

    /** Answers through the callback registered under afterVideo. */
    public void showVideo(Activity activity, int adType) {
        boolean played = videoReady && AdsManagerTemplateBase.isAllowShowVideo();
        if (played) videoReady = false;
        new Handler(Looper.getMainLooper()).post(() -> ((IVideoPlayStatusCallback) CallbackRegistry.getInstance().get("afterVideo"))
                .onVideoPlayStatus(played));
    }
}
