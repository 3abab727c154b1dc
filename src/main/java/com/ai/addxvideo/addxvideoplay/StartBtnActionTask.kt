/*
 * When invoked, hides the start button and the record/shot bar. This happens only while playing
 * and once at least START_SHOW_SPAN milliseconds have passed since mShowStartTimeSpan. INVISIBLE
 * keeps their layout space.
 */
package com.ai.addxvideo.addxvideoplay

import android.view.View

class StartBtnActionTask(private val view: AddxBaseVideoView) : () -> Unit {
    override fun invoke() {
        hideControlsIfPlaying()
    }

    private fun hideControlsIfPlaying() {
        if (view.isPlaying()&&System.currentTimeMillis() - view.mShowStartTimeSpan >= view.START_SHOW_SPAN) {
            view.startBtn?.visibility = View.INVISIBLE
            view.mRecordAndShotLL?.visibility = View.INVISIBLE
        }
    }
}
