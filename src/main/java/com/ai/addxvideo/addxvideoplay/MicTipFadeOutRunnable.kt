/*
 * When invoked, hides the live view's mic tip, or does nothing if that tip is null.
 */
package com.ai.addxvideo.addxvideoplay

import android.view.View

internal class MicTipFadeOutRunnable(private val liveView: LiveAddxVideoView) : () -> Unit {

    override fun invoke() {
        liveView.mMicTipView?.visibility = View.INVISIBLE
    }
}
