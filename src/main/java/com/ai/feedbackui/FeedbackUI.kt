/*
 * Launches the feedback screens. It either opens FeedbackActivity directly with a source tag, the
 * chosen question and an optional serial, or it picks between device selection and QR scanning
 * based on whether the device cache holds any devices. One shared instance is created lazily under
 * a lock. toQuestionScanOrSelectDeviceActivity hands off to toFeedbackSelectDevice when the cache
 * is non-empty.
 */
package com.ai.feedbackui

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.DeviceCacheManager
import com.ai.feedbackcore.Question
import com.ai.feedbackui.ui.FeedbackActivity
import com.ai.feedbackui.ui.ScanQrCodeActivity
import com.ai.feedbackui.ui.SelectionDeviceActivity

import java.util.ArrayList

import kotlin.LazyThreadSafetyMode

class FeedbackUI {

    companion object {
        /**
         * SYNCHRONIZED mode guarantees only one FeedbackUI is built even if several threads read
         * instance at once.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FeedbackUI() }
        @JvmStatic
        val instance: FeedbackUI by lazyInstance
    }

    fun openFeedbackPage(
        c: Activity,
        source: String,
        question: Question,
        sn: String?
    ) {
        c.startActivity(Intent(c, FeedbackActivity::class.java).apply {
            putExtra("FROM", source)
            putExtra("SELECTTION_QUESTION", question.valueString)
            // A null or empty serial leaves USERSN out entirely, so the receiver sees a missing
            // extra for "" too.
            if (sn.isNullOrEmpty().not()) {
                putExtra("USERSN", sn)
            }
        })
    }

    fun toFeedbackActivity(context: Context, sn: String?, question: Question? = null, source: String) {
        context.startActivity(Intent(context, FeedbackActivity::class.java).apply {
            if (sn.isNullOrEmpty().not()) {
                putExtra("USERSN", sn)
            }
            putExtra("FROM", source)
            // The question object itself is stored here, and may be null, whereas openFeedbackPage
            // stores its valueString under the same key.
            putExtra("SELECTTION_QUESTION", question)
        })
    }

    fun toFeedbackSelectDevice(
        context: Context,
        dataSourceBeanList: ArrayList<out DeviceBean>,
        question: Question
    ) {
        context.startActivity(Intent(context, SelectionDeviceActivity::class.java).apply {
            // An empty list omits DEVICE_BEAN_LIST rather than sending an empty one.
            if (dataSourceBeanList.isNotEmpty()) {
                putExtra("DEVICE_BEAN_LIST", dataSourceBeanList)
            }
            putExtra("SELECTTION_QUESTION", question)
        })
        LogUtils.d("FeedbackUI", "toFeedbackSelectDevice")
    }

    fun toQuestionScanOrSelectDeviceActivity(context: Context, checkPosition: Question, sn: String? = null){
        DeviceCacheManager.getInstance().getAll().let {
            // A null or empty cache means there is nothing to choose from, so the user goes
            // straight to scanning.
            if (it.isNullOrEmpty()){
                context.startActivity(Intent(context, ScanQrCodeActivity::class.java).apply {
                    putExtra("SELECTTION_QUESTION", checkPosition)
                    putExtra("EXTRA_FEEDBACK_DIRECT_JUMP_SCAN_DEVICE", true)
                    // FROM carries the serial when given, otherwise "FIRST".
                    putExtra("FROM", sn ?: "FIRST")
                })
            }else{
                toFeedbackSelectDevice(context, it, checkPosition)
            }
        }
    }
}
