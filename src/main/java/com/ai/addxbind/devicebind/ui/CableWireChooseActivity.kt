/*
 * Lets the user pick how a camera will be connected (Wi-Fi QR, wired QR or 4G QR) and starts the
 * matching bind flow from BindHelper. Each row click goes through a select method. That method
 * records the choice in selectedMode and endWay, ticks only that row's checkbox and enables the
 * next button. onNextClick then dispatches on selectedMode. onStart and onStop report page events,
 * and onStop sends the last endWay together with the launch source that start() put in the intent
 * extras.
 */
package com.ai.addxbind.devicebind.ui

import app.devicebind.jump.BindJumpUtils
import android.content.Intent
import android.widget.RelativeLayout
import android.widget.TextView
import com.payment.activity.PaymentFreeActivity
import com.belvovia.common.utils.StatusBarUtils
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.BindHelper
import com.ai.addxbind.devicebind.BindTrack
import com.ai.addxbind.devicebind.base.BindCheckManager
import com.ai.addxbind.devicebind.viewmodel.DeviceBindViewModel
import com.google.android.material.checkbox.MaterialCheckBox

class CableWireChooseActivity : BaseToolBarActivity() {
    private lateinit var deviceBindViewModel: DeviceBindViewModel
    /**
     * 0 means nothing is chosen; 1, 2 and 3 are Wi-Fi QR, wired QR and 4G QR, and only the three
     * select methods set them.
     */
    private var selectedMode = 0
    /**
     * Reported as end_way when the page stops; it stays "other" if no mode was ever picked.
     */
    private var endWay = "other"
    override fun initData() {
        StatusBarUtils.setStatusBarColor(this, 0xfff6f7f9.toInt())
        // Assumes the base class has created the toolbar by now; the !! throws if it is null.
        val myToolBar = myToolBar!!
        BindJumpUtils.setChatInfoIfNeed(myToolBar, "cable_wire_choose") {
            BindTrack.reportClick(this@CableWireChooseActivity, "page_connection_type_click",  "feedback_btn")
        }
        BindCheckManager.get().initBindCheckIfNeed(CableWireChooseActivity::class.java.name)
        deviceBindViewModel = ViewModelUtils.get(
            DeviceBindViewModel::class.java,
            this
        )
        // The rows and the next button call the same methods that the Launcher bridges call, so
        // both entry points update selectedMode, endWay and the checkboxes the same way.
        findViewById<RelativeLayout>(R.id.wifi_title_root).setOnClickListener{ selectWifiQrMode() }
        findViewById<RelativeLayout>(R.id.cable_title_root).setOnClickListener { selectWiredQrMode() }
        findViewById<RelativeLayout>(R.id.sim4g_title_root).setOnClickListener { selectSim4gMode() }
        findViewById<TextView>(R.id.tv_next).setOnClickListener {
            onNextClick()
        }
    }

    override fun onStart() {
        super.onStart()
        BindTrack.reportPage(this, "page_connection_type_view")
    }

    override fun onStop() {
        super.onStop()
        // launch_way falls back to "other" when PAGE_ACTION_FROM is missing or empty, while
        // launch_button sends the raw extra without that fallback. For launches through start()
        // the extra is never empty, so both carry the same value.
        val eventBuilder  = BindTrack.EventBuilder("addCamera_find_device_show")
            .with("end_way", endWay)
            .with("launch_way", intent.getStringExtra("PAGE_ACTION_FROM")
                .orEmpty().ifEmpty { "other" })
        eventBuilder.with("launch_button",
            intent.getStringExtra("PAGE_ACTION_FROM")
            .orEmpty())
            .report()
    }

