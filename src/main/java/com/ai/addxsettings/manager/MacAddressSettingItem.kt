/*
 * Shows the device's MAC address as a read-only text row. The address comes from the shared
 * DeviceAttributes fixed attributes, and the row gets a click listener whose target execute is
 * empty.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.utils.DeviceSettingViewFactory

class MacAddressSettingItem : ActivityUiHandler {
    var item: CommonSettingItemView? = null
    override fun execute(activity: Activity) {

    }

    override fun loadUI(activity: Activity, group: View?): View? {
        val textItem = DeviceSettingViewFactory.getTextUINotClickable(activity,group)?.apply {
            setContentText(activity.getString(R.string.mac_address))
            // Any null link in the chain leaves the description null.
            setDescText(DeviceAttributes.INSTANCE.attributes?.getFixedAttributes()?.macAddress)
            SettingClickListener2(9,this@MacAddressSettingItem,activity).let {
                setOnClickListener(it)
            }

        }
        DeviceSettingHelper.let {
            // The flag is true when no address was set, so its value depends on the description
            // above.
            it.setTextIsShow(textItem?.descText.isNullOrEmpty(),textItem)
        }
        return textItem

    }


}
