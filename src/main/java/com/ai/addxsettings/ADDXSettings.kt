/*
 * Collects the settings module's entry points in one companion object. The launch methods build
 * explicit Intents that carry the DeviceBean under "DEVICE_BEAN" and start them from the given
 * Context. getDeviceUpdateStatus turns a device's firmware flags into a single status. The
 * companion also holds process-wide state, a Builder of optional features and listeners plus one
 * device-delete listener, in mutable static fields that any caller can replace at any time.
 */
package com.ai.addxsettings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.belvovia.common.utils.ActivityStartUtils
import com.ai.addx.model.DeviceBean
import com.ai.addxsettings.ui.DeviceBaseInfoActivity
import com.ai.addxsettings.ui.DeviceSettingActivity
import com.ai.addxsettings.ui.playback.PlaybackActivity

class ADDXSettings {
    enum class DeviceUpdateStatus {
        updating, needUpdate, forceUpdate, normal
    }

    companion object Launcher {
        /**
         * Starts with every option off and no listeners, and stays that way until
         * setFunctionBuilder swaps in a configured instance.
         */
        var builder = Builder()

        /**
         * Only one listener is held at a time; setCallBack replaces it, and passing null clears
         * it.
         */
        @JvmStatic
        var sCallBack: DeviceDeleteListener? = null

        @JvmStatic
        fun getDeviceUpdateStatus(deviceBean: DeviceBean): DeviceUpdateStatus {
            // Branch order decides ties: an updating device reports updating even if it also needs
            // OTA, and a device for which both needOta and needForceOta hold reports needUpdate,
            // not forceUpdate.
            return when {
                deviceBean.isFirmwareUpdateing() -> DeviceUpdateStatus.updating
                deviceBean.needOta() -> DeviceUpdateStatus.needUpdate
                deviceBean.needForceOta() -> DeviceUpdateStatus.forceUpdate
                else -> DeviceUpdateStatus.normal
            }
        }

        @JvmStatic
        fun launchOTAInfoPage(context: Context, bean: DeviceBean) {
            val intent = Intent(context, DeviceBaseInfoActivity::class.java)
            intent.putExtra("DEVICE_BEAN", bean)
            context.startActivity(intent)
        }

        @JvmStatic
        fun launchPlaybackPage(context: Context, bean: DeviceBean) {
            val intent = Intent(context, PlaybackActivity::class.java)
            intent.putExtra("DEVICE_BEAN", bean)
            context.startActivity(intent)
        }

        @JvmStatic
        fun launchScanFriendQRPageForResult(context: Activity, requestCode: Int? = null) {
            val intent = Intent()
            // The target is named by a string, so nothing checks that the class exists before
            // canStartActivity runs.
            intent.setClassName(
                context,
                "com.ai.addxbind.devicebind.ui.ScanQrCodeOtherActivity"
            )
            intent.putExtra("type", 2)
            // If canStartActivity returns false, nothing is started and the caller is not told.
            if (ActivityStartUtils.canStartActivity(context, intent)) {
                if (requestCode != null) {
                    context.startActivityForResult(intent, requestCode)
                } else {
                    context.startActivity(intent)
                }
            }
        }

        @JvmStatic
        fun setFunctionBuilder(builder: Builder) {
            this.builder = builder
        }

        @JvmStatic
        fun setCallBack(callBack: DeviceDeleteListener?) {
            this.sCallBack = callBack
        }

        @JvmStatic
        fun startNeedOtaCheck(context: Context, bean: DeviceBean) {
            val intent = Intent(context, DeviceBaseInfoActivity::class.java)
            intent.putExtra("DEVICE_BEAN", bean)
            // Opens the same page as launchOTAInfoPage, with one extra flag set to true.
            intent.putExtra("need_ota", true)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startSetting(context: Context, bean: DeviceBean) {
            val intent = Intent(context, DeviceSettingActivity::class.java)
            intent.putExtra("DEVICE_BEAN", bean)
            context.startActivity(intent)
        }
    }


    interface DeviceDeleteListener {
        fun onDeviceBeDeleteed(sn: String, isEnd: Boolean)
    }

    /**
     * Each setter returns this, so calls can be chained. The fields are public vars and can also
     * be set directly.
     */
    class Builder {
        var showMoreSettings = false
        var moreSettingsName: Int? = null
        var moreSettingsClickListener: MoreSettingsClickListener? = null
        var activityZoneClickListener: ViewClickListener? = null
        var activitySdcardClickListener: ViewClickListener? = null
        var isDisableDurationAndResolution = false

        /**
         * Every call overwrites moreSettingsName, so leaving settingsName as null clears a name
         * set earlier.
         */
        fun ennableMoreSettings(
            listener: MoreSettingsClickListener,
            settingsName: Int? = null
        ): Builder {
            this.moreSettingsClickListener = listener
            this.showMoreSettings = true
            this.moreSettingsName = settingsName
            return this
        }

        fun setActivityZoneClickCallback(listener: ViewClickListener): Builder {
            this.activityZoneClickListener = listener
            return this
        }

        fun setSDCardClickCallback(listener: ViewClickListener): Builder {
            this.activitySdcardClickListener = listener
            return this
        }

        /**
         * Nothing in this Builder turns the flag back off.
         */
        fun disableDurationAndResolution(): Builder {
            this.isDisableDurationAndResolution = true
            return this
        }
    }

    interface ViewClickListener {
        /**
         * @param deviceBean device bean
         * @return true 拦断点击事件 false 需要正常跳转
         */
        fun onViewClick(view: View, deviceBean: DeviceBean): Boolean
    }

    interface MoreSettingsClickListener {
        fun onSettingsMoreClick(view: View, deviceBean: DeviceBean)
    }
}
