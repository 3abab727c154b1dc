/*
 * Routes clicks from many screens through one listener: an integer picked at construction selects
 * one of thirty actions, from full-screen video and privacy-policy pages to subscription,
 * unbinding and device-setting commands. The three fields never change, so the caller must pair
 * each index with a receiver and payload of the types that branch casts to. A wrong pairing
 * compiles but throws ClassCastException only when the view is clicked. Each branch forwards to
 * code on its receiver or to a static helper, and holds no state between clicks.
 */
package com.a4x.a4xlibrary.videoview

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ai.addx.model.DeviceBean
import com.ai.addxavlinkage.ui.PlatformActivity
import com.ai.addxavlinkage.utils.RvSupportAlexaDevicesAdapter
import com.ai.addxbase.mvvm.ToolBarActivity
import com.ai.addxbase.mvvm.WebViewActivity
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxsettings.manager.AlarmDurationItem
import com.ai.addxsettings.manager.AmbientLightCommand
import com.ai.addxsettings.manager.AutoOtaSetting
import com.ai.addxsettings.manager.DayNightAutoModeRadio
import com.ai.addxsettings.manager.DoorBellRingCommand
import com.ai.addxsettings.manager.FloodLightEndTimeSetting
import com.ai.addxsettings.manager.FloodLightModeCommand
import com.ai.addxsettings.manager.FloodLightScheduleItem2
import com.ai.addxsettings.manager.FloodLightStartTimeSetting
import com.ai.addxsettings.manager.FloodLightTimerSetting
import com.ai.addxsettings.manager.LanguageSettingCommand
import com.ai.addxsettings.manager.ModifiableSettingItem
import com.ai.addxsettings.manager.NightVisionColorCommand
import com.ai.addxsettings.manager.PowerSourceCommand
import com.ai.addxsettings.manager.RecordDurationCommand
import com.ai.addxsettings.manager.RecordDurationSetting
import com.ai.addxsettings.manager.RotateCalibrationCommand
import com.ai.addxsettings.manager.SdIntervalCommand
import com.ai.addxsettings.manager.ShootIntervalCommand
import com.ai.addxsettings.manager.ShootIntervalSetting
import com.ai.addxsettings.manager.SleepTimeCommand
import com.ai.addxsettings.manager.TrackingModeItem
import com.payment.R
import com.a4x.payment.fragment.AwarenessV1Fragment
import com.a4x.payment.fragment.AwarenessV2Fragment
import com.a4x.payment.fragment.CloudSaveFragment
import com.a4x.payment.fragment.PaymentFreeFragment
import app.util.AppUrlManager
import app.util.UrlConfig
import kotlin.jvm.internal.Ref

/**
 * Shared click listener; [caseIndex] selects which target handles the click,
 * with [receiver] and [payload] as that target's arguments.
 */
