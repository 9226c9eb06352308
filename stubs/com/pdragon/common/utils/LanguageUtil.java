// Stand-in for the maker's SDK (not served): localized text from the app's string resources.
package com.pdragon.common.utils;

import com.pdragon.common.UserApp;

public class LanguageUtil {
    /** The string resource of that name in the current language, else the name itself. */
    public static String getText(String name) {
        UserApp app = UserApp.curApp();
        int id = app.getResources().getIdentifier(name, "string", app.getPackageName());
        return id == 0 ? name : app.getString(id);
    }
}
