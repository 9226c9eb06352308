// Stand-in for the Amazon SDK init manager (an ad service, not served): init succeeds for a non-empty app id.
package com.jh.adapters;

import android.content.Context;
import android.text.TextUtils;

public class AmazonInitManager {
    private static final AmazonInitManager INSTANCE = new AmazonInitManager();

    public interface InitListener {
        void onInitSucceed();

        void onInitFail();
    }

    public static AmazonInitManager getInstance() {
        return INSTANCE;
    }

    public void initSDK(Context ctx, String appId, boolean testMode, InitListener listener) {
        if (TextUtils.isEmpty(appId)) {
            listener.onInitFail();
        } else {
            listener.onInitSucceed();
        }
    }
}
