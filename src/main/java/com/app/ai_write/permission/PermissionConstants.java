/*
 * Plain int codes shared by the permission handler, requester and result listener. The annotations
 * only mark which ints are groups and which are statuses, while the two request codes tie a
 * started request to the callback that its result answers.
 */
package com.app.ai_write.permission;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The group and status ints shared with the Dart side, and the request codes of the activity
 * results this plugin waits for.
 */
final class PermissionConstants {
  @PermissionGroup static final int GROUP_CAMERA = 0;
  @PermissionGroup static final int GROUP_LOCATION = 1;
  @PermissionGroup static final int GROUP_MICROPHONE = 2;

  @PermissionStatus static final int STATUS_DENIED = 0;
  @PermissionStatus static final int STATUS_GRANTED = 1;

  /**
   * Each request code picks which callback the result listener answers, so the two must differ.
   */
  static final int REQUEST_PERMISSIONS = 24;
  static final int REQUEST_APP_SETTINGS = 25;

  private PermissionConstants() {}

  /**
   * Source retention only: the compiler discards it, so nothing can read it at runtime.
   */
  @Retention(RetentionPolicy.SOURCE)
  @interface PermissionGroup {}

  /**
   * Source retention only: the compiler discards it, so nothing can read it at runtime.
   */
  @Retention(RetentionPolicy.SOURCE)
  @interface PermissionStatus {}

  /**
   * Source retention only: the compiler discards it, so nothing can read it at runtime.
   */
  @Retention(RetentionPolicy.SOURCE)
  @interface ServiceStatus {}
}
