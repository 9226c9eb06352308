// Stand-in for the maker's SDK (not served), loaded by name: the in-app review, here the store
// listing of the app.
package com.pdragon.third.manager;

import android.app.Activity;

import com.pdragon.common.UserApp;
import com.pdragon.common.utils.MarketUtil;

public class DBTInAppReview {
    public static void reviewToGooglePlay() {
        Activity act = (Activity) UserApp.curApp().getMainAct();
        MarketUtil.openMarket(act, act.getPackageName(), "", true);
    }
}
