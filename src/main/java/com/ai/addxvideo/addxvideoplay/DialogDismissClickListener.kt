/*
 * Dialog button listener that calls setBrokeVoiceBtnInExpend(0, 0) on the doorbell video view,
 * then dismisses the dialog that was clicked.
 */
package com.ai.addxvideo.addxvideoplay

import android.app.Dialog
import android.view.View
import com.ai.addxbase.view.dialog.CustomLayoutDialog

internal class DialogDismissClickListener(private val videoView: DoorbellPushLiveAddxVideoView) : CustomLayoutDialog.ClickListener {
    override fun onClick(v: View, dialog: Dialog) {
        videoView.setBrokeVoiceBtnInExpend(0, 0)
        dialog.dismiss()
    }
}
