/*
 * Routes LiveData results into SdcardManageActivity, choosing the handling by the type given at
 * construction. Type 0 passes a format-state pair to the activity's static handler, and any other
 * type reads the value as a success flag plus a device.
 */
package com.ai.addxsettings.ui

import androidx.lifecycle.Observer

import com.ai.addx.model.DeviceBean
import com.ai.addxbase.mvvm.RxViewModel

/**
 * device result 观察者
 */
class DeviceResultObserver(val activity: SdcardManageActivity, val type: Int) :
    Observer<Any?> {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override fun onChanged(o: Any?) {
        when (type) {
            DEFAULT_INDEX -> {
                SdcardManageActivity.handleFormatState(activity, o as Pair<RxViewModel.State, Pair<String?, DeviceBean>?>)
            }
            else -> {
                val pair = o as Pair<*, *>
                // The loading dialog is closed before the checks, so it also goes away when the
                // result failed or carried no device.
                activity.dismissLoadingDialog()
                if (!(pair.first as Boolean) || pair.second == null) {
                    return
                }
                activity.device = pair.second as DeviceBean
                activity.updateUI()
            }
        }
    }
}
