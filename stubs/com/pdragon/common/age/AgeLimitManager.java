// Stand-in for the maker's SDK (not served): the age level from the manifest's meta-data
// AGE_LIMIT_LEVEL (0 when unset), and the eligible-age alert as a plain dialog.
package com.pdragon.common.age;

import android.app.Activity;
import android.app.AlertDialog;

import com.pdragon.common.AppConfig;

public class AgeLimitManager {
    public static int getLimitLevel() {
        return AppConfig.getInt("AGE_LIMIT_LEVEL", 0);
    }

    public static void showEligibleAgeAlert(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("This app is suitable for users aged " + getLimitLevel() + " and over.")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
