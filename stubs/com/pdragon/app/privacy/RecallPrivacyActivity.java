// Stand-in for the maker's SDK (not served): the revoke-privacy screen; confirming withdraws consent.
package com.pdragon.app.privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.pdragon.common.UserApp;

public class RecallPrivacyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setMessage("Withdraw your consent to the privacy policy?")
                .setPositiveButton(android.R.string.ok,
                        (d, w) -> UserApp.prefs().edit().putBoolean("privacy_agreed", false).apply())
                .setOnDismissListener(d -> finish())
                .show();
    }
}
