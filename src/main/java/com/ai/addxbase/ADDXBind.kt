/*
 * Keeps the state of a device-binding flow in one shared BindBuilder held by the companion object,
 * and gives static getters and setters over it, including for Java callers. lanchBind replaces
 * that builder and then opens a blank activity by class name, but only for the three WIFI types or
 * LOCAL_AP; any other bind type is stored and starts nothing. A QR string can be stored and tied
 * to a view's long press, which passes it to the registered QrListener. unBindDevice reports the
 * start, then success or error, to an UnbindListener based on the server response.
 */
package com.ai.addxbase

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.annotation.VisibleForTesting
import com.belvovia.common.utils.ActivityStartUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.Utils
import com.ai.addx.model.response.BaseResponse
import com.ai.addxbase.util.AppFuntionHelper
import com.ai.addxnet.ApiClient
import subscriber.RxSubscribers

class ADDXBind private constructor(){
    interface BindCallback{
        fun onBindStart(sn: String)
        fun onBindCancel()
        fun onBindSccess(sn: String)
    }
    /**
     * Selects the flow; lanchBind acts only on WIFI_UNKNOWN, WIFI_AP, WIFI_QR and LOCAL_AP, and
     * isInSim4gBindFlow treats SIM4G and SIM4G_QR as one flow.
     */
    enum class BindType{
        LOCAL_AP, //本地ap设备
        WIFI_UNKNOWN,
        WIFI_AP,
        WIFI_QR,
        CABLE_AP,
        CABLE_QR,
        SIM4G,
        SIM4G_QR,
        BLUETOOTH
    }

    enum class BindTypeWifiAPSub{
        QRCODE,
        NORMAL
    }

    interface QrListener {
        fun getQrData(data: String)
    }

    interface UnbindListener{
        fun onStartUnBind(sn: String)
        fun onUnBindSuccess(sn: String)
        fun onUnbindError(sn: String)
    }

