/*
 * Builds a read-only network row from the shared device attributes. Wired devices get a
 * connection-mode label with a wired description. Other devices get a Wi-Fi label whose
 * description falls back from the reported network name to the SSID held by the activity's device.
 * When neither name is present, the row is hidden.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View

import com.belvovia.common.utils.StringUtils
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceBaseInfoActivity
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.utils.DeviceSettingViewFactory

class NetworkItem : ActivityUiHandler {
    var item: CommonSettingItemView? = null

    override fun execute(activity: Activity) {
    }

    override fun loadUI(activity: Activity, container: View?): View? {
        val textUINotClickable = DeviceSettingViewFactory.getTextUINotClickable(activity, container)
        if (DeviceAttributes.INSTANCE.getIsWiredNet()) {
            textUINotClickable?.setContentText(activity.getString(R.string.connection_mode))
            textUINotClickable?.setDescText(activity.getString(R.string.wired_connection))
        } else {

            textUINotClickable?.setContentText(activity.getString(R.string.wifi))
            if (!StringUtils.isEmpty(DeviceAttributes.INSTANCE.attributes?.realTimeAttributes?.networkName)) {
                textUINotClickable?.setDescText(
                    DeviceAttributes.INSTANCE.attributes?.realTimeAttributes?.networkName
                )
            } else {
                // Only this fallback casts the activity, so a DeviceBaseInfoActivity is required
                // just for wireless devices with no reported network name.
                if (!StringUtils.isEmpty((activity as DeviceBaseInfoActivity).device.apDeviceSSID)) {
                    textUINotClickable?.setDescText((activity as DeviceBaseInfoActivity).device.apDeviceSSID)
                } else {
                    textUINotClickable?.setVisibility(View.GONE)
                }
            }
        }
        // Attached in every branch, including when the row has been set to GONE.
        textUINotClickable?.setOnClickListener(SettingClickListener2(20, this, activity))
        return textUINotClickable
    }
}
