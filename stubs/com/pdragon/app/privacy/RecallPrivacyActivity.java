// Stand-in for the maker's SDK (not served): the revoke-privacy screen.
package com.pdragon.app.privacy;

import android.app.Activity;

public class RecallPrivacyActivity extends Activity {
}
