/*
 * Dialog click handler that calls setBrokeVoiceBtnInExpend(1, 1) on the doorbell live video view,
 * then dismisses the clicked dialog.
 */
package com.ai.addxvideo.addxvideoplay

import android.app.Dialog
import android.view.View
import com.ai.addxbase.view.dialog.CustomLayoutDialog

class DoorbellDialogListener(private val videoView: DoorbellPushLiveAddxVideoView) : CustomLayoutDialog.ClickListener {

    override fun onClick(v: View, dialog: Dialog) {
        videoView.setBrokeVoiceBtnInExpend(1, 1)
        dialog.dismiss()
    }
}
