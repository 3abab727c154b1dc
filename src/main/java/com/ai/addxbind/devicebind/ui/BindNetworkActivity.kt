/*
 * Shows the Wi-Fi signal check for a device being bound. initData reads the serial number from the
 * intent, observes the view model and starts a fetch. Each result updates the signal icon and
 * text, sends a tracking event and schedules another fetch three seconds later, so the screen
 * keeps polling. Leaving goes through BindJumpUtils.onBindSuccessAfterWifiJudge with the last
 * device received, either from the next button or from a null device result. The back key and the
 * toolbar's left icon are both disabled.
 */
package com.ai.addxbind.devicebind.ui

import android.annotation.SuppressLint
import android.net.wifi.WifiManager
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import app.devicebind.jump.BindJumpUtils
import com.belvovia.common.utils.StringUtils
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.BindTrack
import com.ai.addxbind.devicebind.viewmodel.DeviceBindViewModel
import kotlinx.android.synthetic.main.activity_network_detail.*

/**
 * des:设备Wi-Fi信号检测
 */
class BindNetworkActivity : BaseToolBarActivity() {

    // Set only when a serial number arrives. If none arrives, it stays uninitialised, and
    // fetchSingleDevice must not be called.
    private lateinit var mBindViewModel: DeviceBindViewModel
    var mSN: String? = null
    // Holds the device from the latest result whose first flag is true. It is passed on when
    // binding finishes and is null before any such result.
    var device: DeviceBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_network_detail
    }

    override fun getToolBarTitle(): String? {
        return null
    }

    @SuppressLint("InflateParams")
    override fun initData() {
        val serialNo = intent?.getStringExtra("DEVICE_SERIAL_NO")
        // With no serial number, the screen jumps straight on with device still null, and no
        // observer or polling is set up.
        if (TextUtils.isEmpty(serialNo)) {
            BindJumpUtils.onBindSuccessAfterWifiJudge(this, device)
        } else {
            mSN = serialNo
            mBindViewModel = ViewModelUtils.get(DeviceBindViewModel::class.java, this)
            // The observer is registered before the first fetch so that the first result reaches
            // updateWifiSignal.
            mBindViewModel.mSingleDeviceData.observe(this, Observer {
                updateWifiSignal(serialNo, it)
            })
            // The non-null assertion holds because isEmpty was false on this branch.
            fetchSingleDevice(serialNo!!)

            tv_next.setOnClickListener {
                notifyBindSuccess()
            }

        }
    }

    override fun initToolBar() {
        super.initToolBar()
        myToolBar.leftImageView.visibility = View.GONE
    }

    private fun updateWifiSignal(serialNo: String?, data: Pair<Boolean, DeviceBean?>) {
        data.apply {
            if (this.first) {
                device = this.second
                val second = this.second
                wifi_level_icon.visibility = View.VISIBLE
                wifi_ret_icon.visibility = View.INVISIBLE
                // A successful result with no device ends the check at once and reports the
                // literal string "null" for every tracking field. The next poll is still scheduled
                // below.
                if (second == null) {
                    notifyBindSuccess()
                    reportSignalDetection("null", "null", "null")
                } else {
                    second.apply {
                        // The signal strength is mapped to a level from 0 to 3. For example, a
                        // strength of -50, at or above -55, gives 3. A missing strength is passed
                        // as 0.
                        val level = WifiManager.calculateSignalLevel(signalStrength ?: 0, 4)
                        var desc = getString(R.string.check_wifi_2)
                        val levelDesc: String?
                        val levelColor: Int
                        val levelTrack: String
                        // The online state is checked before the level, so an offline device
                        // always shows the no-signal state, whatever its strength.
                        if (!this.isDeviceOnLine()) {
                            levelDesc = getString(R.string.no_wifi_signal)
                            levelColor = resources.getColor(R.color.dialog_button_red)
                            levelTrack = "no"
                            wifi_level_icon.setImageLevel(0)
                            wifi_desc_text.text = GlobalSwap.resConfig(R.string.check_wifi_4).configDevice()
                        } else if (level >= 3) {
                            levelColor = resources.getColor(R.color.theme_color)
                            levelDesc = getString(R.string.strong)
                            levelTrack = "strong"
                            wifi_level_icon.setImageLevel(3)
                            wifi_desc_text.text = GlobalSwap.resConfig(R.string.check_wifi_3).configDevice()
                        } else if (level >= 2) {
                            levelColor = resources.getColor(R.color.theme_color)
                            levelDesc = getString(R.string.good)
                            // This tracking value is sent exactly as spelled.
                            levelTrack = "meduim"
                            wifi_level_icon.setImageLevel(2)
                            wifi_desc_text.text = GlobalSwap.resConfig(R.string.check_wifi_3).configDevice()
                        } else {
                            levelDesc = getString(R.string.weak)
                            levelColor = resources.getColor(R.color.dialog_button_red)
                            levelTrack = "low"
                            wifi_level_icon.setImageLevel(1)
                            wifi_desc_text.text = GlobalSwap.resConfig(R.string.check_wifi_4).configDevice()
                        }
                        // The level word is wrapped in spaces so the span below matches "
                        // $levelDesc " and colours only that word.
                        desc = "$desc $levelDesc "
                        wifi_level_text.text = StringUtils.getSingleSpan(desc, " $levelDesc ", levelColor)

                        // Reports the raw strength, or 0 when it is missing, together with the
                        // level label and the serial number.
                        reportSignalDetection(signalStrength ?: 0, levelTrack, this.serialNumber ?: "")
                    }
                }
            }

            // 每3秒重新查询一次设备信号
            wifi_ret_icon.postDelayed({
                // Posted on every result, including unsuccessful ones, which keeps the
                // three-second polling going.
                fetchSingleDevice(serialNo!!)
            }, 3 * 1000L)

        }
    }

    internal fun fetchSingleDevice(msn: String) {
        mBindViewModel.getSingleDevice(msn)
    }

    // The device passed here may be null if no successful result has arrived yet.
    internal fun notifyBindSuccess() {
        BindJumpUtils.onBindSuccessAfterWifiJudge(this, device)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed, so the user can leave only through the next button or the
        // bind-success jump.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //将Back键 屏蔽
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /** Java bridge for DispatchingObserver. */
        @JvmStatic
        fun updateWifiSignal(a: BindNetworkActivity, serialNo: String?, data: Pair<Boolean, DeviceBean?>) =
            a.updateWifiSignal(serialNo, data)

        /**
         * signalValue is typed Any so that both the "null" string and the integer strength can be
         * passed; toString converts either one.
         */
        private fun reportSignalDetection(signalValue: Any, strength: String, msn: String) {
            BindTrack.EventBuilder("addCamera_signalDetection_show")
                .with("signal_strength", strength)
                .with("wifi_signal_value", signalValue.toString())
                .with("connect_device", msn)
                .report()
        }
    }


}
