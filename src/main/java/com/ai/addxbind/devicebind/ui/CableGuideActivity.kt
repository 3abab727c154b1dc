/*
 * Guides the user through checking a device's Ethernet cable and network, then routes to the cable
 * bind flow, the QR code flow, a no-network version of this same page, or a device search. The
 * page has two modes, chosen by the IS_NOT_NET_PAGE extra. refreshUi swaps the texts and images
 * for each mode, and onNewIntent switches the mode and redraws. The Next button, or the confirm
 * dialog, calls proceedToNext, which checks the bind item shared through BleWifiManager. When the
 * device is not ready, a search starts with a 50-second timeout, and onChange reacts to scan
 * updates for the same userSn.
 */
package com.ai.addxbind.devicebind.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.devicebind.jump.BindJumpUtils
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.BindHelper
import com.ai.addxbind.devicebind.BindTrack
import com.ai.addxbind.devicebind.base.BindCheckManager
import com.ai.addxbind.devicebind.bluetooth.BleWifiManager
import com.ai.addxbind.devicebind.bluetooth.DeviceSearcher
import com.ai.addxbind.devicebind.model.BindDeviceModel
import com.ai.addxbind.devicebind.viewmodel.DeviceBindViewModel
import com.belvovia.common.utils.ViewModelUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.checkbox.MaterialCheckBox

class CableGuideActivity : BaseToolBarActivity(), DeviceSearcher.SearchListener {
    private val mViewModel: DeviceBindViewModel by lazy {
        ViewModelUtils.get(DeviceBindViewModel::class.java, this)
    }

    // 是否是断网的设备重连Wifi
    private val isRebindWiif by lazy { intent.getBooleanExtra("IS_REBIND_WIFI", false) }

    // 标志是否在当前界面成功找到过设备
    var findDeviceSuccess: Boolean = false

    // 是否是断网引导页
    private var isNotNetPage: Boolean = false

    /**
     * Main-looper handler, so the timeout runnable touches dialogs and views on the UI thread.
     */
    val mHandler = Handler(Looper.getMainLooper())
    /**
     * Fires only if nothing cancels it first. onLoadingDismissed, goToCableBindFlow and a new
     * startDeviceSearch each remove it.
     */
    val timeoutRunnable = Runnable {
        dismissLoadingDialog()
        CommonErrorView(this).show(CommonErrorView.ErrorType.STATE_WIFI_NO_FIND_DEVICE)
    }

