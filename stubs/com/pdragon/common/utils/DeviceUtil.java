// Stand-in for the maker's SDK (not served): device and locale facts.
package com.pdragon.common.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

public class DeviceUtil {
    /** The SIM's country, else the locale's, in lower case. */
    public static String getCountryCode(Context ctx) {
        String country = ((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();
        if (TextUtils.isEmpty(country)) country = ctx.getResources().getConfiguration().getLocales().get(0).getCountry();
        return country.toLowerCase(Locale.ROOT);
    }

    /** The locale as a language tag, such as "zh-CN". */
    public static String getRegionTag(Context ctx) {
        return ctx.getResources().getConfiguration().getLocales().get(0).toLanguageTag();
    }

    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE;
    }
}
