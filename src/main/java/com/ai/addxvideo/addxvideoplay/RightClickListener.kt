package com.ai.addxvideo.addxvideoplay

import android.view.View

/**
 * The right button of a video view's dialogs, picked by type. Type 5 is "go open" in the dialog
 * telling an admin that live audio is off: it opens the device's settings, where audio is turned
 * on.
 */
class RightClickListener(private val view: AddxBaseVideoView, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            5 -> view.deviceBean?.let { view.controller?.onToSetting(it) }
        }
    }
}
