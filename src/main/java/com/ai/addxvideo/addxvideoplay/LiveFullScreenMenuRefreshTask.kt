package com.ai.addxvideo.addxvideoplay

import android.widget.ImageView

/**
 * Posted on the menu icon once a light switch call has answered (task 19): redraws the white
 * light icon of the full-screen menu from the player's current state.
 */
internal class LiveFullScreenMenuRefreshTask(
    private val index: Int,
    private val window: LiveFullScreenMenuPopupWindow,
    private val icon: ImageView,
) : Runnable {
    override fun run() {
        LiveFullScreenMenuPopupWindow.updateWhiteLightIcon(window, icon)
    }
}
