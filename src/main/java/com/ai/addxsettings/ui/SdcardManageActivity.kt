/*
 * Shows a camera device's SD card state and lets the user format the card. updateUI turns the
 * current device bean into the card container, usage bar, detail text and format item. onClick
 * asks for confirmation before any format. startFormat sends the format request over the AP
 * connection or by serial number. RxBus events and the companion's handleFormatState reload the
 * device, redraw the screen and resume a click or a format after a wake-up.
 */
package com.ai.addxsettings.ui

import app.settings.telemetry.SettingsReporterRegistry
import analytics.tracking2.TrackManager
import app.ui.ClickActionListener
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.belvovia.common.utils.SdCardUtils
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.bluetooth.APDeviceManager
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxsettings.R
import com.ai.addxsettings.manager.GlobalViewHelper
import com.ai.addxsettings.utils.SDCardFormatManager
import com.blankj.rxbus.RxBus
import java.util.Locale
import kotlin.Pair

class SdcardManageActivity : BaseDeviceConfigActivity() {

    /**
     * The tag that handleFormatState checks to decide whether to restart a format or to replay a
     * view click.
     */
    private val retryStartTag = "RETRY_START_SD"

    override fun initListener() {
        findViewById<CommonSettingItemView>(R.id.sd_card_format).setOnClickListener(this)
        deviceConfigViewModel.wakeUpGetDeviceLiveData.observe(this, DeviceResultObserver(this, 0))
        deviceConfigViewModel.mSingleDeviceData.observe(this, DeviceResultObserver(this, 1))
        // After a format succeeds, the device is fetched again so the usage figures redraw from
        // fresh data.
        RxBus.getDefault().subscribe(this, "SD_FORMAT_SUCCESS", object: RxBus.Callback<String>() {
            override fun onEvent(bean: String) {
                showLoadingDialog()
                deviceConfigViewModel.getSingleDevice(device.serialNumber.orEmpty())
            }
        })
        RxBus.getDefault().subscribe(this, "event_click_sd_format_retry", object: RxBus.Callback<Any>() {
            override fun onEvent(o: Any?) {
                // The format item is grayed again before retrying, because a firmware update or
                // running format may have started since the last updateUI.
                val disable = deviceSettingHelper.isFireUpdating() || deviceSettingHelper.isSDCardFormatting()
                findViewById<CommonSettingItemView>(R.id.sd_card_format).setItemColorGray(disable)
                startFormat()
            }
        })
    }

