/*
 * Maps a fixed action code to one ScanQrCodeOtherActivity call; codes 0 to 2 pick specific actions
 * and every other value resets the scan animation and UI.
 */
package com.ai.addxbind.devicebind.ui

import android.view.View

/**
 * ScanQrCodeOtherActivity 点击监听
 */
class ScanQrCodeClickListener(
    private val activity: ScanQrCodeOtherActivity, private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.showCannotFindQrArticle()

            1 -> activity.finish()

            2 -> activity.launchImagePicker()

            else -> activity.resetScanAnimAndUi()
        }
    }
}