    /**
     * Starts the chosen flow first and then reports the matching click; with nothing chosen it
     * only disables the next button.
     */
    private fun onNextClick() {
        if (selectedMode > 0) {
            BindHelper.apply {
                // The select methods never set a mode above 3; for any such value the else branch
                // resets to none and starts nothing.
                when(selectedMode) {
                    1 -> {
                        startWifiApBindFlow(this@CableWireChooseActivity, false)
                        BindTrack.reportClick(this@CableWireChooseActivity, "page_connection_type_click",  "wifi_QR")
                    }
                    2 -> {
                        startCableBindFlow(this@CableWireChooseActivity, deviceBindViewModel, false)
                        BindTrack.reportClick(this@CableWireChooseActivity, "page_connection_type_click",  "ethernet_QR")
                    }
                    3 -> {
                        start4GQRBindFlow(this@CableWireChooseActivity)
                        BindTrack.reportClick(this@CableWireChooseActivity, "page_connection_type_click",  "4G_QR")
                    }
                    else -> selectedMode = 0
                }
            }
        } else {
            findViewById<TextView>(R.id.tv_next).isEnabled = false
        }
    }

    /**
     * Each of the three select methods checks its own box and clears the other two, so exactly one
     * row shows as checked and onNextClick sees a single mode.
     */
    private fun selectWifiQrMode(){
        endWay = "wireless_qr"
        selectedMode = 1
        findViewById<MaterialCheckBox>(R.id.checkbox_wifi).isChecked = true
        findViewById<MaterialCheckBox>(R.id.checkbox_wire).isChecked = false
        findViewById<MaterialCheckBox>(R.id.checkbox_sim4g).isChecked = false
        findViewById<TextView>(R.id.tv_next).isEnabled = true
    }
    internal fun selectWiredQrMode(){
        endWay = "wired_qr"
        selectedMode = 2
        findViewById<MaterialCheckBox>(R.id.checkbox_wifi).isChecked = false
        findViewById<MaterialCheckBox>(R.id.checkbox_wire).isChecked = true
        findViewById<MaterialCheckBox>(R.id.checkbox_sim4g).isChecked = false
        findViewById<TextView>(R.id.tv_next).isEnabled = true
    }
    private fun selectSim4gMode(){
        endWay = "4G_QR"
        selectedMode = 3
        findViewById<MaterialCheckBox>(R.id.checkbox_wifi).isChecked = false
        findViewById<MaterialCheckBox>(R.id.checkbox_wire).isChecked = false
        findViewById<MaterialCheckBox>(R.id.checkbox_sim4g).isChecked = true
        findViewById<TextView>(R.id.tv_next).isEnabled = true
    }

    /**
     * Reports a back_btn click every time it is called, then returns true only if this activity is
     * also a PaymentFreeActivity.
     */
    override fun isPaymentFreeScreen(): Boolean {
        BindTrack.reportClick(this, "page_connection_type_click",  "back_btn")
        return this is PaymentFreeActivity
    }

    override fun getToolBarTitle(): String {
        return ""
    }
    companion object Launcher {
        /** Java bridges for CableWireChooseClickListener. */
        @JvmStatic
        fun selectWifiQrMode(a: CableWireChooseActivity) = a.selectWifiQrMode()

        @JvmStatic
        fun selectWiredQrMode(a: CableWireChooseActivity) = a.selectWiredQrMode()

        @JvmStatic
        fun selectSim4gMode(a: CableWireChooseActivity) = a.selectSim4gMode()

        @JvmStatic
        fun onNextClick(a: CableWireChooseActivity) = a.onNextClick()

        fun start(
            context: BaseActivity,
            intent: Intent,
            isApConnect: Boolean,
            from: String? = null
        ) {
            // A non-empty from wins; otherwise the caller type picks the value. For example, from
            // = null with a ConnResultActivity caller gives "addCamera_connecting_show", and an
            // unlisted caller gives "other".
            val fromPage = if (!from.isNullOrEmpty()) {
                from
            } else if (context is BindCameraActivity) {
                "addCamera_find_device_show"
            } else if (context is ConnResultActivity) {
                "addCamera_connecting_show"
            } else "other"
            // Reuses the caller's intent and only retargets it, so extras already on it reach this
            // activity along with the two added here.
            intent.setClass(context, CableWireChooseActivity::class.java)
            intent.putExtra("BIND_TYPE_IS_AP_CONNECT", isApConnect)
            intent.putExtra("PAGE_ACTION_FROM", fromPage)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId2(): Int {
        return R.layout.fragment_choose_cable_wire
    }
}