    override fun updateUI() {
        val enable = deviceSettingHelper.isEnabled()
        // The format item's view id goes to sleepClickListener as a string, the same kind of value
        // handleFormatState later parses back with toInt.
        findViewById<CommonSettingItemView>(R.id.sd_card_format).setItemEnable(enable,deviceSettingHelper.sleepClickListener(findViewById<CommonSettingItemView>(R.id.sd_card_format).id.toString()))
        if (!device.isDeviceOnLine()) {
            findViewById<LinearLayout>(R.id.sd_card_container).visibility = View.GONE
        } else if (device.supportSdCard()) {
            findViewById<LinearLayout>(R.id.sd_card_container).visibility = View.VISIBLE
            if (device?.sdCard?.formatStatus == 1) { //无内存卡
                findViewById<CommonSettingItemView>(R.id.sd_card_detail).setDescText(R.string.sd_card_not_exist)
                findViewById<CommonSettingItemView>(R.id.sd_card_detail).visibility = View.VISIBLE
                findViewById<ProgressBar>(R.id.sd_progress).visibility = View.GONE
                findViewById<TextView>(R.id.sd_card_state).visibility = View.GONE
                findViewById<CommonSettingItemView>(R.id.sd_card_format).visibility = View.GONE
            } else {
                findViewById<ProgressBar>(R.id.sd_progress).visibility = View.VISIBLE
                if ((device?.sdCard?.total ?: 0) > 0) {
                    // Integer math: used 300 of total 1000 gives 100*300/1000 = 30. The total > 0
                    // check keeps the division from hitting zero.
                    findViewById<ProgressBar>(R.id.sd_progress)?.progress = 100 * (device.sdCard?.used ?: 0) / (device.sdCard?.total ?: 1)
                } else {
                    findViewById<ProgressBar>(R.id.sd_progress)?.progress = 0
                }
                // Sizes are divided by 1024 and printed with Locale.US so the decimal point is
                // always a dot: used 2048, total 30720 gives "2.0G/30.0G".
                findViewById<CommonSettingItemView>(R.id.sd_card_detail).setDescText("%.1fG/%.1fG".format(Locale.US, (device.sdCard?.used ?: 0) / 1024f, (device.sdCard?.total ?: 0) / 1024f))
                findViewById<CommonSettingItemView>(R.id.sd_card_detail).visibility =
                        if (device.sdCard?.formatStatus == 0) View.VISIBLE else View.GONE
                findViewById<ProgressBar>(R.id.sd_progress).visibility = if (device.sdCard?.formatStatus == 0) View.VISIBLE else View.GONE
                findViewById<TextView>(R.id.sd_card_state).visibility =
                    if (device.sdCard?.needFormat() == true) View.VISIBLE else View.GONE
                findViewById<CommonSettingItemView>(R.id.sd_card_format).visibility = View.VISIBLE
            }
        } else {
            findViewById<LinearLayout>(R.id.sd_card_container).visibility = View.GONE
        }
        // This runs in every branch, so the gray state stays in step even when the container is
        // hidden.
        val disable = deviceSettingHelper.isFireUpdating() || deviceSettingHelper.isSDCardFormatting()
        findViewById<CommonSettingItemView>(R.id.sd_card_format).setItemColorGray(disable)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.sd_card_format) {
            // Traces the free and total sizes from SdCardUtils before the updating check, so even
            // blocked clicks are recorded.
            TrackManager.getInstance<Any>().getTrackInstance(SettingsReporterRegistry::class.java)!!
                    .trace("sdcardFormatClick", "${SdCardUtils.getSDFreeSize()}/${SdCardUtils.getSDAllSize()}")
            // No confirmation dialog opens while deviceSettingHelper reports an update in
            // progress.
            if (deviceSettingHelper.isUpdating()) {
                return
            }
            CommonCornerDialog(this)
                    .setMessage(R.string.sd_card_format_remind)
                    .setLeftText(R.string.confirm)
                    .setRightText(R.string.cancel)
                    .setLeftClickListener(SettingClickListener(this, 5))
                    .setRightClickListener(ClickActionListener(5))
                    .show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops the RxBus callbacks above from touching a destroyed activity.
        RxBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // Attached in onStart and detached in onStop, so the helper only holds this activity while
        // it is visible.
        GlobalViewHelper.instance.attach(this, device.serialNumber.orEmpty())
    }

    override fun onStop() {
        super.onStop()
        GlobalViewHelper.instance.detach(this)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Lets outside callers start the private format flow on a given activity.
         */
        fun retryFormat(activity: SdcardManageActivity){
            activity.startFormat()
        }

        fun handleFormatState(activity: SdcardManageActivity, state: Pair<RxViewModel.State, Pair<String?, DeviceBean>?>) {
            // The loading dialog is always dismissed first; only the LOADING state shows it again.
            activity.dismissLoadingDialog()
            when (state.first) {
                RxViewModel.State.LOADING -> activity.showLoadingDialog()
                RxViewModel.State.SUCCESS -> {
                    // SUCCESS requires a non-null payload; the bean replaces the activity's device
                    // before the redraw.
                    activity.device = state.second!!.second
                    activity.updateUI()
                    state.second?.first?.let {
                        try{
                            // A tag equal to retryStartTag restarts the format. Any other tag is
                            // parsed as a view id and clicked. A non-numeric tag throws
                            // NumberFormatException, which the empty catch ignores.
                            if(it == activity.retryStartTag) activity.startFormat()
                            else activity.findViewById<View>(it.toInt())?.performClick()
                        }catch (e: Exception){ }
                    }
                }
                RxViewModel.State.ERROR, RxViewModel.State.NET_ERROR -> Toaster.showShort(R.string.open_fail_retry)
                else -> { }
            }
        }
    }

    private fun startFormat() {
        // With an AP connection the format goes straight through the AP path; otherwise it is
        // requested by serial number.
        if (APDeviceManager.INSTANCE.apConn) {
            SDCardFormatManager.sInstance.startAPSdcardFormat()
        } else {
            SDCardFormatManager.sInstance.startSdcardFormat(device.serialNumber.orEmpty(), Runnable {
                // If the request needs the device awake, the wake-up dialog carries retryStartTag
                // so handleFormatState can start the format again afterwards.
                deviceSettingHelper.showWakeUpDialog(retryStartTag)
            })
            // Only the serial-number path records the confirmed-format trace.
            TrackManager.getInstance<Any>().getTrackInstance(SettingsReporterRegistry::class.java)!!
                    .trace("sdcardFormatClickOk")
        }
    }

    override fun getLayoutId2(): Int = R.layout.activity_sdcard_manage

    override fun getToolBarTitle(): String = getString(R.string.sd_management)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
