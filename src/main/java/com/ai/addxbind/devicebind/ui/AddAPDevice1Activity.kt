/*
 * Shows the first page of the AP bind choice, with one button for binding over Wi-Fi and one for
 * binding through the device's AP. The FROM_WIFI_DEVICE extra, set only by startFromWifi, decides
 * what each button does and whether onStop reports a tracking event. endWay records which button
 * was pressed and is sent in that event. A bind check is registered under this class name in
 * onCreate and cleared under the same name in onDestroy, and creation also starts a bind code
 * query on the shared view model.
 */
package com.ai.addxbind.devicebind.ui

import app.devicebind.jump.BindJumpUtils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.belvovia.common.utils.StatusBarUtils
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.BindHelper
import com.ai.addxbind.devicebind.BindTrack
import com.ai.addxbind.devicebind.base.BindCheckManager
import com.ai.addxbind.devicebind.bluetooth.BleWifiManager
import com.ai.addxbind.devicebind.viewmodel.DeviceBindViewModel
import com.blankj.rxbus.RxBus
import kotlinx.android.synthetic.main.activity_add_ap_device_1.connect_ap_bind
import kotlinx.android.synthetic.main.activity_add_ap_device_1.connect_wifi_bind

class AddAPDevice1Activity : BaseToolBarActivity() {

    /**
     * Read lazily from the launching intent and false when the page was opened through start().
     */
    private val fromWifi by lazy { intent.getBooleanExtra("FROM_WIFI_DEVICE", false) }

    // How the user left this page, reported in onStop
    private var endWay = "other"

    private fun onWifiBindClick() {
        if (fromWifi) {
            endWay = "wireless"
            // endWay is already "wireless" here, so with no pending bind item the click only
            // changes what onStop reports and opens nothing.
            val bindDeviceModel = BleWifiManager.INSTANCE.mBindItem ?: return
            BindHelper.jumpToBindFlow(
                this, bindDeviceModel, ViewModelUtils.get(DeviceBindViewModel::class.java, this), false
            )
        } else {
            // Outside the Wi-Fi flow the click opens no bind page: it clears the bind pages and
            // posts a bus string asking the device manager to switch to its Wi-Fi tab.
            BlankFinishActivity.clearBind(this)
            RxBus.getDefault().post("CHANGE_DEVICEMANAGER_SELECTION_TAB_TO_WIFI")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BindJumpUtils.setChatInfoIfNeed(myToolBar, "ap_first_page")
        StatusBarUtils.setStatusBarColor(this, 0xFFF6F7F9.toInt())
        BindCheckManager.get().initBindCheckIfNeed(AddAPDevice1Activity::class.java.name)
        connect_wifi_bind.setOnClickListener { onWifiBindClick() }
        connect_ap_bind.setOnClickListener { onApBindClick() }
        ViewModelUtils.get(DeviceBindViewModel::class.java, this).queryBindCode(this)
    }

    private fun onApBindClick() {
        // The bind type is set before the branch, so both variants of the next page start with
        // LOCAL_AP.
        ADDXBind.setBindType(ADDXBind.BindType.LOCAL_AP)
        if (fromWifi) {
            endWay = "apDirect"
            AddAPDevice2Activity.startFromWifi(this)
        } else {
            AddAPDevice2Activity.start(this)
        }
    }
    
    override fun getLayoutId2(): Int {
        return R.layout.activity_add_ap_device_1
    }

    override fun getToolBarTitle(): String {
        return ""
    }

    override fun onStop() {
        super.onStop()
        if (fromWifi) {
            // onStop runs each time the page leaves view, so returning from the next page and
            // leaving again reports once more, with endWay still holding its last value.
            // launch_way falls back to "other" when PAGE_ACTION_FROM is null or empty, while
            // launch_button sends an empty string.
            BindTrack.EventBuilder("addCamera_find_device_show")
                .with("launch_way", intent.getStringExtra("PAGE_ACTION_FROM").takeUnless { it.isNullOrEmpty() }
                    ?: "other")
                .with("launch_button", intent.getStringExtra("PAGE_ACTION_FROM").orEmpty())
                .with("end_way", endWay)
                .report()
        }
    }

    override fun onDestroy() {
        // Cleared under the same class-name key used in onCreate, before super tears the activity
        // down.
        BindCheckManager.get().clearIfNeed(AddAPDevice1Activity::class.java.name)
        super.onDestroy()
    }

    companion object {
        /** Java bridges for AddAPDevice1ClickHandler: 0 is the Wi-Fi bind button, else the AP one. */
        @JvmStatic
        fun onNextClick(a: AddAPDevice1Activity) = a.onWifiBindClick()

        /**
         * Despite its name, this runs the AP bind button's handler.
         */
        @JvmStatic
        fun onHelpClick(a: AddAPDevice1Activity) = a.onApBindClick()

        fun start(context: Context) {
            context.startActivity(Intent(context, AddAPDevice1Activity::class.java))
        }

        fun startFromWifi(context: Context) {
            context.startActivity(Intent(context, AddAPDevice1Activity::class.java).apply {
                putExtra("FROM_WIFI_DEVICE", true)
            })
        }
    }
}
