// Stand-in for the maker's SDK (not served): the base of an app's method handler; the SDK's own
// calls are the subclass's to answer, so handleMethodCall here handles none.
package com.platform.bridge.handler;

import android.app.Activity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public abstract class MethodHandlerBase {
    public void showCancelPrivacy(MethodCall call, MethodChannel.Result result) {
        result.notImplemented();
    }

    public void jumpPrivacySetting(MethodCall call, MethodChannel.Result result) {
        result.notImplemented();
    }

    public void jumpRecallPrivacy(MethodCall call, MethodChannel.Result result) {
        result.notImplemented();
    }

    /** Whether the call was handled here. */
    public boolean handleMethodCall(Activity activity, MethodCall call, MethodChannel.Result result) {
        return false;
    }
}
