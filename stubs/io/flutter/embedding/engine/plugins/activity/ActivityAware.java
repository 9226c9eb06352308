// Stand-in for Flutter's embedding (a host program, not served): a plugin that uses the activity.
package io.flutter.embedding.engine.plugins.activity;

public interface ActivityAware {
  void onAttachedToActivity(ActivityPluginBinding binding);

  void onDetachedFromActivityForConfigChanges();

  void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding);

  void onDetachedFromActivity();
}
