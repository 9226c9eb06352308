// Stand-in for the maker's SDK (not served): integer build settings from the manifest's meta-data.
package com.pdragon.common;

import com.pdragon.app.util.AppUtil;

public class AppConfig {
    public static int getInt(String key, int defValue) {
        String value = AppUtil.getMetaData(UserApp.curApp(), key);
        try {
            return value == null ? defValue : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }
}
