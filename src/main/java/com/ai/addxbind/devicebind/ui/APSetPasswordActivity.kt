/*
 * Collects an AP device's identifiers, Wi-Fi SSID and password, and a password to save from the
 * launch intent, shows the SSID and that password, and then either changes the device password or
 * logs in. setPassword compares the password to save with the locally stored one for the device:
 * if they match it goes straight to connectWifi, otherwise it sends a ChangePasswordRequest and,
 * on success, stores the new password and posts a delayed follow-up. connectWifi sends a login
 * message and routes to a device list, a close event or UserOptionFragment. Each request kind
 * keeps one cancel handle, cancelled before it is replaced and again in onDestroy.
 */
package com.ai.addxbind.devicebind.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.widget.TextView
import app.bind.request.ChangePasswordRequest
import app.bluetooth.request.BaseRequest
import util.ToastUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.StatusBarUtils
import com.ai.addxbase.ActivityJumper
import com.ai.addxbase.bluetooth.APDeviceManager
import com.ai.addxbase.bluetooth.APSocketManager
import com.ai.addxbase.bluetooth.LocalWebSocketClient
import com.ai.addxbase.bluetooth.WifiConfig
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbind.R
import com.blankj.rxbus.RxBus
import device.message.ResponseBean

class APSetPasswordActivity : BaseToolBarActivity() {

    companion object {
        /**
         * Fallback for EXTRA_APLIST; only the value 1 changes what connectWifi does on success.
         */
        const val defaultValue = 0

        /**
         * Only the target class is set on the caller's intent, so any extras the caller put on it
         * reach initData.
         */
        fun start(context: Context, intent: Intent) {
            intent.setClass(context, APSetPasswordActivity::class.java)
            context.startActivity(intent)
        }
    }

    private var apListMode: Int = defaultValue

    private var sendTask: APSocketManager.CancelHandle? = null
    private var loginTask: APSocketManager.CancelHandle? = null
    private var userSn: String? = null
    private var deviceSerialNo: String? = null
    private var wifiSsid: String? = null
    private var wifiPassword: String? = null
    /**
     * Compared in setPassword with the device's stored password to choose between changing it and
     * logging in directly.
     */
    internal var savedPassword: String? = null
    private val handler = Handler()

    override fun getLayoutId2(): Int {
        return R.layout.activity_ap_set_password
    }

    @SuppressLint("InflateParams")
    override fun initData() {
        apListMode = intent.getIntExtra("EXTRA_APLIST", defaultValue)
        userSn = intent.getStringExtra("USERSN")
        deviceSerialNo = intent.getStringExtra("DEVICE_SERIAL_NO")
        wifiSsid = intent.getStringExtra("WIFI_SSID")
        wifiPassword = intent.getStringExtra("WIFI_PASSWORD")
        savedPassword = intent.getStringExtra("WIFI_SAVE_PASSWORD")
        // wifiPassword is not required here; setPassword sends an empty string in its place when
        // it is missing.
        if (userSn.isNullOrEmpty()
            || deviceSerialNo.isNullOrEmpty()
            || wifiSsid.isNullOrEmpty()
            || savedPassword.isNullOrEmpty()
        ) {
            LogUtils.e("intent args is error")
            finish()
            return
        }
        StatusBarUtils.setStatusBarColor(this, 0xFFF6F7F9.toInt())

        myToolBar.setBgColor(Color.TRANSPARENT)
            .setLeftShowDrawable(false)

        findViewById<TextView>(R.id.tv_next).setOnClickListener(ActivityClickListener(this,2))
        findViewById<TextView>(R.id.ap_ssid_password).text = savedPassword
        findViewById<TextView>(R.id.ap_ssid_name).text = wifiSsid
        // Called with an empty string for this userSn; setPassword calls it again with
        // savedPassword only after the device reports a successful change.
        APDeviceManager.INSTANCE.updateAPPassword(userSn!!, "")

    }

    fun setPassword() {
        showLoadingDialog()
        val deviceBean=APDeviceManager.INSTANCE.getLocalApDeviceInfo(userSn!!)
        LogUtils.d(logTag,"password matches device ${savedPassword == deviceBean?.apDeviceSSIDPassword}")
        // With no local device info, the right side is null, so a non-null savedPassword takes the
        // change-password branch.
        if (savedPassword == deviceBean?.apDeviceSSIDPassword) {
            connectWifi(savedPassword)
        } else {
            // A second tap cancels the earlier change request through its handle before starting a
            // new one.
            sendTask?.cancel()
            sendTask = APSocketManager.INSTANCE.sendMessage(ChangePasswordRequest().apply {
                password = savedPassword!!
            }, WifiConfig.defaultConfig(
                userSn!!,
                deviceSerialNo!!, wifiSsid!!, wifiPassword ?: ""
            ), object :
                APSocketManager.SendCallback() {
                override fun onFailed(requestData: BaseRequest, message: APSocketManager.Message) {
                    dismissLoadingDialog()
                    // A failed send posts the close event on RxBus as well as showing a retry
                    // toast.
                    RxBus.getDefault().post("CLOSE_AP_BIND_ACTIVITYS")
                    ToastUtils.showShort(R.string.open_fail_retry);
                }

                override fun onSuccessMessage(result: ResponseBean, message: String) {
                    if(result.isSuccess()){
                        APDeviceManager.INSTANCE.updateAPPassword(userSn!!,savedPassword!!)
                        // The loading dialog stays up here; the runnable is posted to run 2000 ms
                        // later on the handler's looper.
                        handler.postDelayed(ActivityTaskRunnable(this@APSetPasswordActivity, 0), 2000L)
                    }else{
                        dismissLoadingDialog()
                    }
                }
            })
        }
    }



    fun connectWifi(password: String?) {
        showLoadingDialog()
        LogUtils.e(
            logTag,
            "connectWifi start onSuccessMessage connected ${LocalWebSocketClient.INSTANCE.isConnected}"
        )
        loginTask?.cancel()
        loginTask = APSocketManager.INSTANCE.sendLoginMessage(
            WifiConfig.defaultConfig(userSn!!).apply {
                // The login config is built from userSn alone, unlike the change request, which
                // also passes the serial number, SSID and password.
                connectWifiWithBSSID = false
            },
            object : APSocketManager.SendCallback() {
                override fun onFailed(requestData: BaseRequest, message: APSocketManager.Message) {
                    // On login failure, the SSID and the given password, or an empty string if it
                    // is null, are passed on to UserOptionFragment.
                    UserOptionFragment.start(this@APSetPasswordActivity, wifiSsid!!, password ?: "")
                    dismissLoadingDialog()
                }

                override fun onSuccessMessage(result: ResponseBean, message: String) {
                    // The dialog is dismissed before the result is checked, so a non-success
                    // response leaves the screen with no further action.
                    dismissLoadingDialog()
                    LogUtils.e(logTag, "connectWifi end connectWifi $message")
                    if (result.isSuccess()) {
                        // A mode of 1 opens the AP device list; any other mode posts the close
                        // event instead.
                        if (apListMode == 1) {
                            ActivityJumper.jumpToApDeviceList(this@APSetPasswordActivity)
                        } else {
                            RxBus.getDefault().post("CLOSE_AP_BIND_ACTIVITYS")
                        }
                    }
                }
            })
    }


    override fun getToolBarTitle(): String? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels whichever change-password or login request is still pending through its handle.
        sendTask?.cancel()
        loginTask?.cancel()
    }


}
