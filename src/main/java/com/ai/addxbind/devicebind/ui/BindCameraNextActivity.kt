/*
 * Shows a reset-device instruction screen and, in the cable-AP bind flow, searches for the device
 * already chosen in BleWifiManager. A Next tap shows a loading dialog, arms a 5-second timeout on
 * tv_next, restarts DeviceSearcher and registers this activity as its listener. Both onChange and
 * onLoadedInfo pass results to onDeviceFound. A result whose deviceUserSn matches the chosen item
 * becomes the current item and is handed to BindHelper.jumpToBindFlow. releaseResources undoes the
 * search and timeout, and runs on timeout, onStop and onDestroy.
 */
package com.ai.addxbind.devicebind.ui

import app.devicebind.jump.BindJumpUtils
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import com.payment.activity.PaymentFreeActivity
import com.belvovia.common.utils.StringUtils
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.BindHelper
import com.ai.addxbind.devicebind.BindTrack
import com.ai.addxbind.devicebind.bluetooth.BleWifiManager
import com.ai.addxbase.mvvm.AppToast
import com.ai.addxbind.devicebind.bluetooth.DeviceSearcher
import com.ai.addxbind.devicebind.model.BindDeviceModel
import com.ai.addxbind.devicebind.viewmodel.DeviceBindViewModel
import kotlinx.android.synthetic.main.activity_add_device_3.*

class BindCameraNextActivity : BaseToolBarActivity(), DeviceSearcher.SearchListener {

    // Falls back to "unknown" when the extra is missing or empty, and is used as the report source
    // on the first start only.
    private val pageFrom by lazy {
        intent.getStringExtra("PAGE_ACTION_FROM")?.ifEmpty { "unknown" } ?: "unknown"
    }
    override fun getToolBarTitle(): String =
        ""
    // Set by onRestart, so every later onStart reports "back_click" instead of pageFrom.
    private var isRestarted = false
    private lateinit var deviceBindViewModel: DeviceBindViewModel

    // Fires 5000 ms after a Next tap unless a matching device cancels it first, and then shows
    // the error toast.
    val timeoutRunnable = Runnable {
        // Removing the listener here stops a late search result from opening the bind flow after
        // the error toast has appeared.
        releaseResources()
        AppToast.showShort(R.string.newtwork_error_reset_toast)
    }

    // Besides returning a flag, this launches BindCameraActivity with the same intent while the
    // cable-AP flow is active. Otherwise it returns true only if this class is a
    // PaymentFreeActivity.
    override fun isPaymentFreeScreen(): Boolean {
        if (ADDXBind.isInCableAPBindFlow()) {
            BindCameraActivity.start(this@BindCameraNextActivity, intent)
            return true
        }
        return (this as Any) is PaymentFreeActivity
    }

