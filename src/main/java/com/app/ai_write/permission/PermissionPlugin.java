/*
 * Registers a Flutter plugin that serves a permissions method channel through
 * PermissionMethodHandler and keeps that handler in step with the current activity. Attaching to
 * the engine creates the channel and handler. Attaching to an activity hands the activity to the
 * handler and registers one shared PermissionResultListener for activity and permission-request
 * results. Detaching clears the activity and removes the listener, and detaching from the engine
 * drops both the channel and the handler.
 */
package com.app.ai_write.permission;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public final class PermissionPlugin implements FlutterPlugin, ActivityAware {
  @Nullable private PluginRegistry.Registrar registrar;
  @Nullable private ActivityPluginBinding activityBinding;
  private MethodChannel channel;
  @Nullable private PermissionMethodHandler requestHandler;

  /**
   * One listener instance is given both to the handler and to the activity, so results delivered
   * to the activity reach the handler that made the request.
   */
  private final PermissionResultListener resultListener = new PermissionResultListener();

  /**
   * Uses the registrar when it is set, otherwise the activity binding; with neither present,
   * nothing is registered.
   */
  private void addPermissionListeners() {
    if (registrar != null) {
      registrar.addActivityResultListener(resultListener);
      registrar.addRequestPermissionsResultListener(resultListener);
    } else if (activityBinding != null) {
      activityBinding.addActivityResultListener(resultListener);
      activityBinding.addRequestPermissionsResultListener(resultListener);
    }
  }

  private void removePermissionListeners() {
    // Only the binding's listeners are removed here; the activityBinding reference itself stays
    // set.
    if (activityBinding != null) {
      activityBinding.removeActivityResultListener(resultListener);
      activityBinding.removeRequestPermissionsResultListener(resultListener);
    }
  }

  private void clearActivity() {
    if (requestHandler == null) {
      return;
    }

    requestHandler.setActivity(null);
  }

  private void attachActivity(Activity activity) {
    // If engine attach has not run yet, requestHandler is null and the activity is not passed on.
    if (requestHandler == null) {
      return;
    }

    requestHandler.setActivity(activity);
  }

  private void teardownChannel() {
    // Needs setupChannel to have run first, because a null channel would throw here.
    channel.setMethodCallHandler(null);
    channel = null;
    requestHandler = null;
  }

  private void setupChannel(Context context, BinaryMessenger messenger) {
    channel = new MethodChannel(messenger, "flutter.baseflow.com/permissions/methods");
    requestHandler =
        new PermissionMethodHandler(
            context, new ServiceStatusChecker(), resultListener, new PermissionRequester());
    channel.setMethodCallHandler(requestHandler);
  }

  @Override
  public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
    // The activity is handed over before the binding is stored, because addPermissionListeners
    // reads activityBinding.
    attachActivity(binding.getActivity());
    activityBinding = binding;
    addPermissionListeners();
  }

  @Override
  public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
    setupChannel(binding.getApplicationContext(), binding.getBinaryMessenger());
  }

  @Override
  public void onDetachedFromActivity() {
    clearActivity();
    removePermissionListeners();
  }

  @Override
  public void onDetachedFromActivityForConfigChanges() {
    // Detaching and reattaching for a config change reuse the full detach and attach paths.
    onDetachedFromActivity();
  }

  @Override
  public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
    teardownChannel();
  }

  @Override
  public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
    onAttachedToActivity(binding);
  }
}
