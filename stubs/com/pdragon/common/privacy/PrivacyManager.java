// Stand-in for the maker's SDK (not served): the consent dialog; the answer is kept in the SDK's
// preferences.
package com.pdragon.common.privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.pdragon.common.UserApp;

public class PrivacyManager {
    public static boolean isAgreed() {
        return UserApp.prefs().getBoolean("privacy_agreed", false);
    }

    private static void setAgreed(boolean agreed) {
        UserApp.prefs().edit().putBoolean("privacy_agreed", agreed).apply();
    }

    /** Shows the privacy policy and terms of service for consent; msg replaces the default text. */
    public static void showDialog(Activity activity, int type, String msg, DialogInterface.OnDismissListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage(TextUtils.isEmpty(msg)
                        ? "Please read and agree to the Privacy Policy and the Terms of Service." : msg)
                .setPositiveButton("Agree", (d, w) -> setAgreed(true))
                .setNegativeButton("Disagree", (d, w) -> setAgreed(false))
                .setOnDismissListener(listener)
                .show();
        UserApp.prefs().edit().putBoolean("privacy_shown", true).apply();
    }
}
