package com.belvovia.common.permission

import com.belvovia.common.ActivityLauncher

/** One permission's state after a request: the same type as ActivityLauncher.PermissionResult. */
typealias PermissionState = ActivityLauncher.PermissionResult
