/*
 * Reports whether the system service that a permission group depends on is switched on, answering
 * the callback synchronously.
 */
package com.app.ai_write.permission;

import android.content.Context;
import android.location.LocationManager;

import androidx.annotation.NonNull;

public final class ServiceStatusChecker {
  public interface BooleanCallback {
    void onSuccess(boolean enabled);
  }

  /** Only location needs a service; a group that needs none counts as on. */
  void checkServiceStatus(
      @NonNull Context context,
      @PermissionConstants.PermissionGroup int group,
      @NonNull BooleanCallback callback) {
    // For example, GROUP_CAMERA gives true without asking LocationManager.
    callback.onSuccess(group != PermissionConstants.GROUP_LOCATION || isLocationOn(context));
  }

  private static boolean isLocationOn(Context context) {
    LocationManager locationManager =
        (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    // Either provider being enabled counts as on, so location with only the network provider still
    // reports true.
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
  }
}
