/*
 * Observes a deletion result that arrives as an android.util.Pair. Only when its first element is
 * SUCCESS does it close the owning activity, post a device-list refresh on RxBus, and destroy the
 * live session for the deleted device.
 */
package com.ai.addxsettings.ui

import android.util.Pair
import androidx.lifecycle.Observer
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxvideo.addxvideoplay.addxplayer.LiveManagerInstance
import com.blankj.rxbus.RxBus

class DeviceDeleteObserver(
    val lifeOwner: BaseActivity,
    val deviceBean: DeviceBean
): Observer<Any> {

    override fun onChanged(t: Any) {
        // A payload that is not a Pair makes this cast throw.
        val pair = t as Pair<*, *>
        if (pair.first == RxViewModel.State.SUCCESS) {
            lifeOwner.finish()
            RxBus.getDefault().post(Any(), "REFRESH_DEVICE_LIST")
            LiveManagerInstance.getInstance().destroyLive(deviceBean)
        }
    }
}
