/*
 * Builds a read-only settings row that shows the device's IP address, labelled with a string
 * configured by the device's model category. The address comes from the shared DeviceAttributes
 * real-time attributes. When no address is reported while an AP connection is active, a fixed
 * address is shown instead.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.text.TextUtils
import android.view.View

import com.ai.addxbase.DeviceUtil
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.bluetooth.APDeviceManager
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.utils.DeviceSettingViewFactory

class DeviceIpItem : ActivityUiHandler {
    var item: CommonSettingItemView? = null
    override fun execute(activity: Activity) {

    }

    override fun loadUI(activity: Activity, container: View?): View? {
        val textUINotClickable = DeviceSettingViewFactory.getTextUINotClickable(activity, container)
        textUINotClickable?.setContentText(
            GlobalSwap.resConfig(R.string.device_ip)
                .configWith(DeviceUtil.getDeviceCategray(DeviceAttributes.INSTANCE.modelCategory))
        )
        // Without a reported IP, a device connected in AP mode shows its fixed AP address
        if (TextUtils.isEmpty(DeviceAttributes.INSTANCE.attributes?.realTimeAttributes?.ip)
            && APDeviceManager.INSTANCE.apConn
        ) {
            textUINotClickable?.setDescText("192.168.1.2")
        } else {
            // Covers two cases: a reported IP, and no IP with no AP connection. In the second case
            // the empty or null value is passed through as is.
            textUINotClickable?.setDescText(DeviceAttributes.INSTANCE.attributes?.realTimeAttributes?.ip)
        }

        textUINotClickable?.setOnClickListener(SettingClickListener2(6, this, activity))
        return textUINotClickable
    }
}
