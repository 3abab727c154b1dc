/*
 * Passes the broadcast's "data" int extra, defaulting to 0, to BaseSdk's account change listener
 * when one is set.
 */
package com.ai.addxbase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class AccountExpiredReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val code = intent.getIntExtra("data", 0)
        BaseSdk.getInstance().getAccountChangeListener()?.onAccountInfoError(code)
    }
}
