// Stand-in for Flutter's embedding (a host program, not served): carries method calls from the
// Dart side, whoever sends them, to the handler set for their channel.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

/**
 * An interface in Flutter, whose handlers take encoded bytes rather than method calls.
 */
public class BinaryMessenger {
  private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

  public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
    if (handler == null) {
      handlers.remove(channel);
    } else {
      handlers.put(channel, handler);
    }
  }

  /** As the Dart side: a channel with no handler answers notImplemented. */
  public void send(String channel, MethodCall call, MethodChannel.Result result) {
    MethodChannel.MethodCallHandler handler = handlers.get(channel);
    if (handler == null) {
      result.notImplemented();
    } else {
      handler.onMethodCall(call, result);
    }
  }
}
