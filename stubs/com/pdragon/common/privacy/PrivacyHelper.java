// Stand-in for the maker's SDK (not served): the privacy policy and terms of service, opened from
// the addresses in the manifest's meta-data.
package com.pdragon.common.privacy;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pdragon.app.util.AppUtil;
import com.pdragon.common.UserApp;

public class PrivacyHelper {
    public static boolean isPrivacyShown(Activity activity) {
        return UserApp.prefs().getBoolean("privacy_shown", false);
    }

    private static void open(Activity activity, String urlKey) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtil.getMetaData(activity, urlKey))));
    }

    public static void gotoPrivacyPolicyStatic(Activity activity) {
        open(activity, "PRIVACY_POLICY_URL");
    }

    public static void gotoTermsServiceStatic(Activity activity) {
        open(activity, "TERMS_OF_SERVICE_URL");
    }
}
