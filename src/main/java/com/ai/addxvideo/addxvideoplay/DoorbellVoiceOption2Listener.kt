/*
 * Handles a tap on this dialog option by calling setBrokeVoiceBtnInExpend(2, 2) on the doorbell
 * view, then dismissing the dialog.
 */
package com.ai.addxvideo.addxvideoplay

import android.app.Dialog
import android.view.View
import com.ai.addxbase.view.dialog.CustomLayoutDialog.ClickListener

internal class DoorbellVoiceOption2Listener(
    private val doorbellView: DoorbellPushLiveAddxVideoView
) : ClickListener {
    override fun onClick(v: View, dialog: Dialog) {
        doorbellView.setBrokeVoiceBtnInExpend(2, 2)
        dialog.dismiss()
    }
}
