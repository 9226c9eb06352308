// Stand-in for the maker's SDK (not served): the Application; the first activity created is the
// main activity until it is destroyed.
package com.pdragon.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

public class UserApp extends Application {
    private static UserApp app;
    private Activity mainAct;

    public static UserApp curApp() {
        return app;
    }

    /** What the SDK keeps at run time: online config, domains, channel id, consent. */
    public static SharedPreferences prefs() {
        return app.getSharedPreferences("sdk_runtime", Context.MODE_PRIVATE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
                if (mainAct == null) mainAct = activity;
            }

            public void onActivityDestroyed(Activity activity) {
                if (mainAct == activity) mainAct = null;
            }

            public void onActivityStarted(Activity activity) {}

            public void onActivityResumed(Activity activity) {}

            public void onActivityPaused(Activity activity) {}

            public void onActivityStopped(Activity activity) {}

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
        });
    }

    public Context getMainAct() {
        return mainAct;
    }

    public static void startActivity(Activity act, Class<?> cls, boolean finishCurrent, Bundle extras) {
        act.startActivity(new Intent(act, cls));
    }

    public static void LogD(String msg) {
        Log.d("UserApp", msg);
    }
}
