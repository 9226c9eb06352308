// Stand-in for the maker's SDK (not served): a user is new while the app was never updated since
// it was installed.
package com.pdragon.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class NewUserChecker {
    private static final NewUserChecker instance = new NewUserChecker();

    public static NewUserChecker getInstance() {
        return instance;
    }

    public boolean isNewUser(Context ctx) {
        try {
            PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            return info.firstInstallTime == info.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
