/*
 * Builds the clickable settings row that shows the motion detection sensitivity, using the current
 * choice held by `modifiable` as its description. `loadUI` fills the row and wires its click to
 * `execute`. `execute` then opens the sensitivity dialog on the hosting activity. The row is kept
 * in `item` for later access.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.MotionDetectionV1Activity
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class ModifiableSettingItem(private val modifiable: DeviceAttributesResponse.Modifiable) :
    ActivityUiHandler {
    /**
     * Null until `loadUI` runs, and also null when the factory returns no view.
     */
    var item: CommonSettingItemView? = null

    override fun loadUI(activity: Activity, view: View?): View? {
        val textUI = DeviceSettingViewFactory.getTextUI(activity, view)
        textUI?.setContentText(activity.getString(R.string.detection_sensitivity))
        textUI?.setDescText(
            DeviceSettingHelper.getTextByOption(
                activity,
                modifiable.name,
                modifiable.value.toString()
            )
        )
        textUI?.setOnClickListener {
            execute(activity)
        }
        // Runs after the click listener is set, so the arrow state comes from the same
        // `modifiable` that the dialog will edit.
        DeviceSettingHelper.setDialogArrow(modifiable, textUI)
        item = textUI
        return item
    }

    /**
     * The activity must be a `MotionDetectionV1Activity`, because the cast fails for any other
     * activity.
     */
    override fun execute(activity: Activity) {
        (activity as MotionDetectionV1Activity).showChooseSensitivityDialog(modifiable)
    }
}
