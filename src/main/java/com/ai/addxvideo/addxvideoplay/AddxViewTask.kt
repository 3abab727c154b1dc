/*
 * Runnable that runs one AddxBaseVideoView update chosen by a fixed index, so one class can be
 * posted for many deferred UI steps.
 */
package com.ai.addxvideo.addxvideoplay

import android.widget.ImageView
import com.ai.addxvideo.R

// Runs the AddxBaseVideoView action selected by index
internal class AddxViewTask(private val owner: AddxBaseVideoView, private val index: Int) : Runnable {
    override fun run() {
        when (index) {
            // Indices 0, 2 and 7 all run the same navigation key handler.
            0 -> owner.onNavKeyEvent()
            1 -> AddxBaseVideoView.runPendingUpdate(owner)
            2 -> owner.onNavKeyEvent()
            3 -> AddxBaseVideoView.runDelayedUpdate(owner)
            4 -> AddxBaseVideoView.runUiUpdate(owner)
            5 -> AddxBaseVideoView.runStateUpdate(owner)
            6 -> AddxBaseVideoView.runLayoutUpdate(owner)
            7 -> owner.onNavKeyEvent()
            // Re-enables the record button in both the normal and the full-screen layout before
            // resetting the record UI; a layout without that button is skipped.
            8 -> {
                owner.normalLayoutViewGroup.findViewById<ImageView>(R.id.iv_record)?.isEnabled = true
                owner.fullLayoutViewGroup.findViewById<ImageView>(R.id.iv_record)?.isEnabled = true
                owner.onResetRecordUi()
            }
            else -> AddxBaseVideoView.runPostedUpdate(owner)
        }
    }
}