    companion object CableGuideLauncher {
        /**
         * Reuses the caller's intent and only changes its target class, so extras already on it
         * travel along. A null isNotNetPage is stored as false.
         */
        fun start(context: Activity, isNotNetPage: Boolean? = false, intent: Intent) {
            intent.setClass(context, CableGuideActivity::class.java)
            intent.putExtra("IS_NOT_NET_PAGE", isNotNetPage ?: false)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_cable_guide

    override fun getToolBarTitle(): String =
        ""

    override fun initData() {
        // The non-null assertion throws if the toolbar has not been set up when initData runs.
        BindJumpUtils.setChatInfoIfNeed(myToolBar!!, "connect_way")
        BindCheckManager.get().initBindCheckIfNeed(CableGuideActivity::class.java.name)
        isNotNetPage = intent?.getBooleanExtra("IS_NOT_NET_PAGE", false) ?: false
        findViewById<TextView>(R.id.tv_next).setOnClickListener { onNextClicked(it) }
        findViewById<MaterialCheckBox>(R.id.ensure_cable_connected_cb).setOnCheckedChangeListener { _, isChecked ->
            BindTrack.reportPage(this, if (isChecked) "page_ethernet_guide_continue_click" else "page_ethernet_guide_not_continue_click")
        }
        findViewById<TextView>(R.id.checkbox_text).setOnClickListener {
            BindTrack.reportPage(this, "bottom_click")
        }
        // Must run after isNotNetPage is read, because it picks the texts and images from that
        // flag.
        refreshUi()
    }

    internal fun onNextClicked(it: View) {
            // An unticked checkbox still lets the user continue after confirming in the dialog.
            if (findViewById<MaterialCheckBox>(R.id.ensure_cable_connected_cb).isChecked) {
                proceedToNext()
            } else {
                CommonCornerDialog(this@CableGuideActivity)
                    .setMessage(if (isNotNetPage) R.string.ethernet_wire_connect_confirm_window else R.string.ethernet_wire_connect_check_box)
                    .setRightClickListener(View.OnClickListener {
                        proceedToNext()
                    }).show()
            }
    }

    private fun proceedToNext() {
        if (ADDXBind.isInCableQRBindFlow()) {
            // 通过二维码进入，直接走二维码流程
            AddDeviceQRCodeActivity.start(this, intent)
        } else {
            // With no bind item stored, Next silently does nothing outside the QR flow.
            var item = BleWifiManager.INSTANCE.mBindItem ?: return
            // Example: cable plugged in but no network on the first page relaunches this page with
            // true. On that page, a second tap either binds or searches.
            if (isNotNetPage) {
                // 断网页面, 判断是否可有网
                if (item!!.isNetoworkEnabled()) {
                    goToCableBindFlow()
                } else {
                    // 无网络，搜索当前设备
                    startDeviceSearch()
                }
            } else {
                // 断线页面，先检测断线，再检测断网
                if (item.cableEnabled()) {
                    if (item.isNetoworkEnabled()) {
                        // 有网络
                        goToCableBindFlow()
                    } else {
                        // 断网,走断网的引导流程
                        CableGuideLauncher.start(this, true, intent)
                    }
                } else {
                    // 断线
                    startDeviceSearch()
                }
            }
        }
    }

    private fun startDeviceSearch() {
        // Any dismissal of the loading dialog also cancels the timeout, including the
        // dismissLoadingDialog call in onChange.
        showLoadingDialog().setOnDismissListener { onLoadingDismissed() }
        // Clearing before posting keeps repeated taps from stacking two timeouts.
        mHandler.removeCallbacks(timeoutRunnable)
        // 50 秒内未找到设备则超时
        mHandler.postDelayed(timeoutRunnable, 50000)
        // The listener stays registered until onDestroy, so onChange keeps getting updates after
        // the first match. findDeviceSuccess stops it from acting twice.
        DeviceSearcher.get().addListener(this)
    }

    internal fun onLoadingDismissed() {
        mHandler.removeCallbacks(timeoutRunnable)
    }

    private fun goToCableBindFlow() {
        mHandler.removeCallbacks(timeoutRunnable)
        // Returns without navigating if the shared bind item is gone, but the timeout has already
        // been cleared.
        var item = BleWifiManager.INSTANCE.mBindItem ?: return
        BindHelper.jumpToCableBindFlow(this, item, mViewModel)
    }


    private fun refreshUi() {
        if (isNotNetPage) {
            findViewById<TextView>(R.id.title_text).setText(R.string.ethernet_internet_failed_title)
            findViewById<TextView>(R.id.context_text).setText(GlobalSwap.resConfig(R.string.ethernet_internet_failed_content).configDevice())
            findViewById<TextView>(R.id.checkbox_text).setText(R.string.ethernet_internet_failed_check_box)
            findViewById<SimpleDraweeView>(R.id.camera_voice).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.nonet_ic).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.title_text).setText(R.string.ethernet_wire_connect_title)
            findViewById<TextView>(R.id.context_text).setText(GlobalSwap.resConfig(R.string.ethernet_wire_connect_content).configDevice())
            findViewById<TextView>(R.id.checkbox_text).setText(R.string.ethernet_wire_connect_check_box)
            findViewById<SimpleDraweeView>(R.id.camera_voice).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.nonet_ic).visibility = View.INVISIBLE
            // Loads the animated guide from a local resource through a res: URI built from the
            // resource id, and plays it automatically.
            findViewById<SimpleDraweeView>(R.id.camera_voice).setController(
                Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.Builder().scheme("res").path(R.mipmap.git_cable_guide.toString()).build())
                    .setAutoPlayAnimations(true)
                    .build()
            )
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        DeviceSearcher.get().removeListener(this)
    }

    /**
     * getIntent() is not replaced here, so only the mode flag comes from the new intent. Later
     * relaunches still pass the intent the activity was created with.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        isNotNetPage = intent.getBooleanExtra("IS_NOT_NET_PAGE", false)
        refreshUi()
    }

    /**
     * The initial device list is ignored. Only onChange updates move the flow forward.
     */
    override fun onLoadedInfo(list: MutableList<BindDeviceModel>, model: BindDeviceModel?) {

    }

    override fun onChange(list: MutableList<BindDeviceModel>, data: BindDeviceModel) {
        // Updates for any other device are ignored.
        if (data.userSn == BleWifiManager.INSTANCE.mBindItem?.userSn) {
            // After one match, later updates are dropped until onResume clears the flag.
            if (findDeviceSuccess) return
            // On the no-network page, an update without network is ignored. The search keeps
            // waiting until the timeout shows the error.
            if (isNotNetPage) {
                // 断网页面, 判断是否可有网
                if (data.isNetoworkEnabled()) {
                    // Stores the scanned copy in BleWifiManager before going on, so the next step
                    // works from the latest state.
                    BleWifiManager.INSTANCE.setCurrentItem(data)
                    findDeviceSuccess = true
                    dismissLoadingDialog()
                    goToCableBindFlow()
                }
            } else {
                // 断线页面，先检测断线，再检测断网
                if (data.cableEnabled()) {
                    BleWifiManager.INSTANCE.setCurrentItem(data)
                    findDeviceSuccess = true
                    dismissLoadingDialog()
                    if (data.isNetoworkEnabled()) {
                        // 有网络
                        goToCableBindFlow()
                    } else {
                        // 断网,走断网的引导流程
                        CableGuideLauncher.start(this, true, intent)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resetting on each resume lets a search started after returning to this page match the
        // device again.
        findDeviceSuccess = false
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so a page show is reported again each time the user returns to the
        // page.
        BindTrack.reportPage(this, "page_ethernet_guide_show")
    }
}
