/*
 * Builds the doorbell-tone row of a voice settings screen from one device attribute. The
 * attribute's JSON value is parsed into a ring key, and that key's name becomes the row's
 * description. Tapping the row hands off to the hosting activity's doorbell ring screen.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View

import com.ai.addx.model.response.VoiceReiceverResponse
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceVoiceSettingV1Activity
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse
import com.alibaba.fastjson.JSON

class DoorBellRingCommand(private val modifiable: DeviceAttributesResponse.Modifiable) :
    ActivityUiHandler {

    /**
     * Parsed once, when the command is constructed, from the attribute value's string form. The
     * description therefore shows the value as it was at construction, not any later change.
     */
    private val ringKey: VoiceReiceverResponse.DoorBellRingKey =
        JSON.parseObject(
            modifiable.value.toString(),
            VoiceReiceverResponse.DoorBellRingKey::class.java
        )

    var item: CommonSettingItemView? = null
    /**
     * The cast means this command only works when hosted by DeviceVoiceSettingV1Activity; any
     * other activity makes it throw.
     */
    override fun execute(activity: Activity) {
        (activity as DeviceVoiceSettingV1Activity).jumpDoorbellRing()
    }

    override fun loadUI(activity: Activity, view: View?): View? {

        // If the factory returns null, the whole apply block is skipped and nothing is configured.
        val textUI = DeviceSettingViewFactory.getTextUI(activity, view)?.apply {
            setContentText(activity.getString(R.string.setting_db_tone))
            setDescText(
                DeviceSettingHelper.getRingKeyName(
                    context = activity,
                    key = ringKey.id.toString()
                )
            )
            setOnClickListener {
                execute(activity)
            }
        }
        // setDialogArrow receives textUI whether or not it is null, and item keeps the same
        // reference.
        DeviceSettingHelper.setDialogArrow(modifiable, textUI)
        item = textUI
        return item
    }

}