    override fun onChange(
        list: MutableList<BindDeviceModel>,
        data: BindDeviceModel
    ) {
        onDeviceFound(data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BindJumpUtils
            .setChatInfoIfNeed(
                myToolBar,
                "scan_sound_way",
                activityGradeRunnable = { }
            )
        deviceBindViewModel =
            ViewModelUtils.get(DeviceBindViewModel::class.java, this)

        power_desc.apply {
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
            text = buildHighlightText(R.string.double_click_power_button, R.string.change_net_device_power_des_key_point)
        }
        plug_desc.apply {
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
            text = buildHighlightText(R.string.long_press_reset_button, R.string.add_device_power_des_key_point)
        }

        // Ignores the callback arguments and saves the current isChecked value on every toggle.
        heard_voice.setOnCheckedChangeListener { _, _ ->
            deviceBindViewModel.saveSoundWaySettings(heard_voice.isChecked)
        }

        heard_scan_qr.apply {
            setOnClickListener(feedbackClickListener)
        }

        tv_next.apply {
            setOnClickListener(nextClickListener)
        }

        have_problem.apply {
            setOnClickListener(helpClickListener)
        }
    }

    // Colors the target string wherever it appears inside the content string with the theme color,
    // and passes an empty click lambda.
    private fun buildHighlightText(contentInt: Int, targetInt: Int): SpannableString {
        val content = getString(contentInt)
        val target = getString(targetInt)
        return StringUtils.adapterSpanString(
            SpannableString(content),
            content,
            target,
            resources.getColor(R.color.theme_color),
            true
        ) { }
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseResources()
    }

    override fun onLoadedInfo(
        list: MutableList<BindDeviceModel>,
        model: BindDeviceModel?
    ) {
        onDeviceFound(model)
    }


    // Leaving the screen by onStop or onDestroy stops the search and cancels any pending timeout.
    private fun releaseResources() {
        dismissLoadingDialog()
        DeviceSearcher.get().removeListener(this)
        tv_next.removeCallbacks(timeoutRunnable)
    }

    // Null results and results with a non-matching serial are ignored and leave the search and
    // timeout running. For example, if mBindItem has serial "A", a result with "B" does nothing.
    private fun onDeviceFound(newDevice: BindDeviceModel?) {
        if (newDevice == null) {
            return
        }
        if (BleWifiManager.INSTANCE.mBindItem?.deviceUserSn == newDevice.deviceUserSn) {
            BleWifiManager.INSTANCE.setCurrentItem(newDevice)
            BindHelper.jumpToBindFlow(
                this,
                newDevice,
                deviceBindViewModel
            )
            // Unlike releaseResources, this branch leaves the loading dialog for onStop to
            // dismiss.
            DeviceSearcher.get().removeListener(this)
            tv_next.removeCallbacks(timeoutRunnable)
        }
    }

    override fun onRestart() {
        super.onRestart()
        isRestarted = true
    }

    override fun onStart() {
        super.onStart()
        // The first start reports pageFrom, and a return to this screen reports "back_click".
        BindTrack.reportPage(this, "page_reset_device_view", if (isRestarted) "back_click" else pageFrom)
    }

    override fun onStop() {
        super.onStop()
        releaseResources()
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_add_device_3
    }

    private val feedbackClickListener = View.OnClickListener { onFeedbackClick() }

    internal fun onFeedbackClick() {
        BindTrack.reportClick(this, "page_reset_device_click", "feedback_btn")
    }

    /**
     * 搜索
     */
    private val nextClickListener = View.OnClickListener { onNextClick() }

    internal fun onNextClick() {
        BindTrack.reportClick(this, "page_reset_device_click", "next_btn")
        when (ADDXBind.getBindType()) {
            ADDXBind.BindType.CABLE_AP -> {
                // With no chosen item, a tap in the cable-AP flow only sends the click report.
                if (BleWifiManager.INSTANCE.mBindItem != null) {
                    showLoadingDialog()
                    tv_next.run {
                        // Removing the callback first means repeated taps restart the 5000 ms
                        // window instead of queuing two timeouts.
                        removeCallbacks(timeoutRunnable)
                        postDelayed(timeoutRunnable, 5000)
                    }
                    // Earlier results are cleared and a new request is made before this activity
                    // starts listening.
                    DeviceSearcher.get().clearAllDataAndRequest()
                    DeviceSearcher.get().addListener(this@BindCameraNextActivity)
                }
            }
            else -> {
                finish()
            }
        }
    }

    private val helpClickListener = View.OnClickListener { onHelpClick() }

    internal fun onHelpClick() {
        BindTrack.reportClick(this, "page_reset_device_click", "help_btn")
        // Writes the extra into this activity's own intent, which is then forwarded as is.
        intent.putExtra("connect_failed_desc", -2)
        OtherErrorActivity.start(this@BindCameraNextActivity,intent)
    }

    companion object {

        /**
         * Changes the caller's intent in place instead of building a new one, so all its existing
         * extras carry over, and source is stored as PAGE_ACTION_FROM.
         */
        fun start(context: Context, intent: Intent, source: String) {
            val forwardIntent = intent.apply {
                setClass(context, BindCameraNextActivity::class.java)
                putExtra("PAGE_ACTION_FROM", source)
            }
            context.startActivity(forwardIntent)
        }
    }

}
