/*
 * Wraps an optional ScreenshotCallback for a WebrtcPlayerWrap, logging the finished bitmap and
 * passing success and error results through unchanged.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer

import android.graphics.Bitmap
import com.a4x.player.ScreenshotCallback
import com.belvovia.common.utils.LogUtils

class ScreenshotListener(private val screenshotCallback: ScreenshotCallback?, private val wrap: WebrtcPlayerWrap) : ScreenshotCallback {
    override fun onSuccess(code: Int, bitmap: Bitmap?) {
        LogUtils.d(wrap.TAG, "=====screenshot complete--->bitmap=$bitmap")
        // The bitmap may be null and is forwarded as-is along with its code.
        screenshotCallback!!.onSuccess(code, bitmap)
    }

    override fun onError(code: Int, responseMsg: String?) {
        screenshotCallback!!.onError(code, responseMsg)
    }
}
