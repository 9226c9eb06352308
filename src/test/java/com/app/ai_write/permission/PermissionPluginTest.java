/*
 * Tests the permissions channel on a launched MainActivity, playing the system's part. Shadows
 * grant or deny permissions and switch location on and off, answerRequest replays a permission
 * answer through the activity, and receiveResult returns from the settings screen. A reply to a
 * request stays null until that answer arrives, which is how the tests see that a request is
 * waiting.
 */
package com.app.ai_write.permission;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static com.app.ai_write.permission.PermissionConstants.GROUP_CAMERA;
import static com.app.ai_write.permission.PermissionConstants.GROUP_LOCATION;
import static com.app.ai_write.permission.PermissionConstants.GROUP_MICROPHONE;
import static com.app.ai_write.permission.PermissionConstants.STATUS_DENIED;
import static com.app.ai_write.permission.PermissionConstants.STATUS_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;

import com.app.ai_write.MainActivity;
import com.app.ai_write.MainActivityTest;
import com.app.ai_write.MainActivityTest.Reply;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class PermissionPluginTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private ActivityController<MainActivity> controller;
  private MainActivity activity;

  @Before
  public void setUp() {
    // Keeps the controller so that a test can drive the activity's life cycle further.
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    activity = controller.get();
  }

  private Reply send(String method, Object arguments) {
    return MainActivityTest.send(activity, "flutter.baseflow.com/permissions/methods", method, arguments);
  }

  /** Answers the last permission request as the system would, after checking what it asked. */
  private void answerRequest(String[] expectedPermissions, int... grantResults) {
    // Reads the last request the shadow recorded, so it must follow the requestPermissions call it
    // answers.
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    assertArrayEquals(expectedPermissions, request.requestedPermissions);
    // Passes the recorded request code, so the listener matches it as its own REQUEST_PERMISSIONS
    // result.
    activity.onRequestPermissionsResult(
        request.requestCode, request.requestedPermissions, grantResults);
  }

  @Test
  public void requestGrantedBySystem_thenStatusIsGranted() {
    shadowOf(app).denyPermissions(CAMERA);
    // The check reads the current grant state, not any request.
    assertEquals(STATUS_DENIED, send("checkPermissionStatus", GROUP_CAMERA).value);

    Reply reply = send("requestPermissions", List.of(GROUP_CAMERA));
    assertNull(reply.value);
    // Granted before answering, so that the later status check, which asks the system, agrees with
    // the answer.
    shadowOf(app).grantPermissions(CAMERA);
    answerRequest(new String[] {CAMERA}, PERMISSION_GRANTED);

    assertEquals(STATUS_GRANTED, reply.value);
    assertEquals(STATUS_GRANTED, send("checkPermissionStatus", GROUP_CAMERA).value);
  }

  @Test
  public void requestWithAnyPermissionDeniedBySystem_isDenied() {
    Reply reply = send("requestPermissions", List.of(GROUP_LOCATION, GROUP_MICROPHONE));
    // Location expands to fine and coarse, then microphone follows; one denial among the three
    // makes the whole request denied.
    answerRequest(
        new String[] {ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, RECORD_AUDIO},
        PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_DENIED);

    assertEquals(STATUS_DENIED, reply.value);
  }

  @Test
  public void serviceStatus_followsLocationSwitch_andIsOnForGroupsWithoutService() {
    ShadowLocationManager locationManager =
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    locationManager.setLocationEnabled(false);
    assertEquals(false, send("checkServiceStatus", GROUP_LOCATION).value);
    // Camera needs no service, so it is on even with location off.
    assertEquals(true, send("checkServiceStatus", GROUP_CAMERA).value);

    locationManager.setLocationEnabled(true);
    assertEquals(true, send("checkServiceStatus", GROUP_LOCATION).value);
  }

  @Test
  public void openAppSettings_answersTrueWhenSettingsReturn() {
    Reply reply = send("openAppSettings", null);
    ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.intent.getAction());
    assertEquals("package:" + app.getPackageName(), started.intent.getDataString());
    assertNull(reply.value);

    // Even a cancelled return from settings answers true.
    shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
    assertEquals(true, reply.value);
  }

  @Test
  public void requestWhilePendingOrWithoutActivity_answersError() {
    Reply first = send("requestPermissions", List.of(GROUP_CAMERA));
    // The second request is refused while the first waits, and the first stays unanswered.
    assertEquals("error REQUEST_PENDING", send("requestPermissions", List.of(GROUP_CAMERA)).value);
    assertNull(first.value);

    // The activity check comes before the pending check, so NO_ACTIVITY is the answer even though
    // the first request is still waiting.
    activity.getFlutterEngine().detachFromActivity();
    assertEquals("error NO_ACTIVITY", send("requestPermissions", List.of(GROUP_CAMERA)).value);
  }

  @Test
  public void unknownMethodAndDetachedEngine_answerNotImplemented() {
    assertEquals("notImplemented", send("noSuchMethod", null).value);

    // Once the activity is destroyed, calls on the channel answer notImplemented for any method.
    controller.pause().stop().destroy();
    assertEquals("notImplemented", send("checkPermissionStatus", GROUP_CAMERA).value);
  }
}
