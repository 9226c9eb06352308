/*
 * Adapts a permission request-code callback to a Flutter result by passing each integer it
 * receives straight to result.success.
 */
package com.app.ai_write.permission;

import io.flutter.plugin.common.MethodChannel;

public final class RequestResultForwarder implements PermissionRequester.RequestCodeCallback {
    public final MethodChannel.Result result;

    public RequestResultForwarder(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public final void onResult(int value) {
        this.result.success(value);
    }
}
