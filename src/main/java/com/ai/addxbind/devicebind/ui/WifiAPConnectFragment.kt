/*
 * Guides the user to join the device's access point. The view shows a description followed by the
 * AP SSID from the current bind item, and page-view and dismiss-click events are reported.
 * onGotItClick requires Wi-Fi to be connected and the network to be available, and otherwise shows
 * a toast and returns. On success it records got_it_btn, sends a ChooseWifiActivity host to its
 * connect page and dismisses. onDestroyView reports whichever name mDismissBtn holds.
 */
package com.ai.addxbind.devicebind.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.devicebind.jump.BindJumpUtils
import util.ToastUtils
import com.belvovia.common.utils.NetworkUtils
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseToobarFragment
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.BindTrack
import com.ai.addxbind.devicebind.bluetooth.BleWifiManager

class WifiAPConnectFragment : BaseToobarFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_wifi_ap_connect
    }

    /**
     * Starts as back_btn, so every exit except a successful got-it is reported as back_btn.
     */
    var mDismissBtn = "back_btn"
    override fun onDestroyView() {
        super.onDestroyView()
        BindTrack.reportClick(requireActivity(), "page_connect_ap_guide_click", mDismissBtn)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BindTrack.reportPage(requireActivity(), "page_connect_ap_guide_view")
        getMyToolBar()?.apply {
            BindJumpUtils.setChatInfoIfNeed(this, "wifi_ap_guide", ActivityTaskRunnable(this@WifiAPConnectFragment, 5))
        }
        // If the bind item, its device or its SSID is null, an empty string is appended.
        requireView().findViewById<TextView>(R.id.ap_connect_desc).text = GlobalSwap.instance.resConfig(R.string.bind_ap_alert_descr_android).configAppName() + "\r\n" + (BleWifiManager.INSTANCE.mBindItem?.wirelessDevice?.apSSID ?: "")
        requireView().findViewById<TextView>(R.id.tv_next).setOnClickListener(ActivityClickListener(this, 10))
    }

    companion object {
        const val STATE_DEFAULT = 0

        @JvmStatic
        fun onGotItClick(fragment: WifiAPConnectFragment) {
            if (!NetworkUtils.isWifiConnected(fragment.requireActivity())) {
                ToastUtils.showShort(
                    R.string.open_wifi_ap)
                return
            }
            if (!NetworkUtils.isNetworkAvailable(fragment.requireActivity())) {
                ToastUtils.showShort(
                    R.string.phone_no_net)
                // This failure path reports got_it_btn right away. Because mDismissBtn is not
                // changed here, the later destroy report still says back_btn.
                BindTrack.reportClick(fragment.requireActivity(), "page_connect_ap_guide_click", "got_it_btn")
                return
            }
            fragment.mDismissBtn = "got_it_btn"
            val rawActivity = fragment.requireActivity()
            if (rawActivity is ChooseWifiActivity) {
                rawActivity.jumpToConnectPage()
            }

            fragment.onDismiss()

        }
    }
}
