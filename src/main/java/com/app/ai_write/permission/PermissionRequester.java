/*
 * Turns permission groups into platform permission names, checks those names against the running
 * process, and starts runtime requests. checkPermissionStatus answers its callback synchronously.
 * requestPermissions only starts the request: its grant results come back to the activity, and
 * statusOf, which the result listener also calls, folds them into one status.
 */
package com.app.ai_write.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PermissionRequester {
  public interface RequestCodeCallback {
    void onResult(@PermissionConstants.PermissionStatus int status);
  }

  void checkPermissionStatus(
      @NonNull Context context,
      @PermissionConstants.PermissionGroup int group,
      @NonNull RequestCodeCallback callback) {
    // A group maps to one or more permissions and an unknown group maps to none, which gives an
    // empty array and so DENIED.
    String[] permissions = permissionsOf(Collections.singletonList(group));
    int[] grantResults = new int[permissions.length];
    for (int i = 0; i < permissions.length; i++) {
      // Each permission is checked for this process and user id, giving PackageManager grant ints.
      grantResults[i] = context.checkPermission(permissions[i], Process.myPid(), Process.myUid());
    }
    callback.onResult(statusOf(grantResults));
  }

  /** The answer reaches the activity's onRequestPermissionsResult with REQUEST_PERMISSIONS. */
  void requestPermissions(@NonNull Activity activity, @NonNull List<Integer> groups) {
    activity.requestPermissions(permissionsOf(groups), PermissionConstants.REQUEST_PERMISSIONS);
  }

  /**
   * Granted only when every permission asked for is granted; an empty answer means the request
   * was cancelled.
   */
  @PermissionConstants.PermissionStatus
  static int statusOf(@NonNull int[] grantResults) {
    for (int grantResult : grantResults) {
      if (grantResult != PackageManager.PERMISSION_GRANTED) {
        return PermissionConstants.STATUS_DENIED;
      }
    }
    // Reached only when nothing was denied. For example, {GRANTED, GRANTED} gives GRANTED and {}
    // gives DENIED.
    return grantResults.length > 0
        ? PermissionConstants.STATUS_GRANTED
        : PermissionConstants.STATUS_DENIED;
  }

  private static String[] permissionsOf(List<Integer> groups) {
    List<String> permissions = new ArrayList<>();
    for (int group : groups) {
      switch (group) {
        case PermissionConstants.GROUP_CAMERA:
          permissions.add(Manifest.permission.CAMERA);
          break;
        case PermissionConstants.GROUP_LOCATION:
          // Location asks for both fine and coarse, so a location status is granted only when both
          // are.
          permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
          permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
          break;
        case PermissionConstants.GROUP_MICROPHONE:
          permissions.add(Manifest.permission.RECORD_AUDIO);
          break;
        default:
          break;
      }
    }
    return permissions.toArray(new String[0]);
  }
}
