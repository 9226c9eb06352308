/*
 * Dispatches calls from the permissions method channel. Status checks answer at once through
 * forwarders. requestPermissions and openAppSettings store the channel result in the shared
 * PermissionResultListener, then start an activity request whose later answer completes it. Only
 * one such request may be open at a time, and it needs an activity set through setActivity; the
 * checks use the context and need no activity.
 */
package com.app.ai_write.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.List;

final class PermissionMethodHandler implements MethodChannel.MethodCallHandler {
  private final Context context;
  private final ServiceStatusChecker serviceStatusChecker;
  private final PermissionResultListener resultListener;
  private final PermissionRequester permissionRequester;
  /**
   * Null when no activity is attached; requests then answer NO_ACTIVITY, while checks still work
   * through the context.
   */
  @Nullable private Activity activity;

  PermissionMethodHandler(
      Context context,
      ServiceStatusChecker serviceStatusChecker,
      PermissionResultListener resultListener,
      PermissionRequester permissionRequester) {
    this.context = context;
    this.serviceStatusChecker = serviceStatusChecker;
    this.resultListener = resultListener;
    this.permissionRequester = permissionRequester;
  }

  void setActivity(@Nullable Activity activity) {
    this.activity = activity;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    // Built for each call, so canStartRequest replies with an error on this call's own result.
    PermissionErrorCallback onError = (code, description) -> result.error(code, description, null);
    switch (call.method) {
      case "checkServiceStatus":
        serviceStatusChecker.checkServiceStatus(
            context, (int) call.arguments, new ServiceStatusForwarder(result));
        break;
      case "checkPermissionStatus":
        permissionRequester.checkPermissionStatus(
            context, (int) call.arguments, new RequestResultForwarder(result));
        break;
      case "requestPermissions":
        if (canStartRequest(onError)) {
          // The callback is stored before the request starts, so an answer that arrives at once
          // still finds it.
          resultListener.awaitStatus(new StatusResultForwarder(result));
          // The arguments must be a list of group ints; a group the requester doesn't know adds no
          // permissions.
          permissionRequester.requestPermissions(activity, (List<Integer>) call.arguments);
        }
        break;
      case "openAppSettings":
        if (canStartRequest(onError)) {
          resultListener.awaitSuccess(new SuccessResultForwarder(result));
          Intent intent =
              new Intent(
                  Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                  Uri.fromParts("package", context.getPackageName(), null));
          // The activity result under REQUEST_APP_SETTINGS is what completes the stored
          // SuccessCallback.
          activity.startActivityForResult(intent, PermissionConstants.REQUEST_APP_SETTINGS);
        }
        break;
      default:
        result.notImplemented();
    }
  }

  /** The results arrive through the activity, which takes one request at a time. */
  private boolean canStartRequest(PermissionErrorCallback onError) {
    if (activity == null) {
      onError.onError("NO_ACTIVITY", "No activity is attached to ask through.");
      return false;
    }
    if (resultListener.isPending()) {
      onError.onError("REQUEST_PENDING", "Another request is still waiting for its result.");
      return false;
    }
    return true;
  }
}
