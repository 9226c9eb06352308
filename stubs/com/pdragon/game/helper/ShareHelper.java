// Stand-in for the maker's SDK (not served): shares a link through the system's share sheet.
package com.pdragon.game.helper;

import android.content.Intent;

import com.pdragon.common.UserApp;

public class ShareHelper {
    public static void shareApp(int shareType, String imagePath, String title, String url, String[] platforms) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, url);
        UserApp.curApp().startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
