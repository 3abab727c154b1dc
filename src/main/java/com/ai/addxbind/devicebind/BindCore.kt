package com.ai.addxbind.devicebind

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.a4x.ble.A4xBluetoothManager
import com.ai.addx.model.BindApResponse
import com.ai.addx.model.response.CheckBindResponse
import com.ai.addxbase.CoroutineDispatchers
import com.ai.addxbase.bluetooth.APSocketManager
import com.ai.addxbind.devicebind.base.BindCheckManager
import com.ai.addxbind.devicebind.base.BindState
import com.ai.addxbind.devicebind.bluetooth.BleDeviceSearcher
import com.ai.addxbind.devicebind.bluetooth.BleWifiManager
import com.ai.addxbind.devicebind.bluetooth.DeviceSearcher
import com.ai.addxbind.devicebind.model.BindDeviceModel
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class BindCore {
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * SupervisorJob keeps one failing child from cancelling the other jobs in this scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private var logJob: Job? = null

    class BindCheckSuccessListener(val continuation: CancellableContinuation<Unit>, val listener: BindCallback, private val bindCore: BindCore) :
        BindCheckManager.CheckSuccessListener {
        override fun onCheckSuccess(state: BindState, bindResult: CheckBindResponse.DataBean?) {
            // Once the continuation has been cancelled or completed, later check results are
            // dropped, so success or error is reported at most once per continuation.
            if (!continuation.isActive) {
                return
            }
            listener.onStepChange(state.result)
            if (listener is BindListener) {
                listener.onProcess(10102, Pair(state.result, bindResult?.opretionId))
            }
            // A null bindResult sets the stored operationId to null.
            BindCodeStore.bindDeviceInfo?.operationId = bindResult?.opretionId
            // Every state at or above DEVICE_INITED_OK counts as success. The success runnable
            // goes to the main thread, then GATT and the bind are stopped and the continuation is
            // cancelled, which makes later calls return at the check above.
            if (state.result >= BindState.DEVICE_INITED_OK.result) {
                bindCore.mainHandler.post(BindSuccessRunnable(bindResult, listener))
                A4xBluetoothManager.getInstance().closeGATT()
                bindCore.stopBind()
                continuation.cancel()
            }
            // The check loop is stopped before the error is reported; awaitBindDone runs on the
            // worker dispatcher, with its job kept in logJob.
            if (state.result == BindState.CAN_NOT_BIND.result) {
                BindCheckManager.instanceRef.get().stopBindCheckAndClearData()
                bindCore.logJob = bindCore.scope.launch(CoroutineDispatchers.worker()) {
                    bindCore.awaitBindDone()
                }
                bindCore.callbackError(listener, -10210, "the device is bound by others")
            }
            if (state.result == BindState.BIND_TIMEOUT.result) {
                BindCheckManager.instanceRef.get().stopBindCheckAndClearData()
                bindCore.logJob = bindCore.scope.launch(CoroutineDispatchers.worker()) {
                    bindCore.awaitBindDone()
                }
                bindCore.callbackError(listener, -10406, "loop check bind step timeout")
            }
        }
    }

    class WifiConnectCallback(
        private val scope: CoroutineScope,
        private val listener: BindCallback,
        private val apData: BindApResponse.DataBean,
        private val core: BindCore,
    ) :
        BleWifiManager.ConnectResultCallback {
        override fun onConnectSuccess() {
            // Results that arrive after the scope is cancelled are ignored.
            if (scope.isActive.not()) return

            if (listener is BindListener) {
                listener.onProcess(10101, apData.operationId)
            }
        }

        override fun onConnectFailed(reason: BleWifiManager.FailedReason) {
            if (scope.isActive.not()) return
            if (reason == BleWifiManager.FailedReason.WIFI_CONNECTED_TIMEOUT) {
                core.callbackError(listener, -10313, "wireless connected timeout : $reason")
            } else {
                core.callbackError(listener, -10312, "wireless connect failed : $reason")
            }
        }
    }

    class DeviceSearchCallback(
        private val scope: CoroutineScope,
        private val model: BindDeviceModel,
        private val core: BindCore,
        private val listener: BindCallback
    ) : DeviceSearcher.SearchListener {
        override fun onLoadedInfo(list: MutableList<BindDeviceModel>, model: BindDeviceModel?) {
        }

        override fun onChange(list: MutableList<BindDeviceModel>, data: BindDeviceModel) {
            Log.i("BindCore", "deviceBroadCastListener onChange")
            if (scope.isActive.not()) return
            // Only broadcasts for the device being bound are handled; bind states not listed below
            // are ignored.
            if (data.wirelessDevice?.userSn == model.wirelessDevice?.userSn) {
                when (data.wirelessDevice?.bindState) {
                    BleDeviceSearcher.BindState.PASSWORD_ERROR -> core.callbackError(listener,
                        -10203, "password error")
                    BleDeviceSearcher.BindState.NO_AP -> core.callbackError(listener,
                        -10204, "unable to find SSID")
                    BleDeviceSearcher.BindState.AUTH_ERROR -> core.callbackError(listener,
                        -10205, "Authentication method error")
                    BleDeviceSearcher.BindState.VERIFY_ERROR -> core.callbackError(listener,
                        -10207, "Verify error")
                    BleDeviceSearcher.BindState.DHCP_ERROR -> core.callbackError(listener,
                        -10206, "DHCP error")
                    BleDeviceSearcher.BindState.SERVER_TIMEOUT -> core.callbackError(listener,
                        -10208, "Server connection timeout")
                    else -> {}
                }
            }
        }
    }

    /**
     * Used as a cancellation handler: whatever the cause, null included, the pending AP send is
     * cancelled.
     */
    class SendApMessageCanceller(private val sendMessage: APSocketManager.CancelHandle) : (Throwable?) -> Unit {
        override fun invoke(cause: Throwable?) {
            sendMessage.cancel()
        }
    }
}
