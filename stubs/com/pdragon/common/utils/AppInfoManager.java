// Stand-in for the maker's SDK (not served): the app's version.
package com.pdragon.common.utils;

import android.content.pm.PackageManager;

import com.pdragon.common.UserApp;

public class AppInfoManager {
    private static final AppInfoManager instance = new AppInfoManager();

    public static AppInfoManager getInstance() {
        return instance;
    }

    public String getVersionName() {
        UserApp app = UserApp.curApp();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
