// Stand-in for the maker's billing service (not rebuilt): opens the store's subscriptions screen.
package com.pdragon.pay;

import android.content.Intent;
import android.net.Uri;

import com.pdragon.common.UserApp;

public class PayManagerCom {
    private static final PayManagerCom instance = new PayManagerCom();

    public static PayManagerCom getInstance() {
        return instance;
    }

    public void manageSubscriptionStatic(String sku) {
        UserApp app = UserApp.curApp();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://play.google.com/store/account/subscriptions?sku=" + sku + "&package=" + app.getPackageName()));
        app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
