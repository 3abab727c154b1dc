package com.a4x.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import app.device.model.ScanedBean
import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.ApiResult
import com.ai.addxbase.CoroutineDispatchers
import com.ai.addxbase.ResultListener
import com.ai.addxbase.contentprovider.MyApp
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

class A4xBluetoothManager {
    companion object {
        /**
         * Lazy initialisation is synchronised, so there is one instance per process.
         */
        val instance: A4xBluetoothManager by lazy {
            A4xBluetoothManager()
        }
    }

    private suspend fun connectA4xGATT(bleDevice: BluetoothDevice): Pair<BluetoothGatt?, A4xBluetoothManager?> =
        coroutineScope {
            // The connection attempts run on the main dispatcher.
            async(CoroutineDispatchers.main()) {
                connectWithRetry(bleDevice)
            }.await()
        }

    // Up to five attempts of at most 5 s each, waiting 1 s after every attempt.
    private suspend fun connectWithRetry(bleDevice: BluetoothDevice): Pair<BluetoothGatt?, A4xBluetoothManager?> {
        LogUtils.i("a4xBleManager", "connectGATT.....")
        val maxRetries = 5
        var retryCount = 0
        while (retryCount < maxRetries) {
            LogUtils.i("a4xBleManager", "connectGATT..... times：" + (retryCount))
            // A timed-out attempt yields null and counts as a failure.
            val gatt = withTimeoutOrNull(5000) {
                connectToDevice(MyApp.instance, bleDevice)
            }

            // The pause runs after every attempt, success included, so a connection is returned
            // about 1 s late, and giving up takes up to about 30 s.
            delay(1000)

            if (gatt != null) {
                // The second element is always the singleton, even when the connection fails.
                return Pair(gatt, instance)
            }

            retryCount++
        }

        return Pair(null, instance)
    }

    class ScanedBeanResultListener(
        private val continuation: CancellableContinuation<ApiResult<ScanedBean>>
    ) : ResultListener<ScanedBean> {
        override fun onError(i: Int, s: String?) {
            // After the first resume the continuation is no longer active, so a second or late
            // callback is dropped instead of resuming twice.
            continuation.takeIf { it.isActive }
                ?.resume(ApiResult.error(i, s ?: ""))
        }

        override fun onSuccess(i: Int, msg: String, o: ScanedBean?) {
            // A successful callback with a null bean throws here.
            continuation.takeIf { it.isActive }
                ?.resume(ApiResult.success(o!!))
        }
    }

    class ScanedBeanResultListenerAlt(
        private val continuation: CancellableContinuation<ApiResult<ScanedBean>>
    ) : ResultListener<ScanedBean> {
        override fun onError(i: Int, s: String?) {
            continuation.takeIf { it.isActive }
                ?.resume(ApiResult.error(i, s ?: ""))
        }

        override fun onSuccess(i: Int, msg: String, o: ScanedBean?) {
            continuation.takeIf { it.isActive }
                ?.resume(ApiResult.success(o!!))
        }
    }

    class IntegerResultListener(
        private val continuation: CancellableContinuation<ApiResult<Int>>
    ) : ResultListener<Int> {
        override fun onError(i: Int, s: String?) {
            continuation.takeIf { it.isActive }
                ?.resume(ApiResult.error(i, s ?: ""))
        }

        override fun onSuccess(i: Int, msg: String, integer: Int?) {
            // The result carries i, the first callback argument.
            continuation.takeIf { it.isActive }
                ?.resume(ApiResult.success(i))
        }
    }
}
