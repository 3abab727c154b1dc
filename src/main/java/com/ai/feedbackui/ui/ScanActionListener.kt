/*
 * Routes a click by the position fixed at construction: 0 calls the activity's feedback(), any
 * other value calls handleClick().
 */
package com.ai.feedbackui.ui

import android.view.View

class ScanActionListener(val activity: ScanQrCodeActivity, val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (position) {
            0 -> {
                activity.feedback()
            }
            else -> {
                activity.handleClick()
            }
        }
    }
}
