package com.ai.addxscancode.view

import android.view.View

// Closes the screen for BACK_ACTION, otherwise opens the image picker
class ScanClickListener(val target: ScanQrCodeBaseActivity, val opcode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (opcode) {
            // The choose-image button uses opcode 1, which reaches the else branch.
            ScanQrCodeBaseActivity.BACK_ACTION -> target.finish()
            else -> ScanQrCodeBaseActivity.launchImagePicker(target)
        }
    }
}
