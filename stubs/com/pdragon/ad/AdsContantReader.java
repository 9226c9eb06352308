// Stand-in for the maker's SDK (not served): the AdsContant flags from the manifest's meta-data.
package com.pdragon.ad;

import com.pdragon.app.util.AppUtil;
import com.pdragon.common.UserApp;
import com.pdragon.common.utils.ConvertUtil;

public class AdsContantReader {
    public static boolean getAdsContantValueBool(String key, boolean defValue) {
        return ConvertUtil.toBoolean(AppUtil.getMetaData(UserApp.curApp(), key), defValue);
    }
}