    companion object {
        enum class Type {
            START_BIND, FINISH_ALL, BLANK
        }

        val instance: ADDXBind by lazy(mode= LazyThreadSafetyMode.SYNCHRONIZED){ ADDXBind() }
        /**
         * Holds the last string given to setBindQr; both getBindQr and every long-press handler
         * read this field, so a later setBindQr changes what an earlier wired view hands over.
         */
        var mBitmapBase64Array: String? = null

        var mQrListener: QrListener? = null


        @JvmStatic
        fun getBindQr() = mBitmapBase64Array

        @JvmStatic
        fun setLongClickQrListener(listener:QrListener?){
            mQrListener = listener
        }

        @JvmStatic
        fun getBindSubType(): BindTypeWifiAPSub {
            return builder.subBindType
        }

        @JvmStatic
        fun getBindType(): BindType {
            return builder.bindType
        }

        @JvmStatic
        fun setBindQr(qrView: View?, qrBase64: String?) {
            mBitmapBase64Array = qrBase64
            LogUtils.d("ADDXBind","ADDXBind----setBindQr---view is null:${qrView == null}")
            // A long press hands the stored QR data to the registered listener
            qrView?.setOnLongClickListener {
                // The data is read when the press happens; returning true consumes the press even
                // when no data or listener is present.
                mBitmapBase64Array?.let { data -> mQrListener?.getQrData(data) }
                true
            }
        }

        @JvmStatic
        fun setBindSubType(bindFlow: BindTypeWifiAPSub){
            builder.subBindType = bindFlow
        }

        @JvmStatic
        fun setBindType(type: BindType){
            builder.bindType = type
        }

        @JvmStatic
        fun setInBindFlow(isInBind: Boolean) {
            builder.isInBindFlow = isInBind
        }

        @JvmStatic
        fun isInBindFlow() = builder.isInBindFlow

        @JvmStatic
        fun isInWifiAPBindFlow() = builder.bindType == BindType.WIFI_AP

        @JvmStatic
        fun isInBleWifiBindFlow() = builder.bindType == BindType.BLUETOOTH

        @JvmStatic
        fun isInCableAPBindFlow() = builder.bindType == BindType.CABLE_AP

        @JvmStatic
        fun isInCableQRBindFlow() = builder.bindType == BindType.CABLE_QR

        fun isInSim4gBindFlow() = builder.bindType == BindType.SIM4G || builder.bindType == BindType.SIM4G_QR

        @JvmStatic
        fun isInAPLocalBindFlow() = builder.bindType == BindType.LOCAL_AP

        @JvmStatic
        fun isInRebindFlow() = builder.isRebind

        @JvmStatic
        fun isInRegisterFlow() = builder.isRegister;

        /**
         * Every getter and setter here works on this one object; lanchBind swaps in a new builder,
         * so values set earlier through setBindType, setBindSubType or setInBindFlow are lost
         * unless the new builder carries them.
         */
        var builder: BindBuilder =
            BindBuilder()

        @VisibleForTesting
        var mSN: String? = null

        @JvmStatic
        fun lanchBind(context: Context) {
            // A fresh builder has bindType WIFI_UNKNOWN, so this overload always opens the blank
            // activity with bind_type_wifi true.
            lanchBind(context, BindBuilder())
        }

        @JvmStatic
        fun lanchBind(context: Context, builder: BindBuilder) {
            // Assigned before the type check, so an unhandled type such as CABLE_QR is still
            // reported by getBindType even though no activity starts.
            this.builder = builder
            if(builder.bindType == BindType.WIFI_UNKNOWN ||
                builder.bindType == BindType.WIFI_AP ||
                builder.bindType == BindType.WIFI_QR){
                startBlankBindActivity(context, true)
            } else if (builder.bindType == BindType.LOCAL_AP) {
                startBlankBindActivity(context, false)
            }
        }

        private fun startBlankBindActivity(context: Context, wifiBind: Boolean) {
            val intent = Intent()
            // The target is named only by string, so a missing or renamed activity fails only at
            // runtime in startActivity.
            intent.setClassName(context, "com.ai.addxbind.devicebind.ui.BlankFinishActivity")
            // The receiver gets the ordinal, for example 0 for START_BIND, so reordering Type
            // changes the value it sees.
            intent.putExtra("data", Type.START_BIND.ordinal)
            intent.putExtra("bind_type_wifi", wifiBind)
            context.startActivity(intent)
        }

        @JvmStatic
        fun jumpToUserChooseWifiPage(isAp: Boolean = false) {
            // The top activity serves both as the starting context and as the source of the
            // package the implicit intent is limited to.
            val context = Utils.getTopActivityExceptActivityDialog()
            val intent =
                Intent("action.USER_OPTION_WIFI_ACTIVITY").setPackage(context.packageName)
            intent.putExtra("IS_AP_DIRECT_CONNECT", isAp)
            ActivityStartUtils.startActivity(context, intent)
        }

        @JvmStatic
        fun unBindDevice(sn: String, listener: UnbindListener?){
            // Called synchronously before the request, so the listener sees the start before any
            // result.
            listener?.onStartUnBind(sn)
            ApiClient.getInstance()
                .unbindDevice(sn,
                    object : RxSubscribers.CallbackSubscriber<BaseResponse>(){
                        override fun doOnNext(baseResponse: BaseResponse?) {
                            // Only result 0 counts as success; a null response or any other code
                            // is reported as an error, the same as a thrown error.
                            if(baseResponse != null && baseResponse.result == 0){
                                listener?.onUnBindSuccess(sn)
                            } else {
                                listener?.onUnbindError(sn)
                            }
                        }

                        override fun doOnError(e: Throwable?) {
                            listener?.onUnbindError(sn)
                        }
                    }
                )
        }
    }


    class BindBuilder {
        /**
         * Computed each time a BindBuilder is built, so it reflects the helper's answer at that
         * moment.
         */
        var withChatEnable: Boolean = AppFuntionHelper.shouldShowChat()
        var bindCallBack: BindCallback? = null
        var callBackUrl: String? = null
        var isRebind: Boolean = false //绑定入口为重新绑定
        var isInBindFlow: Boolean = false
        var isRegister: Boolean = false
        var subBindType: BindTypeWifiAPSub = BindTypeWifiAPSub.NORMAL
        var enterSource: String = "unknown"
        var bindType: BindType = BindType.WIFI_UNKNOWN

        fun setBindTypeConfig(bindType: BindType): BindBuilder{
            this.bindType = bindType
            return this;
        }

        fun withBindCallback(bindCallBack: BindCallback): BindBuilder{
            this.bindCallBack = bindCallBack
            return this
        }

        fun withCallbackUrl(callBackUrl: String): BindBuilder{
            this.callBackUrl = callBackUrl;
            return this
        }

        fun withEnterSource(enterSource: String): BindBuilder{
            this.enterSource = enterSource
            return this;
        }


        fun setIsRebindFlow(rebind: Boolean): BindBuilder {
            this.isRebind = rebind
            return this
        }

        fun setIsRegisterFlow(isq: Boolean): BindBuilder {
            this.isRegister = isq
            return this
        }

    }
}
