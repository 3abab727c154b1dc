/*
 * Tracking mode row that shows the current option as text. loadUI fills the row, attaches a
 * ClickDispatcher holding this item and the activity as its click listener, and keeps the view.
 * execute asks the MotionDetectionV1Activity host to show the sport track mode dialog for the
 * attribute, and any other host type makes the cast throw.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.a4x.a4xlibrary.videoview.ClickDispatcher
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.MotionDetectionV1Activity
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class TrackingModeItem(private val modifiable: DeviceAttributesResponse.Modifiable) : RtcPlayer {
    private var textItem: CommonSettingItemView? = null

    override fun execute(activity: Activity) {
        (activity as MotionDetectionV1Activity).showChooseSportTrackModeDialog(modifiable)
    }

    override fun loadUI(activity: Activity, view: View?): View? {
        val item = DeviceSettingViewFactory.getTextUI(activity, view)
        item?.setContentText(activity.getString(R.string.tracking_mode))
        // The description is the text DeviceSettingHelper maps from the attribute name and its
        // current value as a string.
        item?.setDescText(
            DeviceSettingHelper.getTextByOption(
                activity, modifiable.name,
                modifiable.value.toString()
            )
        )
        item?.setOnClickListener(ClickDispatcher(14, this@TrackingModeItem, activity))
        DeviceSettingHelper.setDialogArrow(modifiable, item)
        textItem = item
        return item
    }

    fun getItem(): CommonSettingItemView? {
        return textItem
    }

    fun setItem(item: CommonSettingItemView?) {
        this.textItem = item
    }
}
