/*
 * Runs an SD card format for one device and reports its progress to GlobalViewHelper. A one-second
 * interval is started first; it runs on the io scheduler and is observed on the main thread, and
 * each tick posts the UPDATING state. The format request is then sent through SDCardManager with a
 * callback that holds the ticker's subscription. That callback stops the ticker and reports
 * SUCCESS or FAILED. A success also posts an event on RxBus. The AP variant has no ticker and only
 * shows a toast on success.
 */
package com.ai.addxsettings.utils

import util.ToastUtils
import com.ai.addxbase.ResultListener
import com.ai.addxbase.SDCardManager
import com.ai.addxsettings.R
import com.ai.addxsettings.manager.GlobalViewHelper
import com.blankj.rxbus.RxBus
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SDCardFormatManager {

    companion object {
        /**
         * Single shared instance, created on first access under a synchronized lazy initializer.
         */
        val sInstance: SDCardFormatManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SDCardFormatManager()
        }
    }

    fun startSdcardFormat(serialNumber: String, onDeviceSleep: Runnable) {
        val countDown =
            Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // The ticker keeps posting UPDATING until one of the callback methods unsubscribes it;
        // nothing else stops it.
        val subscribe = countDown.subscribe {
            GlobalViewHelper.instance
                .updateView(
                    serialNumber,
                    GlobalViewHelper.UpdateType.TYPE_SD_CARD,
                    GlobalViewHelper.State.UPDATING,
                    null
                )
        }
        SDCardManager.sInstance.sdCardFormat(
            serialNumber,
            SdCardFormatCallback(
                subscribe,
                serialNumber,
                onDeviceSleep
            )
        )
    }

    private class SdCardFormatCallback(
        private val subscription: Subscription,
        private val serialNumber: String,
        private val onDeviceSleep: Runnable
    ) : ResultListener<String> {
        /**
         * For -2133, the if-expression yields true, so FAILED is posted once and onDeviceSleep
         * runs. For any other code it yields null, so the elvis operator posts FAILED a second
         * time.
         */
        override fun onError(errorCode: Int, e: String?) {
            subscription.unsubscribe()
            GlobalViewHelper.instance
                .updateView(
                    serialNumber,
                    GlobalViewHelper.UpdateType.TYPE_SD_CARD,
                    GlobalViewHelper.State.FAILED,
                    null
                )
            // -2133: the device is sleeping
            if (errorCode == -2133) {
                onDeviceSleep.run()
                true
            } else {
                null
            }
                ?: GlobalViewHelper.instance
                    .updateView(
                        serialNumber,
                        GlobalViewHelper.UpdateType.TYPE_SD_CARD,
                        GlobalViewHelper.State.FAILED,
                        null
                    )
        }

        override fun onSuccess(code: Int, msg: String, data: String?) {
            subscription.unsubscribe()
            GlobalViewHelper.instance
                .updateView(
                    serialNumber,
                    GlobalViewHelper.UpdateType.TYPE_SD_CARD,
                    GlobalViewHelper.State.SUCCESS,
                    null
                )
            // Posts an empty string under the tag "SD_FORMAT_SUCCESS" for RxBus subscribers
            // registered to that tag.
            RxBus.getDefault().post("", "SD_FORMAT_SUCCESS")
        }
    }

    /**
     * Updates no view state; the only feedback is the success toast from the callback below.
     */
    fun startAPSdcardFormat() {
        SDCardManager.sInstance.formateAPSdCard(ApSdCardFormatCallback())
    }

    private class ApSdCardFormatCallback : ResultListener<String> {
        override fun onError(errorCode: Int, e: String?) {
        }

        override fun onSuccess(code: Int, msg: String, data: String?) {
            ToastUtils.showShort(R.string.sd_card_format_success)
        }
    }
}
