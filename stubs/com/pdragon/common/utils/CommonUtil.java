// Stand-in for the maker's SDK (not served): whether interstitials may show.
package com.pdragon.common.utils;

public class CommonUtil {
    private static boolean allowShowInter = true;

    public static void setAllowShowInter(boolean allow) {
        allowShowInter = allow;
    }

    public static boolean isAllowShowInter() {
        return allowShowInter;
    }
}
