/*
 * Posts a successful screenshot to the shared handler as a ScreenShotTask with argument 0. Null
 * bitmaps and error callbacks are ignored.
 */
package com.ai.addxvideo.addxvideoplay

import android.graphics.Bitmap
import app.util.BeanMapUtils
import com.a4x.player.ScreenshotCallback

class ScreenShotPostCallback(private val view: AddxBaseVideoView) : ScreenshotCallback {

    override fun onSuccess(which: Int, bitmap: Bitmap?) {
        if (bitmap != null) {
            BeanMapUtils.handler.post(ScreenShotTask(view, bitmap, 0))
        }
    }

    override fun onError(which: Int, error: String?) {

    }
}
