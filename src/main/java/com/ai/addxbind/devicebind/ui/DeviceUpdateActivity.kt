/*
 * Shows a firmware upgrade prompt during device binding. initData starts keep-alive for the
 * device, shows a loading dialog and posts a 60 s timeout. When keep-alive succeeds, the timeout
 * is cancelled and the upgrade starts. Each OTA state then updates the progress view and sets the
 * shared endWay, bindSuccess and progress fields, which reportUpgradeTrack sends. Final states
 * report the result and then post nextRunnable, which calls BindJumpUtils.onBindSuccess two
 * seconds later. The companion exposes these entry points to Java callers.
 */
package com.ai.addxbind.devicebind.ui

import app.devicebind.jump.BindJumpUtils
import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer

import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addx.model.response.GetOtaStatueResponse
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.addxbase.mvvm.KeepAliveViewModel
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.BindTrack
import com.ai.addxbind.devicebind.viewmodel.DeviceBindViewModel
import com.ai.addxnet.DialogHandler
import kotlinx.android.synthetic.main.activity_device_update.*
import util.ToastUtils

/**
 * 绑定过程升级提示
 */
class DeviceUpdateActivity : BaseActivity() {

    private val mIsRegister by lazy { ADDXBind.isInRegisterFlow() }
    private lateinit var mBindViewModel: DeviceBindViewModel
    private lateinit var mKeepAliveViewModel: KeepAliveViewModel

    /**
     * Each outcome path overwrites these two fields before reporting; the defaults are used only
     * if a report is sent before any outcome is set.
     */
    private var endWay = "skip"
    private var bindSuccess = true
    private var loadingDialog2: DialogHandler? = null
    /**
     * If the extra is missing, the serial becomes an empty string, not null, and that value is
     * still passed to keep-alive, OTA and the jump.
     */
    private val mSN: String by lazy { intent.getStringExtra("DEVICE_SERIAL_NO") ?: "" }

    /**
     * Runs if keep-alive has not succeeded 60 s after initData. It marks failure, reports the
     * progress shown so far, sends message 2 to the dialog handler (the same message sent on
     * keep-alive success) and moves on.
     */
    private val timeoutRunnable = Runnable {
        bindSuccess = false
        endWay = "appTimeOut"
        //上报升级打点
        reportUpgradeTrack(progress, false)
        loadingDialog2?.obtainMessage(2)?.sendToTarget()
        //跳转至相关页面
        BindJumpUtils.onBindSuccess(this,mSN)
    }

    private val nextRunnable = Runnable { BindJumpUtils.onBindSuccess(this, mSN) }

    /**
     * Last shown percentage; reportUpgradeTrack sends it as property_error_result.
     */
    private var progress = 0

    @SuppressLint("InflateParams")
    override fun initData() {
        mBindViewModel = ViewModelUtils.get(DeviceBindViewModel::class.java, this)
        mKeepAliveViewModel = ViewModelUtils.get(KeepAliveViewModel::class.java, this)
        mBindViewModel.mOtaData.observe(this, Observer { onOtaStateChanged(it) })
        mKeepAliveViewModel.getKeepAliveLiveData().observe(this, Observer { onKeepAliveChanged(it) })
        // Both runnables are posted on tv_title, so tv_title.removeCallbacks is what cancels them.
        tv_title.postDelayed(timeoutRunnable, 60000)
        // The dialog handler is created only once, even if initData runs again.
        if (loadingDialog2 == null) {
            loadingDialog2 = DialogHandler(context, false, getString(R.string.loading))
        }
        loadingDialog2?.obtainMessage(1)?.sendToTarget()
        //准备升级，开始保活
        mKeepAliveViewModel.keepAliveForSetting(logTag, mSN)
        tv_next.setOnClickListener { onUserClick() }
        tv_desc.text = GlobalSwap.instance.resConfig(R.string.device_restarted_update).configDevice()
    }

