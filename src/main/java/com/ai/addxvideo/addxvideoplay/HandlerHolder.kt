package com.ai.addxvideo.addxvideoplay

import android.os.Handler
import android.os.Looper

/**
 * One main-thread handler shared by the video views: player callbacks arrive on SDK threads and
 * post their UI work here.
 */
object HandlerHolder {
    @JvmStatic
    val handler: Handler = Handler(Looper.getMainLooper())
}
