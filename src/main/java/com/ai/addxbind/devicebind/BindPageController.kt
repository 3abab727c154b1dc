/*
 * Keeps one shared controller that connects app pages to the device discovery and binding flow run
 * by BindCore. Discovery results and bind events from BindCore are passed on to every registered
 * listener. Bind events are also saved in BindStateInfo, so a page that registers after an event
 * still gets the latest outcome when it calls addBindListener. Call startBind after the pages that
 * need to follow the bind have registered, because it clears the saved state before a new attempt.
 */
package com.ai.addxbind.devicebind

import android.graphics.Bitmap
import com.belvovia.common.utils.LogUtils
import com.ai.addxbind.devicebind.bluetooth.BleWifiManager
import com.ai.addxbind.devicebind.model.BindDeviceModel
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.LazyThreadSafetyMode

class BindPageController {
    private val bindListeners = CopyOnWriteArraySet<BindListener>() //绑定有效页面的都可以收到

    /**
     * CopyOnWriteArraySet loops over a snapshot, so a listener can add or remove itself during a
     * callback without breaking the loop, and registering the same listener twice leaves one
     * entry.
     */
    private val discoverListeners = CopyOnWriteArraySet<DiscoverListener>()
    private var bindModel: BindDeviceModel? = null
    /**
     * Holds the latest bind event, which addBindListener replays to pages that register late.
     */
    private var bindStateInfo = BindStateInfo()

    companion object {
        private const val TAG = "BindPageController"

        // The lazy block uses SYNCHRONIZED mode, so only one controller is built even when several
        // threads call get() at the same time.
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BindPageController()
        }

