/*
 * On any broadcast it receives, logs the intent and opens ShareResultActivity.
 * FLAG_ACTIVITY_NEW_TASK is needed because the start comes from a receiver's Context, which is not
 * an activity.
 */
package com.ai.guard.vicohome.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.belvovia.common.utils.ActivityStartUtils
import com.belvovia.common.utils.LogUtils
import com.ai.guard.vicohome.ShareResultActivity

class ScanShareSuccessReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        LogUtils.d(TAG, "onReceive $intent")
        ActivityStartUtils.startActivity(
            context,
            Intent(context, ShareResultActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    companion object {
        private const val TAG: String = "ScanShareSuccessReceiver"
    }
}
