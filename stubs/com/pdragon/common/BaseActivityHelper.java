// Stand-in for the maker's SDK (not served): online config params that the SDK keeps in its
// preferences under "online_<key>", and the feedback mail.
package com.pdragon.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pdragon.common.utils.AppInfoManager;

public class BaseActivityHelper {
    /** The param's value, "" when it is unset. */
    public static String getOnlineConfigParams(String key) {
        return UserApp.prefs().getString("online_" + key, "");
    }

    public static void showFeedback(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback " + activity.getPackageName()
                + " " + AppInfoManager.getInstance().getVersionName());
        activity.startActivity(intent);
    }
}
