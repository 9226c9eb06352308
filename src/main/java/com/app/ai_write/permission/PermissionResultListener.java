/*
 * Filled by PermissionMethodHandler before a request starts and cleared when the matching result
 * arrives through the activity. isPending therefore tells the handler whether another request may
 * begin.
 */
package com.app.ai_write.permission;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugin.common.PluginRegistry;

/** Holds the callback of the one request in flight and answers it when its result arrives. */
public final class PermissionResultListener
    implements PluginRegistry.ActivityResultListener,
        PluginRegistry.RequestPermissionsResultListener {
  public interface StatusCallback {
    void onResult(@PermissionConstants.PermissionStatus int status);
  }

  public interface SuccessCallback {
    void onSuccess(boolean success);
  }

  @Nullable private StatusCallback statusCallback;
  @Nullable private SuccessCallback successCallback;

  boolean isPending() {
    return statusCallback != null || successCallback != null;
  }

  void awaitStatus(@NonNull StatusCallback callback) {
    statusCallback = callback;
  }

  void awaitSuccess(@NonNull SuccessCallback callback) {
    successCallback = callback;
  }

  @Override
  public boolean onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    if (requestCode != PermissionConstants.REQUEST_PERMISSIONS || statusCallback == null) {
      // Returning false leaves results that aren't this listener's to other listeners.
      return false;
    }

    // The field is cleared before the callback runs, so isPending is already false if the callback
    // starts a new request.
    StatusCallback callback = statusCallback;
    statusCallback = null;
    callback.onResult(PermissionRequester.statusOf(grantResults));
    return true;
  }

  @Override
  public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only the request code is checked: every return from the settings screen answers true, even a
    // cancelled one.
    if (requestCode != PermissionConstants.REQUEST_APP_SETTINGS || successCallback == null) {
      return false;
    }

    SuccessCallback callback = successCallback;
    successCallback = null;
    callback.onSuccess(true);
    return true;
  }
}
