/*
 * Passes DeviceShareCore results to InviteActivity. An error shows a toast and puts the screen
 * into its retry state, while success shows and draws the QR code from the share id.
 */
package com.ai.addxsettings.ui.share

import android.widget.TextView
import app.util.DateLogUtils
import app.util.ToastUtils
import com.ai.addxsettings.R
import com.ai.devicesharecore.DeviceShareCallback

class InviteShareCallback internal constructor(private val activity: InviteActivity) : DeviceShareCallback {
    override fun onError(code: Int, message: String) {
        ToastUtils.showShort(R.string.other_error_with_code)
        activity.onResult(false)
    }

    override fun onSuccess(code: Int, expireTime: Long, shareId: String) {
        activity.onResult(true)
        activity.generalQrCode(shareId)
        // expireTime is multiplied by 1000 before formatting, so 60 becomes 60000.
        activity.findViewById<TextView>(R.id.expired_time).text =
            activity.getString(R.string.qr_expire, DateLogUtils.formatYearSecondFriendly(expireTime * 1000))
    }
}
