/*
 * Turns OTA status replies for one device into a (state, data) pair posted to the view model's
 * mOtaData. Errors, negative results and missing data post ERROR with an empty data object that
 * holds only the serial number. Status codes 0 to 5 map to START, UPDATE, INSTALLING, SUCCESS,
 * FAILED and TIME_OUT. The last three also call stopOta. Transfer progress fills 0 to 90 from byte
 * counts, and install progress is simulated from 90 to 99. That install step reads the state
 * already in mOtaData, so the order of replies decides the result.
 */
package com.ai.addxbase.mvvm

import android.os.SystemClock

import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.response.GetOtaStatueResponse
import com.ai.addxbase.BaseOtaListener
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.R
import com.alibaba.fastjson.JSON

import java.util.concurrent.TimeUnit

class OtaStatusCallback(
        private val viewModel: RxViewModel, private val serialNumber: String) :
    BaseOtaListener<GetOtaStatueResponse>() {
    override fun isNeedOtastatusProcess(): Boolean {
        return false
    }

    override fun onProcess(progress: Int) {}

    /**
     * A transport error posts ERROR with a fresh data object; only the serial number is filled in.
     */
    override fun onError(code: Int, msg: String?) {
        viewModel.mOtaData.value =
            Pair<RxViewModel.OtaState, GetOtaStatueResponse.OtaStatusData>(
                RxViewModel.OtaState.ERROR,
                GetOtaStatueResponse.OtaStatusData().apply {
                    serialNumber = this@OtaStatusCallback.serialNumber
                }
            )
    }

    override fun onSuccess(
        code: Int, msg: String, getOtaStatueResponse: GetOtaStatueResponse?) {
        if (getOtaStatueResponse == null) {
            LogUtils.e(viewModel.TAG, "otaStatus getOtaStatueResponse is null ")
            return
        }
        LogUtils.e(viewModel.TAG, "getOtaStatue = " + JSON.toJSONString(getOtaStatueResponse))
        // Any negative result posts ERROR, whatever its code; -2131 only adds the toast first.
        if (getOtaStatueResponse.result < 0) {
            // -2131: the poor-network toast is shown only once
            if (getOtaStatueResponse.result == -2131) {
                // The shown-once flag lives on mOtaInfo, so no toast appears while mOtaInfo is
                // null.
                viewModel.mOtaInfo?.let {
                    if (!it.isOfflineToastShown) {
                        it.isOfflineToastShown = true
                        AppToast.showShort(
                            GlobalSwap.instance
                                .resConfig(R.string.camera_poor_network_short)
                                .configDevice()
                        )
                    }
                }
            }
            viewModel.mOtaData.value =
                Pair<RxViewModel.OtaState, GetOtaStatueResponse.OtaStatusData>(
                    RxViewModel.OtaState.ERROR,
                    GetOtaStatueResponse.OtaStatusData()
                        .apply { serialNumber = this@OtaStatusCallback.serialNumber }
                )
            return
        }
        val statusData: GetOtaStatueResponse.OtaStatusData =
            getOtaStatueResponse.getData()
                ?: run {
                    viewModel.mOtaData.value =
                        Pair<RxViewModel.OtaState, GetOtaStatueResponse.OtaStatusData>(
                            RxViewModel.OtaState.ERROR,
                            GetOtaStatueResponse.OtaStatusData()
                                .apply { serialNumber = this@OtaStatusCallback.serialNumber }
                        )
                    return
                }
        // Any otaStatus outside 0..5 matches no branch, so nothing is posted and mOtaData keeps
        // its last value.
        when (getOtaStatueResponse.getData()?.otaStatus ?: -1) {
            0 -> {
                viewModel.mOtaData.value =
                    Pair<RxViewModel.OtaState, GetOtaStatueResponse.OtaStatusData>(
                        RxViewModel.OtaState.START, statusData)
            }
            1 -> {
                // Transfer fills 0..90 of the bar with integer division, e.g. 30 of 120 gives 2700
                // / 120 = 22. A zero totalSize, as at the very start of a download, gives 0.
                statusData.localDataProgress =
                    if (statusData.totalSize == 0) 0 else (statusData.transferredSize * 90 / statusData.totalSize)
                viewModel.mOtaData.value =
                    Pair<RxViewModel.OtaState, GetOtaStatueResponse.OtaStatusData>(
                        RxViewModel.OtaState.UPDATE, statusData)
            }
            2 -> {
                // Case 2 behaves differently depending on the previous state. After UPDATE,
                // installing starts at 90 and now becomes the local start time.
                if (viewModel.mOtaData.value?.first === RxViewModel.OtaState.UPDATE) {
                    LogUtils.d(viewModel.TAG, "start local progress")
                    statusData.localDataProgress = 90
                    statusData.localDataStartTime = SystemClock.elapsedRealtime()
                    viewModel.mOtaData.value =
                        Pair<RxViewModel.OtaState, GetOtaStatueResponse.OtaStatusData>(
                            RxViewModel.OtaState.INSTALLING, statusData)
                } else if (viewModel.mOtaData.value?.first ?: null
                    === RxViewModel.OtaState.INSTALLING
                ) {
                    updateLocalProgress(
                        statusData,
                        viewModel
                            .mOtaData
                            .value
                            ?.second
                            ?.localDataStartTime!!)
                    viewModel.mOtaData.value =
                        Pair<RxViewModel.OtaState, GetOtaStatueResponse.OtaStatusData>(
                            RxViewModel.OtaState.INSTALLING, statusData)
                } else if (viewModel.mOtaData.value == null) {
                    updateLocalProgress(
                        statusData,
                        SystemClock.elapsedRealtime() - TimeUnit.MINUTES.toMillis(1L))
                    viewModel.mOtaData.value =
                        Pair<RxViewModel.OtaState, GetOtaStatueResponse.OtaStatusData>(
                            RxViewModel.OtaState.INSTALLING, statusData)
                }
            }
            // SUCCESS keeps the full response data. The state is posted before stopOta is called.
            3 -> {
                viewModel.mOtaData.value =
                    Pair<RxViewModel.OtaState, GetOtaStatueResponse.OtaStatusData>(
                        RxViewModel.OtaState.SUCCESS, statusData)
                viewModel.stopOta()
            }
            // FAILED and TIME_OUT drop the response data and keep only the serial number, then
            // stop.
            4 -> {
                viewModel.mOtaData.value =
                    Pair<RxViewModel.OtaState, GetOtaStatueResponse.OtaStatusData>(
                        RxViewModel.OtaState.FAILED,
                        GetOtaStatueResponse.OtaStatusData()
                            .apply { serialNumber = this@OtaStatusCallback.serialNumber }
                    )
                viewModel.stopOta()
            }
            5 -> {
                viewModel.mOtaData.value =
                    Pair<RxViewModel.OtaState, GetOtaStatueResponse.OtaStatusData>(
                        RxViewModel.OtaState.TIME_OUT,
                        GetOtaStatueResponse.OtaStatusData()
                            .apply { serialNumber = this@OtaStatusCallback.serialNumber }
                    )
                viewModel.stopOta()
            }
        }
    }

    companion object {
        // Moves the installing progress from 90 to 99 over one minute after the local start time
        private fun updateLocalProgress(
            statusData: GetOtaStatueResponse.OtaStatusData, localDataStartTime: Long) {
            // The start time is written back onto statusData, so the next poll can pass it in
            // again.
            statusData.localDataStartTime = localDataStartTime
            val progressTime: Long = SystemClock.elapsedRealtime() - statusData.localDataStartTime
            val maxProgressTime = TimeUnit.MINUTES.toMillis(1L)
            if (progressTime >= maxProgressTime) {
                statusData.localDataProgress = 99
            } else if (progressTime in 1..maxProgressTime - 1) {
                // Worked example: 30 s elapsed gives 90 + 30000 * 9 / 60000 = 90 + 4 = 94, since
                // the division is on integers.
                statusData.localDataProgress = (90 + progressTime * 9 / maxProgressTime).toInt()
            } else {
                // Reached when zero or negative time has elapsed, such as a start time set just
                // now; progress stays at 90.
                statusData.localDataProgress = 90
            }
        }
    }
}