        @JvmStatic
        fun get(): BindPageController {
            return instance
        }
    }

    /**
     * 开始发现设备
     */
    fun startDiscoverDevice() {
        // Any discovery already running is stopped first, so only the callback created here sends
        // results to discoverListeners.
        BindCore.getInstance().stopDiscoverDevice()
        BindCore.getInstance().discoverDevice(object : DiscoverCallback {
            override fun onDiscoverDevice(deviceModel: BindDeviceModel) {
                for (listener in discoverListeners) {
                    LogUtils.d(
                        TAG,
                        "onDiscoverDevice listener hash  " + listener.hashCode()
                    )
                    listener.onDiscoverDevice(deviceModel)
                }
            }

            override fun onDiscoverError(code: Int, msg: String) {
                for (listener in discoverListeners) {
                    LogUtils.d(
                        TAG,
                        "onDiscoverDevice listener hash  " + listener.hashCode()
                    )
                    listener.onDiscoverError(code, msg)
                }
            }

        })
    }

    fun addBindListener(listener: BindListener) {
        LogUtils.d(TAG, "addBindListener  hash : " + listener.hashCode())
        for (existing in bindListeners) {
            LogUtils.d(TAG, "mBindListener   " + existing.hashCode())
        }

        // The replay below goes only to the new listener, and only one saved event is sent, in
        // this order: success, then error, then step, then process. QR codes are never replayed.
        // For example, if a step and then a process event were saved, the late listener gets only
        // onStepChange.
        bindListeners.add(listener)
        if (bindStateInfo.bindSuccess != null) {
            bindStateInfo.bindSuccess?.let { listener.onSuccess(it.first, it.second) }
        } else if (bindStateInfo.bindError != null) {
            bindStateInfo.bindError?.let { listener.onError(it.first, it.second) }
        } else if (bindStateInfo.bindStep != null) {
            bindStateInfo.bindStep?.let { listener.onStepChange(it) }
        } else if (bindStateInfo.bindProcess != null) {
            bindStateInfo.bindProcess?.let { listener.onProcess(it.first, it.second) }
        }
    }


    fun addDiscoverListener(listener: DiscoverListener) {
        LogUtils.d(TAG, "addDiscoverListener  hash : " + listener.hashCode())
        for (existing in discoverListeners) {
            LogUtils.d(TAG, "mDiscoverListener   " + existing.hashCode())
        }

        // Discovery events are not saved, so a listener added here gets only the events that
        // arrive after it registers.
        discoverListeners.add(listener)
    }


    fun removeBindListener(listener: BindCallback) {
        bindListeners.remove(listener)
    }

    fun removeDiscoverListener(listener: DiscoverListener) {
        discoverListeners.remove(listener)
    }


    /**
     * 设置绑定中的设备
     */
    fun setBindModel(scanData: BindDeviceModel) {
        bindModel = scanData
        // The same model is also given to BleWifiManager, so the Bluetooth Wi-Fi path and this
        // controller work on the same device.
        BleWifiManager.INSTANCE.setCurrentItem(scanData)
    }


    /**
     * 开始绑定，会注册绑定回调
     */
    fun startBind(wifiName: String, wifiPwd: String, bindType: BindType, model: BindDeviceModel? = null) {
        // Clears the saved events from any earlier attempt, QR codes included, so a page that
        // registers now does not see an old success or error.
        stopBindCheck()
        LogUtils.d(TAG, "startBind bindType:$bindType")
        // A null model keeps the model already set, but the null value is still passed to
        // BindCore.startBind below.
        model?.apply {
            setBindModel(this)
        }
        // Only this one callback is registered with BindCore. Each method saves the event first
        // and then sends it to every page in bindListeners, so a page that registers in between
        // still gets the event.
        BindCore.getInstance().startBind(
            wifiName,
            wifiPwd,
            model,
            bindType,
            object : BindListener() {
                override fun onError(code: Int, msg: String) {
                    LogUtils.e(TAG, "onError code : $code , $msg")
                    bindStateInfo.setBindError(code, msg)
                    for (listener in bindListeners) {
                        LogUtils.d(TAG, "onError listener hash  " + listener.hashCode())
                        listener.onError(code, msg)
                    }
                }

                override fun onGenerateQrCode(
                    airkiss: Bitmap?,
                    ssidQr: Bitmap?,
                    encrypt: Bitmap?
                ) {
                    LogUtils.d(TAG, "onGenerateQrCode size  " + bindListeners.size)
                    bindStateInfo.setBindQRCode(airkiss, ssidQr, encrypt)
                    for (listener in bindListeners) {
                        LogUtils.d(TAG, "onGenerateQrCode listener hash  " + listener.hashCode())
                        listener.onGenerateQrCode(airkiss, ssidQr, encrypt)
                    }
                }

                override fun onProcess(code: Int, data: Any?) {
                    LogUtils.d(TAG, "onProcess code: $code")
                    bindStateInfo.setProcess(code,data)
                    for (listener in bindListeners) {
                        bindModel?.apply {
                            // Non-String or null data sets operationId to an empty string. This
                            // assignment runs inside the listener loop.
                            this.operationId = data as? String ?: ""
                        }
                        LogUtils.d(TAG, "onProcess listener hash  " + listener.hashCode())
                        listener.onProcess(code, data)
                    }
                }

                override fun onStepChange(code: Int) {
                    LogUtils.d(TAG, "onStepChange code: $code")
                    bindStateInfo.setBindStep(code)
                    for (listener in bindListeners) {
                        LogUtils.d(TAG, "onStepChange listener hash  " + listener.hashCode())
                        listener.onStepChange(code)
                    }
                }

                override fun onSuccess(code: Int, sn: String) {
                    bindStateInfo.setBindSuccess(code, sn)
                    for (listener in bindListeners) {
                        LogUtils.d(TAG, "onSuccess listener hash  " + listener.hashCode())
                        listener.onSuccess(code, sn)
                    }
                }
            })
    }

    /**
     * Gives Kotlin-property access to the same field that setBindModel writes. Unlike
     * setBindModel, this setter does not update BleWifiManager.
     */
    var mBindModel: BindDeviceModel?
        get() {
            return bindModel
        }
        set(mBindModel) {
            bindModel = mBindModel
        }

    /**
     * Assigning a new instance here replaces the state that later addBindListener calls replay.
     */
    var mBindStateInfo: BindStateInfo
        get() {
            return bindStateInfo
        }
        set(mBindStateInfo) {
            bindStateInfo = mBindStateInfo
        }

    fun stopBindCheck() {
        bindStateInfo.clear()
    }

    /**
     * Each setter except setProcess first calls resetWithoutQRCode. This means only one of step,
     * success or error is kept at a time, while the QR codes stay until clear() is called.
     */
    class BindStateInfo {
        var bindStep: Int? = null
        var bindSuccess: Pair<Int, String>? = null
        var bindError: Pair<Int, String>? = null
        /**
         * Always three entries, in this order: airkiss at index 0, ssidQr at 1, encrypt at 2.
         */
        var bindQRCode: Array<Bitmap?> = arrayOf(null, null, null)
        var bindProcess: Pair<Int, Any?>? = null

        fun clear() {
            resetWithoutQRCode()
            bindQRCode = arrayOf(null, null, null)
        }

        fun resetWithoutQRCode() {
            bindStep = null
            bindSuccess = null
            bindError = null
            bindProcess = null
        }

        fun setBindError(code: Int, msg: String) {
            resetWithoutQRCode()
            bindError = Pair(code, msg)
        }

        fun setBindQRCode(airkiss: Bitmap?, ssidQr: Bitmap?, encrypt: Bitmap?) {
            resetWithoutQRCode()
            bindQRCode[0] = airkiss
            bindQRCode[1] = ssidQr
            bindQRCode[2] = encrypt
        }

        fun setBindStep(code: Int) {
            resetWithoutQRCode()
            bindStep = code
        }

        fun setBindSuccess(code: Int, sn: String) {
            resetWithoutQRCode()
            bindSuccess = Pair(code, sn)
        }

        /**
         * Does not reset the other fields, so a process event can be kept next to a saved step,
         * success or error. In that case the replay order in addBindListener decides which one a
         * late listener sees.
         */
        fun setProcess(code: Int, data: Any?) {
            bindProcess = Pair(code, data)
        }
    }
}
