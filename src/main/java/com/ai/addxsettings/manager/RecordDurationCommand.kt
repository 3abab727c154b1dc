/*
 * Shows the cloud video record duration row with the current option label, and opens a duration
 * chooser on DeviceShootActivity when tapped.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.ai.a4xstandarddesign.SettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceShootActivity
import com.ai.addxsettings.utils.getTextWithDesUI
import com.ai.settingcore.model.response.DeviceAttributesResponse

/**
 * 设备录像时长设置
 */
class RecordDurationCommand(private val modifiable: DeviceAttributesResponse.Modifiable) : ActivityUiHandler {
  var item: SettingItemView? = null

  /**
   * Passes the row along with the attribute; the cast throws unless the activity is a
   * DeviceShootActivity.
   */
  override fun execute(activity: Activity) {
    (activity as DeviceShootActivity).showChooseRecordDurationDialog(modifiable, item)
  }

  override fun loadUI(activity: Activity, view: View?): View? {
    val item = getTextWithDesUI(activity, view)
    item?.setContentText(activity.getString(R.string.cloud_video_duration))
    item?.setSubContentText(activity.getString(R.string.cloud_auto_video_record_desc))
    item?.setDescText(
      DeviceSettingHelper.getTextByOption(
        activity,
        modifiable.name,
        modifiable.value.toString()
      )
    )
    item?.setOnClickListener {
      execute(activity)
    }
    this.item = item
    return item
  }

  /**
   * Changes only the stored value; the row's description text is set in loadUI and is not
   * refreshed here.
   */
  fun setValue(value: String) {
    modifiable.value = value
  }
}
