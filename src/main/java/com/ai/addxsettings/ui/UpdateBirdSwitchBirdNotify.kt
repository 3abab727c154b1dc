/*
 * Marks the bird switch and bird notification rows as busy, runs the update on a worker
 * dispatcher, then adjusts the rows from the response. The two flags choose which rows are
 * touched, and the same flags go to updateBirdSwitchBirdNotifyDeferred, which reads the current
 * view values.
 */
package com.ai.addxsettings.ui

import com.ai.addxbase.CoroutineDispatchers
import com.ai.addxbase.view.CommonChooseItemView
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.updateBirdSwitchBirdNotify(
    activity: NotificationSettingActivity,
    updateBirdSwitch: Boolean,
    updateBirdNotifi: Boolean
) {
    if (updateBirdSwitch) activity.findViewById<CommonSettingItemView>(R.id.ai_bird_switch).setLoadingState(
            1
        )
    if (updateBirdNotifi) activity.findViewById<CommonChooseItemView>(R.id.ai_bird_notification).setState(1)
    // The call runs off the caller's dispatcher and is awaited at once, so this function suspends
    // until the response arrives.
    val birdSwitchNotifyResponse =
        async(CoroutineDispatchers.worker()) {
            activity.updateBirdSwitchBirdNotifyDeferred(updateBirdSwitch, updateBirdNotifi)
        }.await()
    // On success flip the notification choice; otherwise revert the switch
    if (birdSwitchNotifyResponse?.result == 0) {
        if (updateBirdNotifi) activity.findViewById<CommonChooseItemView>(R.id.ai_bird_notification).isChecked =
                !activity.findViewById<CommonChooseItemView>(R.id.ai_bird_notification).isChecked
    } else {
        if (updateBirdSwitch) activity.findViewById<CommonSettingItemView>(R.id.ai_bird_switch).toggle()
    }

    // Both paths clear the loading indicators.
    if (updateBirdSwitch) activity.findViewById<CommonSettingItemView>(R.id.ai_bird_switch).setLoadingState(
            0
        )
    if (updateBirdNotifi) activity.findViewById<CommonChooseItemView>(R.id.ai_bird_notification).setState(2)
}
