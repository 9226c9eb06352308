/*
 * Bridges a PermissionResultListener status callback to a Flutter result by sending each integer
 * status through result.success unchanged.
 */
package com.app.ai_write.permission;

import io.flutter.plugin.common.MethodChannel;

public final class StatusResultForwarder implements PermissionResultListener.StatusCallback {
    public final MethodChannel.Result result;

    public StatusResultForwarder(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public final void onResult(int value) {
        this.result.success(value);
    }
}
