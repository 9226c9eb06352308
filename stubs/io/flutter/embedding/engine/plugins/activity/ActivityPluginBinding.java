// Stand-in for Flutter's embedding (a host program, not served): the activity a plugin is attached
// to, and the listeners that its permission and activity results reach.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;
import android.content.Intent;

import io.flutter.plugin.common.PluginRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * A class here; in Flutter, ActivityPluginBinding is an interface that also gives the lifecycle
 * and more kinds of listener.
 */
public class ActivityPluginBinding {
  private final Activity activity;
  /**
   * Lists keep duplicates here, so a listener added twice is called twice; Flutter keeps these
   * listeners in sets.
   */
  private final List<PluginRegistry.ActivityResultListener> activityResultListeners =
      new ArrayList<>();
  private final List<PluginRegistry.RequestPermissionsResultListener> permissionsResultListeners =
      new ArrayList<>();

  public ActivityPluginBinding(Activity activity) {
    this.activity = activity;
  }

  public Activity getActivity() {
    return activity;
  }

  public void addActivityResultListener(PluginRegistry.ActivityResultListener listener) {
    activityResultListeners.add(listener);
  }

  public void removeActivityResultListener(PluginRegistry.ActivityResultListener listener) {
    activityResultListeners.remove(listener);
  }

  public void addRequestPermissionsResultListener(
      PluginRegistry.RequestPermissionsResultListener listener) {
    permissionsResultListeners.add(listener);
  }

  public void removeRequestPermissionsResultListener(
      PluginRegistry.RequestPermissionsResultListener listener) {
    permissionsResultListeners.remove(listener);
  }

  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    for (PluginRegistry.RequestPermissionsResultListener listener : permissionsResultListeners) {
      listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    for (PluginRegistry.ActivityResultListener listener : activityResultListeners) {
      listener.onActivityResult(requestCode, resultCode, data);
    }
  }
}
