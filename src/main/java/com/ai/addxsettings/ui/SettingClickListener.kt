/*
 * Dispatches a click by opcode to a screen-specific action, casting the untyped target to the
 * class that opcode expects. A null or mistyped target makes the cast throw. Opcodes 0 to 6 each
 * map to one screen, and any other value goes to ZoneActivity's add-zone action.
 */
package com.ai.addxsettings.ui

import android.view.View
import zendesk.request.ZendeskManager
import com.ai.addxbase.view.NotificationDialog

class SettingClickListener(val target: Any?, val opcode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (opcode) {
            0 -> AntiFlickerActivity.showRateDialog(target as AntiFlickerActivity)
            1 -> DeviceLanguageSettingActivity.saveLanguage(target as DeviceLanguageSettingActivity)
            2 -> with(target as DeviceSettingActivity) {
                ZendeskManager.getInstance().startChatPage(this, device)
            }
            3 -> (target as NotificationDialog).dismiss()
            4 -> FloodLightSettingActivity.onMotionSwitchClick(target as FloodLightSettingActivity, v)
            5 -> SdcardManageActivity.retryFormat(target as SdcardManageActivity)
            6 -> SelectTimeZoneActivity.clearSearch(target as SelectTimeZoneActivity)
            else -> (target as ZoneActivity).onAddZoneClick()
        }
    }
}
