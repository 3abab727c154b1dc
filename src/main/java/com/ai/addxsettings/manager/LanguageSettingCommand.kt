/*
 * Shows the device language row with the current language and opens the language picker for a
 * result. Both execute and a tap on the row start DeviceLanguageSettingActivity with the same
 * device extra and request code, so the result reaches the host under 1006 either way.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.content.Intent
import android.view.View
import com.ai.addxbase.DeviceUtil
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.LanguageUtils
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceLanguageSettingActivity
import com.ai.addxsettings.ui.DeviceVoiceSettingV1Activity
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class LanguageSettingCommand(val modifiable: DeviceAttributesResponse.Modifiable):RtcPlayer{
    var item: CommonSettingItemView? = null
    override fun execute(activity: Activity) {
        val intent = Intent(activity, DeviceLanguageSettingActivity::class.java)
        // The host activity must be a DeviceVoiceSettingV1Activity; the cast throws otherwise.
        intent.putExtra("DEVICE_BEAN", (activity as DeviceVoiceSettingV1Activity).device)
        // request code for the language picker result
        activity.startActivityForResult(intent, 1006)
    }

    override fun loadUI(activity: Activity, view: View?):View?{
        val addxItemLayoutInit = DeviceSettingViewFactory.getTextUI(activity, view)
        addxItemLayoutInit?.setContentText(activity.getString(R.string.flicker_rate));
        // The title is formatted with the device category derived from the stored model category.
        addxItemLayoutInit?.setContentText(GlobalSwap.instance.resConfig(R.string.device_language).configWith(DeviceUtil.getDeviceCategray(DeviceAttributes.INSTANCE.modelCategory)))
        val info = modifiable

        // The stored language code is mapped to a position in the device_language array and that
        // entry is shown; a position outside the array throws.
        addxItemLayoutInit?.setDescText(activity.resources.getStringArray(R.array.device_language)[LanguageUtils.getPosition(info.value.toString())])
        addxItemLayoutInit?.setOnClickListener { view: View? ->
            val intent = Intent(activity, DeviceLanguageSettingActivity::class.java)
            intent.putExtra("DEVICE_BEAN", (activity as DeviceVoiceSettingV1Activity).device)
            activity.startActivityForResult(intent, 1006)
        }
        DeviceSettingHelper.setDialogArrow(info, addxItemLayoutInit)
        item = addxItemLayoutInit;
        return addxItemLayoutInit;
    }
}
