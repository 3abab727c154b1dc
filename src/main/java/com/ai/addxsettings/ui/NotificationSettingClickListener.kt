/*
 * Click handler shared by rows of NotificationSettingActivity, where the index fixed at
 * construction selects the action. Index 0 records a pay click and opens the pay page for a result
 * with request code 100, flagging it to jump to the AI bird page. Indexes 1 to 5 update the
 * bird-notify setting and the object switches on the activity, and 6 opens the notification push
 * help article. Any other index forces the merge-push switch on.
 */
package com.ai.addxsettings.ui

import android.content.Intent
import android.view.View
import com.a4x.paymentcore.track.payClickTrack
import com.belvovia.common.utils.ActivityStartUtils
import com.ai.a4xstandarddesign.SettingItemView
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.manager.DeviceSettingHelper
import com.ai.webpage.WebViewManager

class NotificationSettingClickListener(val activity: NotificationSettingActivity, val index: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                v.payClickTrack()
                var intent: Intent = DeviceSettingHelper.buildPayPageIntent(v, activity)
                intent.putExtra("need_jump_ai_bird", true)
                // Starts the pay page only when canStartActivity accepts the intent; otherwise the
                // click ends after tracking.
                if (ActivityStartUtils.canStartActivity(activity, intent)) {
                    activity.startActivityForResult(intent, 100)
                }
                return
            }
            1 -> {
                // The bird notification row: sends only the notify flag.
                activity.updateBirdSwitchBirdNotify(false, true)
                return
            }
            2 -> {
                // Indexes 2 to 5 each pass their own row view to the shared updateObjectSwitch.
                activity.updateObjectSwitch(activity.findViewById<SettingItemView>(R.id.item_pet))
                return
            }
            3 -> {
                activity.updateObjectSwitch(activity.findViewById<SettingItemView>(R.id.item_people))
                return
            }
            4 -> {
                activity.updateObjectSwitch(activity.findViewById<SettingItemView>(R.id.item_cars))
                return
            }
            5 -> {
                activity.updateObjectSwitch(activity.findViewById<SettingItemView>(R.id.item_package))
                return
            }
            6 -> {
                WebViewManager.getInstance().showArticles(activity, WebViewManager.Article.NOTIFICATION_PUSH_HELP)
                return
            }
            else -> {
                // Sets the switch checked rather than toggling it, so repeated clicks keep it on.
                val mergePushSettingItemView: CommonSettingItemView = activity.findViewById(R.id.switch_merge_push)
                mergePushSettingItemView.setSwitchCheck(true)
                return
            }
        }
    }
}
