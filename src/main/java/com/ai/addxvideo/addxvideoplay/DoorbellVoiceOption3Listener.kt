/*
 * Handles a tap on this dialog option by calling setBrokeVoiceBtnInExpend(3, 3) on the doorbell
 * view, then dismissing the dialog.
 */
package com.ai.addxvideo.addxvideoplay

import android.app.Dialog
import android.view.View
import com.ai.addxbase.view.dialog.CustomLayoutDialog.ClickListener

internal class DoorbellVoiceOption3Listener(
    private val doorbellView: DoorbellPushLiveAddxVideoView
) : ClickListener {
    override fun onClick(v: View, dialog: Dialog) {
        doorbellView.setBrokeVoiceBtnInExpend(3, 3)
        dialog.dismiss()
    }
}
