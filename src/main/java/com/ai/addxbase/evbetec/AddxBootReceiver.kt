/*
 * Reacts to device boot by writing a log line and calling EvbeTecManager.applyEvbeTec with the
 * receiving context.
 */
package com.ai.addxbase.evbetec

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.belvovia.common.utils.LogUtils

import app.evbetec.EvbeTecManager

class AddxBootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Any other broadcast action is ignored.
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            LogUtils.e("addx app to start----")
            EvbeTecManager.applyEvbeTec(context)
        }
    }
}