    /**
     * Example: UPDATE with localDataProgress 40 sets the title to the target firmware and shows
     * 40%. SKIP and DEVICE_SLEEP jump at once without reporting. ERROR and NET_ERROR report as
     * "otaFailed", like FAILED. START_SUCCESS only reveals tv_next.
     */
    private fun onOtaStateChanged(it: Pair<RxViewModel.OtaState, GetOtaStatueResponse.OtaStatusData>) {
            LogUtils.d(logTag, "first = " + it.first + "     second = " + it.second)
            when (it.first) {
                RxViewModel.OtaState.START -> updateProgress(0)
                RxViewModel.OtaState.UPDATE, RxViewModel.OtaState.INSTALLING -> {
                    (it.second as GetOtaStatueResponse.OtaStatusData?)?.also { bean ->
                        tv_title.text = getString(R.string.update_the_latest_version, bean.targetFirmware)
                        updateProgress(bean.localDataProgress)
                    }
                }
                RxViewModel.OtaState.SUCCESS -> {
                    updateProgress(100)
                    ToastUtils.showShort(R.string.firmware_upgraded_successfully)
                    endWay = "otaSuccess"
                    bindSuccess = true
                    updateState()
                }
                RxViewModel.OtaState.FAILED -> {
                    bindSuccess = false
                    endWay = "otaFailed"
                    ToastUtils.showShort(R.string.firmware_update_fail)
                    updateState()
                }
                RxViewModel.OtaState.TIME_OUT -> {
                    endWay = "timeOutServer"
                    bindSuccess = false
                    ToastUtils.showShort(R.string.firmware_update_timeout)
                    updateState()
                }
                RxViewModel.OtaState.SKIP, RxViewModel.OtaState.DEVICE_SLEEP -> {
                    //跳过
                    bindSuccess = false
                    endWay = "skip"
                    BindJumpUtils.onBindSuccess(this,mSN)
                }
                RxViewModel.OtaState.ERROR, RxViewModel.OtaState.NET_ERROR -> {
                    bindSuccess = false
                    endWay = "otaFailed"
                    ToastUtils.showShort(R.string.network_low)
                    updateState()
                }
                RxViewModel.OtaState.START_SUCCESS -> {
                    //升级应答成功，显示下一步
                    tv_next.visibility = View.VISIBLE
                }
            }
    }

    private fun onKeepAliveChanged(it: Pair<String?, KeepAliveViewModel.KeepAliveState>) {
            // Only SUCCESS acts. Removing the observer afterwards stops later keep-alive updates
            // from starting the upgrade a second time.
            if (it.second == KeepAliveViewModel.KeepAliveState.SUCCESS) {
                //保活成功，进行升级操作
                tv_title.removeCallbacks(timeoutRunnable)
                //开始升级
                mBindViewModel.startOta(mSN, true)
                mKeepAliveViewModel.getKeepAliveLiveData().removeObservers(this)
                loadingDialog2?.obtainMessage(2)?.sendToTarget()
            }
    }

    /**
     * tv_next becomes visible only on START_SUCCESS. Cancelling nextRunnable keeps a pending
     * delayed jump from calling onBindSuccess a second time.
     */
    internal fun onUserClick() {
        bindSuccess = true
        endWay = "userClick"
        tv_title.removeCallbacks(nextRunnable)
        reportUpgradeTrack(progress, true)
        BindJumpUtils.onBindSuccess(this, mSN)
    }

    override fun onDestroy() {
        // Both callbacks are cleared before super.onDestroy, so neither runs against a destroyed
        // screen. Keep-alive for the serial is then stopped.
        tv_title.removeCallbacks(timeoutRunnable)
        tv_title.removeCallbacks(nextRunnable)
        super.onDestroy()
        mKeepAliveViewModel.stopKeepAlive(mSN)
    }

    /**
     * Reports right away but delays the jump by 2 s, leaving the final progress and toast on
     * screen.
     */
    private fun updateState() {
        reportUpgradeTrack(progress, bindSuccess)
        tv_title.postDelayed(nextRunnable, 2000)
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_device_update
    }

    private fun reportUpgradeTrack(progress: Int, upgradeSuccess: Boolean) {
        // upgradeSuccess is sent as "1" or "0", and progress goes under property_error_result.
        BindTrack.EventBuilder("addCamera_CamUpgrade_show")
            .with("property_upgrade_result", if (upgradeSuccess) "1" else "0")
            .with("connect_device", mSN)
            .with("property_error_result", progress)
            .with("end_way", endWay).report()
    }

    private fun updateProgress(newProgress: Int) {
        // Also stores the value in progress, so later reports carry the last percentage shown.
        tv_progress.text = "$newProgress%"
        progressView.progress = newProgress
        progress = newProgress
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed, so this screen is left only through the jump paths.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /** Java bridges for DeviceUpdateObserver and DeviceUpdateTask. */
        @JvmStatic
        fun onOtaStateChanged(a: DeviceUpdateActivity, pair: Pair<RxViewModel.OtaState, GetOtaStatueResponse.OtaStatusData>) =
            a.onOtaStateChanged(pair)

        @JvmStatic
        fun onKeepAliveChanged(a: DeviceUpdateActivity, pair: Pair<String?, KeepAliveViewModel.KeepAliveState>) =
            a.onKeepAliveChanged(pair)

        /**
         * Runs the timeout path at once, the same way the posted timeout would.
         */
        @JvmStatic
        fun onAppTimeOut(a: DeviceUpdateActivity) = a.timeoutRunnable.run()

        /**
         * Same effect as tapping tv_next.
         */
        @JvmStatic
        fun onNextClick(a: DeviceUpdateActivity) = a.onUserClick()
    }
}
