/*
 * Shows a 4×4-pixel transparent, non-focusable overlay window for as long as the service lives,
 * and removes it when the service is destroyed. The window is added in onCreate, so it appears as
 * soon as the service starts. Starting depends on overlay permission: the companion checks
 * Settings.canDrawOverlays and, if it is granted, posts an EvbeTecTask to the application handler
 * with a one-second delay instead of starting the service itself.
 */
package com.ai.addxbase.evbetec

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.BaseSdk
import com.ai.addxbase.R

import app.evbetec.EvbeTecTask

class FloatViewService : Service() {
    private var windowManager: WindowManager? = null
    /**
     * Assigned in showOver during onCreate; onDestroy reads it, so it must already be set when the
     * service is destroyed.
     */
    private lateinit var floatView: View

    override fun onCreate() {
        super.onCreate()
        LogUtils.d(TAG, "onCreate---")
        showOver()
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.d(TAG, "onDestroy---")
        windowManager?.removeView(floatView)
    }

    /**
     * Returning null means clients can only start this service, not bind to it.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    // Adds a tiny transparent overlay window to the screen
    private fun showOver() {
        LogUtils.d(TAG, "showOver---")
        val inflater = baseContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The parent is null because the window manager, not a view group, supplies the layout
        // params.
        floatView = inflater.inflate(R.layout.inflater_float_view, null)
        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val layoutParams = WindowManager.LayoutParams()
        // Android O and later reject TYPE_SYSTEM_ALERT for app overlays, so
        // TYPE_APPLICATION_OVERLAY is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }

        layoutParams.width = 4
        layoutParams.height = 4
        layoutParams.x = 0
        layoutParams.y = 0
        layoutParams.gravity = Gravity.LEFT or Gravity.TOP
        // Not focusable, so key input keeps going to the window underneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        layoutParams.format = PixelFormat.TRANSPARENT
        windowManager?.addView(floatView, layoutParams)
    }

    companion object {
        private var TAG = "FloatViewService"

        @JvmStatic
        fun startFloatViewService(context: Context) {
            // Without overlay permission nothing is scheduled; only a log line is written.
            if (Settings.canDrawOverlays(context)) {
                LogUtils.d(TAG, "to start FloatViewService")
                BaseSdk.getInstance().getmApplicationHandler().postDelayed(EvbeTecTask(context, 0), 1000)
            } else {
                LogUtils.d(TAG, "startFloatViewService--------not has canDrawOverlays permission")
            }
        }
    }
}
