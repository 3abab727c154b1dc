/*
 * Handles a choice in the bottom dialog for one modifiable device attribute on the notification
 * settings screen.
 */
package com.ai.addxsettings.ui

import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.dialog.CommonBottomDialog
import com.ai.settingcore.model.response.DeviceAttributesResponse

/**
 *  可修改的Item点击事件
 */
class ModifiableItemClickListener(
    private val activity: NotificationSettingActivity,
    private val modifiable: DeviceAttributesResponse.Modifiable
) : CommonBottomDialog.ItemClickListener {
    override fun onItemClick(which: Int, value: String) {
        // Picking the value already shown on the push type item does nothing, so no update is
        // sent.
        if (value == activity.findViewById<CommonSettingItemView>(R.id.doorbell_push_type).descText) {
            return
        }
        // The chosen text is kept in the item's tag, and the option at the same index is sent;
        // with no options list, null is sent as the value.
        activity.findViewById<CommonSettingItemView>(R.id.doorbell_push_type).tag = value
        activity.deviceConfigViewModel.updateAttributes(
            modifiable.name,
            modifiable.options?.get(which)
        )
    }
}
