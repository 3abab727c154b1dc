/*
 * When invoked, shows the mic visualizer only if mIsMicHidden is false, so a mic hidden before
 * this runs stays hidden.
 */
package com.ai.addxvideo.addxvideoplay

import android.view.View

internal class MicVisualizedViewShowRunnable(private val liveView: LiveAddxVideoView) : () -> Unit {

    override fun invoke() {
        if (!liveView.mIsMicHidden) {
            liveView.mMicVisualizedView?.visibility = View.VISIBLE
        }
    }
}
