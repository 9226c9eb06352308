// Stand-in for Flutter's embedding (a host program, not served): attaches plugins to itself and to
// the activity, and carries the Dart side's method calls through its messenger.
package io.flutter.embedding.engine;

import android.app.Activity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;

import java.util.ArrayList;
import java.util.List;

public class FlutterEngine {
  private final BinaryMessenger messenger = new BinaryMessenger();
  private final List<FlutterPlugin> plugins = new ArrayList<>();
  private final FlutterPlugin.FlutterPluginBinding pluginBinding;
  private ActivityPluginBinding activityBinding;

  /**
   * Binds the activity at once here; Flutter's engine is given an activity later, through its
   * activity control surface.
   */
  public FlutterEngine(Activity activity) {
    pluginBinding = new FlutterPlugin.FlutterPluginBinding(activity.getApplicationContext(), messenger);
    activityBinding = new ActivityPluginBinding(activity);
  }

  public BinaryMessenger getDartExecutor() {
    return messenger;
  }

  public PluginRegistry getPlugins() {
    // A plugin added twice is attached twice here; Flutter's registry skips a plugin whose class
    // is already added.
    return plugin -> {
      plugins.add(plugin);
      plugin.onAttachedToEngine(pluginBinding);
      if (activityBinding != null && plugin instanceof ActivityAware) {
        ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
      }
    };
  }

  /** The binding of the attached activity, or null once detached. */
  public ActivityPluginBinding getActivityPluginBinding() {
    return activityBinding;
  }

  public void detachFromActivity() {
    if (activityBinding == null) {
      return;
    }
    activityBinding = null;
    for (FlutterPlugin plugin : plugins) {
      if (plugin instanceof ActivityAware) {
        ((ActivityAware) plugin).onDetachedFromActivity();
      }
    }
  }

  public void destroy() {
    detachFromActivity();
    for (FlutterPlugin plugin : plugins) {
      plugin.onDetachedFromEngine(pluginBinding);
    }
    plugins.clear();
  }
}
