// Stand-in for the maker's ad service (not rebuilt): ads removed or not (kept in the SDK's
// preferences), and a plain placeholder banner on the main activity.
package com.pdragon.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pdragon.common.UserApp;

public class AdsManagerTemplateBase {
    private static TextView banner;

    static boolean adsRemoved() {
        return UserApp.prefs().getBoolean("ads_removed", false);
    }

    public static boolean isAllowShowVideo() {
        return !adsRemoved();
    }

    public static void setRemoveAdsStatic() {
        UserApp.prefs().edit().putBoolean("ads_removed", true).apply();
        hideBannerStatic();
    }

    public static void setRestoreAds() {
        UserApp.prefs().edit().putBoolean("ads_removed", false).apply();
    }

    public static void showBannerStatic(int adPosition, boolean bottom, int height) {
        Activity act = (Activity) UserApp.curApp().getMainAct();
        if (adsRemoved() || act == null) return;
        if (banner == null || banner.getContext() != act) {
            banner = new TextView(act);
            banner.setText("Ad");
            banner.setGravity(Gravity.CENTER);
            banner.setBackgroundColor(Color.LTGRAY);
            act.addContentView(banner, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, height, bottom ? Gravity.BOTTOM : Gravity.TOP));
        }
        banner.setVisibility(View.VISIBLE);
    }

    public static void hideBannerStatic() {
        if (banner != null) banner.setVisibility(View.GONE);
    }
}
