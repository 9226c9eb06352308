package com.app.ai_write.permission;

/**
 * The group and status ints shared with the Dart side, and the request codes of the activity
 * results this plugin waits for.
 */
final class PermissionConstants {
  @PermissionConstants$PermissionGroup static final int GROUP_CAMERA = 0;
  @PermissionConstants$PermissionGroup static final int GROUP_LOCATION = 1;
  @PermissionConstants$PermissionGroup static final int GROUP_MICROPHONE = 2;

  @PermissionConstants$PermissionStatus static final int STATUS_DENIED = 0;
  @PermissionConstants$PermissionStatus static final int STATUS_GRANTED = 1;

  static final int REQUEST_PERMISSIONS = 24;
  static final int REQUEST_APP_SETTINGS = 25;

  private PermissionConstants() {}
}
