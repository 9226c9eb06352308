/*
 * Bridges a PermissionResultListener success callback to a Flutter result by sending each boolean
 * value through result.success unchanged.
 */
package com.app.ai_write.permission;

import io.flutter.plugin.common.MethodChannel;

public final class SuccessResultForwarder implements PermissionResultListener.SuccessCallback {
    public final MethodChannel.Result result;

    public SuccessResultForwarder(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public final void onSuccess(boolean value) {
        this.result.success(value);
    }
}
