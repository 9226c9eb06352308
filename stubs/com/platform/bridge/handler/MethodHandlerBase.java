// Stand-in for the maker's SDK (not served): the base of an app's method handler, which answers
// the SDK's calls itself; handleMethodCall here handles none.
package com.platform.bridge.handler;

import android.app.Activity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public abstract class MethodHandlerBase {
    public abstract void showCancelPrivacy(MethodCall call, MethodChannel.Result result);

    public abstract void jumpPrivacySetting(MethodCall call, MethodChannel.Result result);

    public abstract void jumpRecallPrivacy(MethodCall call, MethodChannel.Result result);

    /** Whether the call was handled here. */
    public boolean handleMethodCall(Activity activity, MethodCall call, MethodChannel.Result result) {
        return false;
    }
}
