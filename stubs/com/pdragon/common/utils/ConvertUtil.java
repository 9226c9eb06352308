// Stand-in for the maker's SDK (not served): text to boolean.
package com.pdragon.common.utils;

import android.text.TextUtils;

public class ConvertUtil {
    /** "1" or "true" (any case) is true; empty text gives defValue; anything else is false. */
    public static boolean toBoolean(String value, boolean defValue) {
        if (TextUtils.isEmpty(value)) return defValue;
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }
}
