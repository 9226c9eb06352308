// Stand-in for the maker's SDK (not served): days played and the user type.
package com.pdragon.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.pdragon.common.UserApp;

public class UserInfoManager {
    private static final UserInfoManager instance = new UserInfoManager();

    public static UserInfoManager getInstance() {
        return instance;
    }

    /** Days since the install, the install day counting as day 1. */
    public int getPlayDays(Context ctx) {
        try {
            long installed = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).firstInstallTime;
            return (int) ((System.currentTimeMillis() - installed) / 86_400_000L) + 1;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }

    /** 0 for a new user, 1 for an old one. */
    public int getUserType() {
        return NewUserChecker.getInstance().isNewUser(UserApp.curApp()) ? 0 : 1;
    }
}
