/*
 * Flutter host activity. When the engine is configured, it adds the permissions plugin and sends
 * every call on CHANNEL to one AiWriteMethodHandler, passing itself so the handler can act on the
 * activity.
 */
package com.app.ai_write;

import androidx.annotation.NonNull;

import com.app.ai_write.permission.PermissionPlugin;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

public class MainActivity extends FlutterActivity {
    /** The channel that the Dart side calls AiWriteMethodHandler on. */
    public static final String CHANNEL = "com.app.ai_write/method";

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        flutterEngine.getPlugins().add(new PermissionPlugin());
        final AiWriteMethodHandler handler = new AiWriteMethodHandler();
        // One handler instance serves every call for the engine's life; the lambda adds the
        // activity as the first argument.
        new MethodChannel(flutterEngine.getDartExecutor(), CHANNEL).setMethodCallHandler(
                (call, result) -> handler.handleMethodCall(this, call, result));
    }
}
