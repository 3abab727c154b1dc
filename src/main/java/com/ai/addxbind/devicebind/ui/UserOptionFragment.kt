/*
 * Shows a screen that asks the user to join the device's Wi-Fi hotspot, with the SSID and optional
 * password passed as fragment arguments by start. While the fragment is started, a poll runs every
 * three seconds and asks BleWifiManager whether the phone is on the matching SSID. On the first
 * match the poll stops and BindHelper is asked to send the connect-AP message, and the returned
 * cancel handle is kept. onStop ends the poll and cancels that handle, and onStart starts a new
 * poll, so the check resumes when the screen comes back. Back, the toolbar's left icon and the
 * next button only dismiss the fragment.
 */
package com.ai.addxbind.devicebind.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.devicebind.jump.BindJumpUtils
import app.util.BeanMapUtils
import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.bluetooth.APSocketManager
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.addxbase.mvvm.SwipeDismissFragment
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.BindHelper
import com.ai.addxbind.devicebind.BindTrack
import com.ai.addxbind.devicebind.base.BindCheckManager
import com.ai.addxbind.devicebind.bluetooth.BleWifiManager
import com.base.resmodule.view.MyToolBar
import subscriber.CallbackSubscriber
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class UserOptionFragment : SwipeDismissFragment() {

    /**
     * Set in onViewCreated from the arguments, and empty when they are missing. Because it is
     * lateinit, reading it before then throws.
     */
    private lateinit var mSSID: String
    private lateinit var mPASSWORD: String
    /**
     * The SSID poll. It is replaced on each onStart and unsubscribed in onStop.
     */
    private var subscription: Subscription? = null
    /**
     * Handle from the latest connect-AP request. It is cancelled before a new request is sent and
     * again in onStop.
     */
    private var socketTask: APSocketManager.CancelHandle? = null

    override fun onStart() {
        super.onStart()
        // Drops any earlier poll so that a repeated onStart never leaves two timers running.
        subscription?.unsubscribe()
        // The first tick comes at once (delay 0), then one every 3 s. Ticks are observed on the
        // main thread, so the callbacks can use the activity.
        subscription = Observable.interval(0, 3, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .take(Int.MAX_VALUE)
            .subscribe(object : CallbackSubscriber<Long>() {
                override fun doOnNext(t: Long?) {
                    val sameOne = BleWifiManager.INSTANCE.isSSIDSameOne()
                    if (sameOne) {
                        // Stops polling after the first match, so the message is sent at most once
                        // per start.
                        subscription?.unsubscribe()
                        //建立socket连接
                        LogUtils.d(logTag, "checkWifiState------ok")
                        socketTask?.cancel()
                        // The host activity is cast to BaseActivity. If the host is any other
                        // type, the cast throws ClassCastException.
                        socketTask = BindHelper.instance.sendConnectApMsg(requireActivity() as BaseActivity)
                    }
                }

                // An error ends the interval stream and is only printed, so no more SSID checks
                // run until the next onStart.
                override fun doOnError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    override fun onStop() {
        super.onStop()
        subscription?.unsubscribe()
        socketTask?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or key gives an empty string, never null.
        mSSID = arguments?.getString(KEY_SSID, "") ?: ""
        mPASSWORD = arguments?.getString(KEY_PASSWORD, "") ?: ""
        val myToolBar = view.findViewById<MyToolBar>(R.id.my_tool_bar)
        BindJumpUtils.setChatInfoIfNeed(myToolBar, "user_click")
        BindCheckManager.get().initBindCheckIfNeed(UserOptionFragment::class.java.name)
        requireView().findViewById<TextView>(R.id.connect_title).text = GlobalSwap.instance.resConfig(R.string.bind_ap_help_title).configDevice()
        requireView().findViewById<TextView>(R.id.ssid_name).text = mSSID
        requireView().findViewById<TextView>(R.id.ssid_title).text = getString(R.string.bind_ap_content, mSSID, BeanMapUtils.getAppName())
        // The password row changes only when a password was given. It is then shown with the label
        // text followed by the password.
        if (mPASSWORD.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.password_title).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.password_title).text =
                getString(R.string.bind_ap_help_wifi_pw) + mPASSWORD

        }
        myToolBar
            .setBgColor(Color.WHITE)
            .setLeftDrawable(com.ai.addxbase.R.mipmap.ic_arrow_black)
            .setRightShowDrawable(false)
            .setOnLeftClickListener { onDismiss() }
        // Dismisses only. Connecting is left to the SSID poll.
        requireView().findViewById<TextView>(R.id.tv_next).setOnClickListener {
            onDismiss()
        }
        // Reported each time the view is created.
        BindTrack.EventBuilder("addCamera_select_ap_show").report()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_opration_wifi
    }

    override fun onBackPressed(): Boolean {
        onDismiss()
        // Always returns true after dismissing, which marks the back press as handled by this
        // fragment.
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val KEY_SSID = "KEY_SSID"
        private const val KEY_PASSWORD = "KEY_PASSWORD"
        fun start(context: BaseActivity, ssid: String, password: String) {
            // Returns early if the fragment manager already holds a fragment tagged with this
            // class name, so repeated calls don't add another copy.
            if (context.supportFragmentManager.findFragmentByTag(UserOptionFragment::class.java.name) != null) {
                return
            }
            val fragment = UserOptionFragment()
            val bundle = Bundle()
            bundle.putString(KEY_SSID, ssid)
            bundle.putString(KEY_PASSWORD, password)
            fragment.arguments = bundle
            context.jumpToPage(fragment)
        }
    }

}
