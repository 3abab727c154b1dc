/*
 * Reacts to system Bluetooth on/off broadcasts for the bind activity. When Bluetooth turns on, it
 * drops pending handler work, starts a BLE search if needed and, once permissions pass, dispatches
 * through onBleStateChanged. When it turns off, it drops pending work, goes back to the normal
 * start scene and stops device discovery in BindCore. Any other state is only logged.
 */
package com.ai.addxbind.devicebind.ui

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.belvovia.common.utils.LogUtils
import com.ai.addxbind.devicebind.BindCore

/**
 * 广播接收器，用于监听蓝牙开关状态变化
 */
class BindCameraStateChangeReceiver(private val activity: BindCameraActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The default 0 matches neither STATE_ON nor STATE_OFF, so an intent without this extra is
        // only logged.
        val state = intent.getIntExtra(
            BluetoothAdapter.EXTRA_STATE,
            0
        )
        when (state) {
            BluetoothAdapter.STATE_ON -> {
                // Clearing all queued callbacks first keeps delayed work from the previous state
                // from running after the switch.
                activity.handler.removeCallbacksAndMessages(null)
                activity.startBleSearchIfNeed()
                activity.onPermissionOk {
                    onBleStateChanged(activity, state)
                }
            }
            BluetoothAdapter.STATE_OFF -> {
                activity.handler.removeCallbacksAndMessages(null)
                activity.changeToNormalSceneFromStart()
                BindCore.getInstance().stopDiscoverDevice()
            }
        }
        LogUtils.d(
            activity.TAG,
            "stateChangeReceiver change $state"
        )
    }

    companion object {
        /**
         * 系统监听到BLE状态发生变化，此处进行分发
         */
        fun onBleStateChanged(activity: BindCameraActivity, state: Int) {
            // A search starts again only from the no-permission normal scene; other scenes stay as
            // they are.
            if (activity.currentSet == activity.normalNoPermissionSet) {
                LogUtils.d(
                    activity.TAG,
                    "startBleSearchIfNeed change $state"
                )
                activity.startBleSearchIfNeed()
            }
        }
    }
}
