// Stand-in for the maker's SDK (not served): the app's store listing, opened by any store app.
package com.pdragon.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class MarketUtil {
    public static void openMarket(Activity act, String packageName, String channel, boolean inApp) {
        act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
