/*
 * Routes light and sport callbacks into the full-screen menu. Type 0 updates the sport-track icon
 * with the enabled flag. Other types post refresh task 19 onto the image view. The success flag is
 * ignored.
 */
package com.ai.addxvideo.addxvideoplay

import android.widget.ImageView

internal class LiveFullScreenMenuCallback(
    private val imageView: ImageView?,
    private val window: LiveFullScreenMenuPopupWindow,
    private val type: Int
) :
    PlayerEventListener.LightCallback, PlayerEventListener.SportCallback {
    override fun callback(success: Boolean, enabled: Boolean) {
        when (type) {
            0 -> LiveFullScreenMenuPopupWindow.updateSportTrackIcon(imageView, window, enabled)
            else -> imageView?.post(LiveFullScreenMenuRefreshTask(19, window, imageView))
        }
    }

}