class ClickDispatcher(
    @JvmField val caseIndex: Int,
    @JvmField val receiver: Any?,
    @JvmField val payload: Any?
) : View.OnClickListener {
    /**
     * The clicked view v is ignored; every input comes from the constructor fields, so one
     * instance always does the same thing whichever view it is attached to.
     */
    override fun onClick(v: View) {
        when (caseIndex) {
            0 -> {
                val player = receiver as VideoPlayer
                val context = payload as Context
                // The context passed here is the payload, not the clicked view's context, so the
                // caller decides which context opens full screen.
                player.startWindowFullscreen(context, true, true)
            }
            // Cases 1 and 2 differ only in the fragment type cast; passing an AwarenessV2Fragment
            // with index 1 fails the cast even though the work is identical.
            1 -> {
                val view: View = receiver as TextView
                val fragment: Fragment = payload as AwarenessV1Fragment
                // The page is started from the text view's context, while the fragment only
                // supplies the localized title.
                val context = view.context
                // Cases 1 and 2 read the URL from AppUrlManager, whereas case 3 reads it from
                // UrlConfig, so changing one source does not affect the other.
                val privacyPolicy = AppUrlManager.getInstance().privacyPolicy
                WebViewActivity.start(context, privacyPolicy, fragment.getString(R.string.privacy_policy))
            }
            2 -> {
                val view: View = receiver as TextView
                val fragment: Fragment = payload as AwarenessV2Fragment
                val context = view.context
                val privacyPolicy = AppUrlManager.getInstance().privacyPolicy
                WebViewActivity.start(context, privacyPolicy, fragment.getString(R.string.privacy_policy))
            }
            3 -> {
                // The product description's privacy-policy link: opens the page, then records
                // how the page was left.
                val view: View = receiver as TextView
                val fragment = payload as CloudSaveFragment
                WebViewActivity.start(view.context, UrlConfig.getInstance().privacyPolicy, fragment.getString(R.string.privacy_policy))
                // The exit reason is reported right after the start call returns, on the same
                // click, not when the web page closes.
                fragment.reportEndWay("statement_link_click")
            }
            // Ref.ObjectRef is the holder Kotlin makes for a captured mutable local, so the
            // fragment sees whatever value the holder holds at click time, not at construction;
            // the String type argument is unchecked by the cast.
            4 -> (receiver as PaymentFreeFragment).onSingleSubscribeClick(payload as Ref.ObjectRef<String>)
            // Cases 5 to 7 go through static helpers that take the receiver first and the payload
            // second, matching the field order.
            5 -> PlatformActivity.unBindPlatform(receiver as PlatformActivity, payload as CommonCornerDialog)
            6 -> RvSupportAlexaDevicesAdapter.requestDevices(receiver as RvSupportAlexaDevicesAdapter, payload as DeviceBean)
            // Here the receiver is the view and the activity is the payload, the reverse of the
            // later setting cases.
            7 -> ToolBarActivity.hideAndRetry(receiver as View, payload as ToolBarActivity)
            // From here on each case hands the Activity to the setting item's execute. Case 9
            // instead goes through a static helper with the item and the Activity.
            8 -> with(receiver as DoorBellRingCommand) { execute(payload as Activity) }
            9 -> FloodLightModeCommand.executeIfUnchecked(receiver as FloodLightModeCommand, payload as Activity)
            10 -> with(receiver as FloodLightEndTimeSetting) { execute(payload as Activity) }
            11 -> with(receiver as FloodLightScheduleItem2) { execute(payload as Activity) }
            12 -> with(receiver as AmbientLightCommand) { execute(payload as Activity) }
            13 -> with(receiver as FloodLightStartTimeSetting) { execute(payload as Activity) }
            14 -> with(receiver as TrackingModeItem) { execute(payload as Activity) }
            15 -> with(receiver as FloodLightTimerSetting) { execute(payload as Activity) }
            16 -> with(receiver as AlarmDurationItem) { execute(payload as Activity) }
            17 -> with(receiver as AutoOtaSetting) { execute(payload as Activity) }
            18 -> with(receiver as LanguageSettingCommand) { execute(payload as Activity) }
            19 -> with(receiver as SleepTimeCommand) { execute(payload as Activity) }
            20 -> with(receiver as ModifiableSettingItem) { execute(payload as Activity) }
            21 -> with(receiver as NightVisionColorCommand) { execute(payload as Activity) }
            22 -> with(receiver as PowerSourceCommand) { execute(payload as Activity) }
            23 -> with(receiver as DayNightAutoModeRadio) { execute(payload as Activity) }
            24 -> with(receiver as RecordDurationSetting) { execute(payload as Activity) }
            25 -> with(receiver as RotateCalibrationCommand) { execute(payload as Activity) }
            26 -> with(receiver as RecordDurationCommand) { execute(payload as Activity) }
            27 -> with(receiver as ShootIntervalCommand) { execute(payload as Activity) }
            // Index 28 is the last explicit case; any other value, including negatives or numbers
            // above 28, falls through to the ShootIntervalSetting branch below, so a wrong index
            // fails on the cast rather than being ignored.
            28 -> with(receiver as SdIntervalCommand) { execute(payload as Activity) }
            else -> with(receiver as ShootIntervalSetting) { execute(payload as Activity) }
        }
    }
}
