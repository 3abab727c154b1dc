/*
 * Shows the Ethernet MAC address as a read-only text row, read from the DeviceAttributes fixed
 * attributes. The row is hidden when the address is empty; otherwise the address is set as its
 * description. The click listener is attached in both cases.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.belvovia.common.utils.StringUtils

class WiredMacAddressSettingItem : ActivityUiHandler {
    var item: CommonSettingItemView? = null


    override fun execute(activity: Activity) {

    }

    override fun loadUI(activity: Activity, group: View?): View? {
        val textItem = DeviceSettingViewFactory.getTextUINotClickable(activity, group)?.apply {
            setContentText(activity.getString(R.string.ethernet_mac_address))
        }
        // A null address in any part of the chain counts as empty, so the row is hidden.
        if (StringUtils.isEmpty(DeviceAttributes.INSTANCE.attributes?.getFixedAttributes()?.wiredMacAddress)) {
            textItem?.visibility = View.GONE
        } else {
            // Reads the same chain a second time to fill in the description.
            textItem?.setDescText(DeviceAttributes.INSTANCE.attributes?.getFixedAttributes()?.wiredMacAddress)
        }
        // The listener is attached even when the row is hidden.
        textItem?.let {
            SettingClickListener2(21, this@WiredMacAddressSettingItem, activity).let { listener ->
                it.setOnClickListener(listener)
            }
        }
        return textItem

    }
}
