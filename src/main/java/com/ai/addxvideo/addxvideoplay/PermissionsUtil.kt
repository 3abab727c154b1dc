package com.ai.addxvideo.addxvideoplay

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.ai.addxbase.permission.PermissionHelper
import com.ai.addxvideo.R
import com.belvovia.common.steps.PageStep

/**
 * The photo-album permission the video views need before saving a screenshot.
 */
object PermissionsUtil {

    /** From API 29 the album needs no permission; below it, storage writing must be granted. */
    @JvmStatic
    fun isAlrightPermissionPhotoModule(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED
    }

    /** Asks for the album permission in the step's activity (or the context's); the callback hears the result. */
    @JvmStatic
    fun checkPermissionPhotoModule(context: Context, step: PageStep, callback: PageStep.StepResultCallback) {
        val activity = step.hostActivity ?: context as? Activity
        PermissionHelper.requestStorageePermission(activity, R.string.android_storage_perm_screenshot, callback)
    }
}
