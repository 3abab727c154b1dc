/*
 * Builds the location settings row, whose description is the text field of a JSON value, and opens
 * the location setting screen through DeviceBaseInfoActivity when run.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View

import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceBaseInfoActivity
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.alibaba.fastjson.JSON

class LocationSettingItem(var value: Any?) : ActivityUiHandler {
    var item: CommonSettingItemView? = null

    /**
     * Requires the host activity to be a DeviceBaseInfoActivity; any other activity fails the
     * cast.
     */
    override fun execute(activity: Activity) {
        (activity as DeviceBaseInfoActivity).toLocationSettingActivity(
            activity,
            activity.device
        )
    }

    override fun loadUI(activity: Activity, container: View?): View? {
        val textUI = DeviceSettingViewFactory.getTextUI(activity, container)
        textUI?.setContentText(activity.getString(R.string.location_setting))
        // With no value, the row gets neither a description nor a click listener, so execute is
        // not reached from this row.
        if (value != null) {
            val jsonObject = JSON.parseObject(
                value.toString()
            )
            textUI?.setDescText(jsonObject.getString("text"))
            textUI?.setOnClickListener(SettingClickListener2(7, this, activity))
        }
        DeviceSettingHelper.setTextIsCheck(
            DeviceAttributes.INSTANCE.deviceIsAdmin,
            textUI
        )
        item = textUI
        return textUI
    }
}
