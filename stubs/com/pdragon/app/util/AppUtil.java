// Stand-in for the maker's SDK (not served): build settings from the manifest's meta-data, and logging.
package com.pdragon.app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class AppUtil {
    /** The meta-data value as text, or null when it is missing. */
    public static String getMetaData(Context ctx, String key) {
        try {
            Bundle data = ctx.getPackageManager()
                    .getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = data == null ? null : data.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static void log(String msg) {
        Log.d("AppUtil", msg);
    }

    public static void logTag(String tag, String msg) {
        Log.d(tag, msg);
    }
}
