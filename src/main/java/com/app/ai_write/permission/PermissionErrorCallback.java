/*
 * Callback that reports a permission failure as code and description.
 */
package com.app.ai_write.permission;

@FunctionalInterface
interface PermissionErrorCallback {
  void onError(String errorCode, String errorDescription);
}
