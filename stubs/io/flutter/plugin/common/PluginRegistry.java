// Stand-in for Flutter's embedding (a host program, not served): the listener types for the
// activity's results.
package io.flutter.plugin.common;

import android.content.Intent;

public interface PluginRegistry {
  /**
   * Only the two listener hooks; Flutter's Registrar offers far more.
   */
  interface Registrar {
    Registrar addActivityResultListener(ActivityResultListener listener);

    Registrar addRequestPermissionsResultListener(RequestPermissionsResultListener listener);
  }

  interface ActivityResultListener {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
  }

  interface RequestPermissionsResultListener {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
  }
}
