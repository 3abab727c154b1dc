/*
 * Shows the second AP bind page, which has a single connect button. In the Wi-Fi flow the button
 * starts a direct AP connection through BindHelper and keeps its cancel handle. Otherwise it sets
 * the LOCAL_AP bind type and opens AddDevice1Activity. In the Wi-Fi flow onStop reports a tracking
 * event carrying endWay.
 */
package com.ai.addxbind.devicebind.ui

import app.devicebind.jump.BindJumpUtils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.belvovia.common.utils.StatusBarUtils
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.bluetooth.APSocketManager
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.BindHelper
import com.ai.addxbind.devicebind.BindTrack
import com.ai.addxbind.devicebind.viewmodel.DeviceBindViewModel
import kotlinx.android.synthetic.main.activity_add_ap_device_2.connect_ap_bind

class AddAPDevice2Activity : BaseToolBarActivity() {

    /**
     * Null until the first connect click in the Wi-Fi flow, then holds the handle of the latest
     * connection attempt.
     */
    private var apSocket: APSocketManager.CancelHandle? = null
    private val fromWifi by lazy { intent.getBooleanExtra("FROM_WIFI_DEVICE", false) }

    // How the user left this page, reported in onStop
    private var endWay = "back"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BindJumpUtils.setChatInfoIfNeed(myToolBar, "ap_first_page")
        StatusBarUtils.setStatusBarColor(this, 0xFFF6F7F9.toInt())
        connect_ap_bind.setOnClickListener { onApConnectClick() }
        ViewModelUtils.get(DeviceBindViewModel::class.java, this).queryBindCode(this)
    }

    internal fun onApConnectClick() {
        if (fromWifi) {
            endWay = "apConnect"
            // The previous attempt is cancelled before a new one starts, so repeated taps keep
            // only one connection attempt running.
            apSocket?.cancel()
            apSocket = BindHelper.connectApDirect(this)
        } else {
            ADDXBind.setBindType(ADDXBind.BindType.LOCAL_AP)
            AddDevice1Activity.start(this)
        }
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_add_ap_device_2
    }

    override fun getToolBarTitle(): String {
        return ""
    }

    override fun onStop() {
        super.onStop()
        if (fromWifi) {
            // Uses the same fallbacks as the first page: launch_way becomes "other" for a missing
            // or empty PAGE_ACTION_FROM, and launch_button becomes an empty string.
            BindTrack.EventBuilder("addCamera_bindmode_compare_show")
                .with("launch_way", intent.getStringExtra("PAGE_ACTION_FROM").takeUnless { it.isNullOrEmpty() }
                    ?: "other")
                .with("launch_button", intent.getStringExtra("PAGE_ACTION_FROM").orEmpty())
                .with("end_way", endWay)
                .report()
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AddAPDevice2Activity::class.java))
        }

        /**
         * Only this starter sets the flag that turns on direct connection and the onStop report.
         */
        fun startFromWifi(context: Context) {
            context.startActivity(Intent(context, AddAPDevice2Activity::class.java).apply {
                putExtra("FROM_WIFI_DEVICE", true)
            })
        }
    }
}
