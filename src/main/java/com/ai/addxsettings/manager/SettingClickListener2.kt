/*
 * Routes clicks on many setting rows and dialogs through one listener chosen by an integer action
 * id. Ids 0 to 24 each cast the target to one setting class and call its execute, passing the
 * argument as the Activity. Ids 25 to 28 run actions specific to a screen or dialog. Any other id
 * is treated as rotate calibration. Each id must be paired with a matching target and argument
 * type, because a mismatch surfaces only on click, as a ClassCastException.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.view.View.OnClickListener
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxsettings.dialog.FirewareUpdateDialog
import com.ai.addxsettings.ui.DeviceBaseInfoActivity
import com.ai.addxsettings.ui.MotionDetectionV1Activity
import com.ai.addxsettings.ui.NotificationSettingActivity
import com.ai.addxsettings.ui.fragment.RingtoneSettingFragment
import com.ai.addxsettings.ui.fragment.RotateCalibrationFragment
import com.ai.settingcore.model.response.DeviceAttributesResponse
import com.ai.webpage.WebViewManager

/**
 * Target and argument are typed Any, so their pairing with actionId is checked only by the casts
 * in onClick.
 */
class SettingClickListener2(private val actionId: Int, private val target: Any, private val argument: Any) : OnClickListener
{
    override fun onClick(v: View)
    {
        // Each id maps to exactly one branch; reusing an id for a new class would send clicks to
        // the wrong cast.
        when (actionId) {
            0    -> (target as ChargeModeSetting).execute(argument as Activity)
            1    -> (target as BatteryLevelSetting).execute(argument as Activity)
            2    -> (target as FirmwareUpdateSetting).execute(argument as Activity)
            3    -> (target as AntiFlickerSettingItem).execute(argument as Activity)
            4    -> (target as IccidSetting).execute(argument as Activity)
            5    -> (target as ImeiSettingItem).execute(argument as Activity)
            6    -> (target as DeviceIpItem).execute(argument as Activity)
            7    -> (target as LocationSettingItem).execute(argument as Activity)
            8    -> (target as McuVersionItem).execute(argument as Activity)
            9    -> (target as MacAddressSettingItem).execute(argument as Activity)
            10   -> (target as ModelNumberItem).execute(argument as Activity)
            11   -> (target as DeviceNameItem).execute(argument as Activity)
            12   -> (target as WifiConnectSettingItem).execute(argument as Activity)
            13   -> (target as VideoResolutionItem).execute(argument as Activity)
            14   -> (target as RotateImageCommand).execute(argument as Activity)
            15   -> (target as SerialNumberSettingItem).execute(argument as Activity)
            16   -> (target as VideoSettingItem).execute(argument as Activity)
            17   -> (target as SystemVersionItem).execute(argument as Activity)
            18   -> (target as TimeZoneCommand).execute(argument as Activity)
            19   -> (target as FirmwareUpdateCommand).execute(argument as Activity)
            20   -> (target as NetworkItem).execute(argument as Activity)
            21   -> (target as WiredMacAddressSettingItem).execute(argument as Activity)
            22   -> (target as RecordingSettingCommand).execute(argument as Activity)
            23   -> (target as StarlightSensorSettingItem).execute(argument as Activity)
            24   -> (target as RadioChoiceCommand).execute(argument as Activity)
            // Id 25 hands the host activity and the firmware update dialog to startOtaAndDismiss.
            25   -> DeviceBaseInfoActivity.startOtaAndDismiss(target as DeviceBaseInfoActivity, argument as FirewareUpdateDialog)
            // Id 26 toggles the "pirSwitch" item. If that entry is not a MotionDetectionCommand2
            // or its item is null, the toggle is skipped, but the dialog is still dismissed.
            26   -> with (target as MotionDetectionV1Activity) {
                (mDetectionSwitch.getItem("pirSwitch") as? MotionDetectionCommand2)?.item?.toggle()
                (argument as CommonCornerDialog).dismiss()
            }
            // Id 27 passes the Modifiable to the doorbell push type dialog on the notification
            // screen.
            27    -> (target as NotificationSettingActivity).showDoorbellPushTypeDialog(argument as DeviceAttributesResponse.Modifiable)
            // Id 28 opens the ringtone settings article from the fragment's activity, then
            // dismisses the dialog.
            28    -> with(target as RingtoneSettingFragment) {
                WebViewManager.getInstance().showArticles(activity, WebViewManager.Article.RINGTONE_SETTING)
                (argument as CommonCornerDialog).dismiss()
            }
            else -> (target as RotateCalibrationCommand).execute((argument as RotateCalibrationFragment).mActivity)
        }
    }
}
