// Stand-in for the maker's SDK (not served): the domains that the SDK keeps in its preferences,
// under "domain_<group>_<key>" and "cdn_<key>"; an unknown one is "".
package com.pdragon.common.net;

import com.pdragon.common.UserApp;

public class DomainManager {
    private static final DomainManager instance = new DomainManager();

    public static DomainManager getInstance() {
        return instance;
    }

    public String getDomain(String key, String group) {
        return UserApp.prefs().getString("domain_" + group + "_" + key, "");
    }

    public String getCdnDomain(String key) {
        return UserApp.prefs().getString("cdn_" + key, "");
    }
}
