/*
 * Builds a read-only row that shows the model number passed in as s, labelled with a string
 * configured by the device's model category. It also reports to DeviceSettingHelper whether that
 * text is empty.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.text.TextUtils
import android.view.View

import com.ai.addxbase.DeviceUtil
import com.ai.addxbase.GlobalSwap
import com.ai.addxsettings.R
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.utils.DeviceSettingViewFactory

class ModelNumberItem(var s: String) : ActivityUiHandler {
    override fun execute(activity: Activity) {

    }

    override fun loadUI(activity: Activity, container: View?): View? {
        val textUINotClickable = DeviceSettingViewFactory.getTextUINotClickable(activity, container)
        textUINotClickable?.setContentText(
            GlobalSwap.resConfig(R.string.model_number)
                .configWith(DeviceUtil.getDeviceCategray(DeviceAttributes.INSTANCE.modelCategory))
        )
        textUINotClickable?.setDescText(s)
        textUINotClickable?.setOnClickListener(
            SettingClickListener2(
                10,
                this,
                activity
            )
        )
        // Evaluated after setDescText, so it sees what the row holds; an empty s, or no row at
        // all, gives true.
        DeviceSettingHelper
            .setTextIsShow(
                TextUtils.isEmpty(
                    textUINotClickable?.descText
                ), textUINotClickable
            )
        return textUINotClickable
    }
}
