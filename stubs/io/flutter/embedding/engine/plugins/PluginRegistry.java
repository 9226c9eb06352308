// Stand-in for Flutter's embedding (a host program, not served): where an engine's plugins are added.
package io.flutter.embedding.engine.plugins;

public interface PluginRegistry {
  /**
   * Only add in this stub; Flutter's registry also offers has, get, remove and removeAll.
   */
  void add(FlutterPlugin plugin);
}
