package com.app.ai_write.permission;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention only: the compiler discards it, so nothing can read it at runtime.
 */
@Retention(RetentionPolicy.SOURCE)
@interface PermissionConstants$PermissionStatus {}
