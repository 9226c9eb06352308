// Stand-in for the maker's SDK (not served): the channel id kept in the SDK's preferences (0 until
// set), and the channel and union channel from the manifest's meta-data.
package com.pdragon.common.utils;

import com.pdragon.app.util.AppUtil;
import com.pdragon.common.UserApp;

public class ChannelManager {
    private static final ChannelManager instance = new ChannelManager();

    public static ChannelManager getInstance() {
        return instance;
    }

    public void setChannelId(int id) {
        UserApp.prefs().edit().putInt("channel_id", id).apply();
    }

    public int getChannelId() {
        return UserApp.prefs().getInt("channel_id", 0);
    }

    public String getChannel() {
        String channel = AppUtil.getMetaData(UserApp.curApp(), "CHANNEL");
        return channel == null ? "" : channel;
    }

    public String getUnionChannel() {
        return AppUtil.getMetaData(UserApp.curApp(), "UNION_CHANNEL");
    }
}
