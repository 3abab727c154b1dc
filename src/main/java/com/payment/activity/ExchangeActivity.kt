/*
 * Lets the user type a redemption code, spaces it into groups of four while typing, and enables
 * the next button once at least sixteen non-space characters are present. submitExchangeCode sends
 * the code to the consume call. Only a server result of 0 that carries data chains into a detail
 * query. ExchangeCodeSubscriber receives that query's outcome on the main thread, opens
 * ExchangeDetailActivity on success and finishes this screen. The single subscribe field is shared
 * by the submit path, which replaces it, and onDestroy, which cancels it; failures and the detail
 * result are reported through reportEvent.
 */
package com.payment.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.payment.R
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtil
import com.belvovia.common.utils.StatusBarUtils
import com.ai.addx.model.ExchangeCode
import com.ai.addx.model.ExchangeCodeDetail
import com.ai.addx.model.ExchangeCodeId
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxnet.ApiClient
import com.ai.addxnet.HttpSubscriber
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_exchange_vip.*
import report.LiveReportHolder
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import util.ToastUtils

class ExchangeActivity : BaseToolBarActivity() {
    override fun getLayoutId2(): Int {
        return R.layout.fragment_exchange_vip
    }

    override fun getToolBarTitle(): String {
        return ""
    }

    /**
     * Holds the in-flight submission. Each submit unsubscribes the previous one before storing the
     * new one.
     */
    var subscribe: Subscription? = null

    override fun initView() {
        getMyToolBar().setTitle(R.string.get_coupon_bottom)
            .setOnLeftClickListener(ExchangeClickListener(this, 0))
            .setLeftDrawable(R.mipmap.ic_arrow_black).setBackgroundColor(0xFFF6F7F9.toInt())
        StatusBarUtils.setStatusBarColor(this, 0xFFF6F7F9.toInt())
        input_text.addTextChangedListener(object : TextWatcher {
            // Length before the current edit, which afterTextChanged uses to tell a one-character
            // deletion from other edits.
            var preLength = 0
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                preLength = s.length
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // A single character removed counts as a deletion and is not reformatted
                val isDel = preLength > s.length && preLength - s.length <= 1
                // Spaces are stripped before counting, so "ABCD EFGH IJKL MNOP" (19 characters)
                // counts as 16 and enables the button.
                next_btn.isEnabled = !TextUtils.isEmpty(input_text.text) &&
                        input_text.text.toString().trim().replace(" ", "").length >= 16
                if (!TextUtils.isEmpty(input_text.text) && !isDel) {
                    // Detached while the text is rewritten, because setText would otherwise call
                    // afterTextChanged again from inside itself. It is reattached on the last line
                    // of this block.
                    input_text.removeTextChangedListener(this)
                    val codeNoSpace = input_text.text?.toString()?.replace(" ", "") ?: ""
                    // Insert a space after every group of four characters
                    var result = ""
                    codeNoSpace.forEachIndexed { index, c ->
                        val char = c.toString()
                        // For "ABCDEFGH", indices 3 and 7 get a trailing space, giving "ABCD EFGH
                        // ". The trim below removes the final space.
                        result += if ((index + 1) % 4 == 0 && index > 0) "$char " else char
                    }
                    result = result.trim()
                    input_text.setText(result)
                    // The cursor goes to the end of the reformatted text, capped at 19, the length
                    // of sixteen characters plus three separating spaces.
                    input_text.setSelection(if (result.length <= 19) result.length else 19)
                    input_text.addTextChangedListener(this)
                }
            }
        })
        next_btn.setOnClickListener(ExchangeClickListener(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        subscribe?.unsubscribe()
    }

    companion object {

        /**
         * Shows the loading dialog and sends the code with spaces removed and uppercased using
         * Locale.US, so the result does not depend on the device locale.
         */
        fun submitExchangeCode(activity: ExchangeActivity) {
            activity.showLoadingDialog()
            activity.subscribe?.unsubscribe()
            activity.subscribe =
                ApiClient.getInstance().consumeExchangeCode(
                    ExchangeCode(
                        activity.input_text.text.toString().replace(" ", "")
                            .uppercase(Locale.US)
                    )
                ).onErrorResumeNext {
                    // A failed consume call becomes an empty stream after a toast and a report.
                    // The subscriber then gets only onCompleted, which dismisses the dialog and
                    // leaves the screen open.
                    LogUtils.d(activity.logTag, "onErrorResumeNext")
                    if (!NetworkUtil.isConnected(activity)) {
                        ToastUtils.showShort(R.string.phone_no_net)
                    } else {
                        ToastUtils.showShort(R.string.receive_fail)
                    }
                    reportEvent(activity, INITIAL_RESULT, it.message.toString())
                    return@onErrorResumeNext Observable.empty()
                }.flatMap {
                    LogUtils.d(activity.logTag, "flatMap")
                    // Non-zero codes are reported with INITIAL_RESULT and text such as
                    // "server_code_-9102" for -9102.
                    if (it.result != 0) {
                        reportEvent(activity, INITIAL_RESULT, "server_code_${it.result}")
                    }
                    when (it.result) {
                        0 -> {
                            ToastUtils.showShort(R.string.receive_scuess)
                            if (it.data != null) {
                                // The returned id is passed to queryExchangeCode, and that call's
                                // emission reaches doOnNext.
                                return@flatMap ApiClient.getInstance()
                                    .queryExchangeCode(ExchangeCodeId(it.data ?: ""))
                            }
                        }
                        -9101 -> ToastUtils.showShort(R.string.receive_fail)
                        -9102 -> ToastUtils.showShort(R.string.coupon_used)
                        -9103 -> ToastUtils.showShort(R.string.coupon_expire)
                        -9104 -> ToastUtils.showShort(R.string.request_frequent)
                        -9105 -> ToastUtils.showShort(R.string.add_camera_first)
                        else -> ToastUtils.showShort(R.string.receive_fail)
                    }

                    // Every other path, including result 0 with null data, completes without an
                    // item.
                    return@flatMap Observable.empty<ExchangeCodeDetail>()
                }
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ExchangeCodeSubscriber(activity))
        }

        class ExchangeCodeSubscriber(
            private val activity: ExchangeActivity
        ) : HttpSubscriber<ExchangeCodeDetail>() {

            /**
             * Reached by errors raised after the consume step, such as a failing detail query.
             * Unlike the consume-error path, it closes the screen.
             */
            override fun doOnError(e: Throwable?) {
                LogUtils.d(activity.logTag, "doOnError")
                reportEvent(activity, INITIAL_RESULT, e?.message.toString())
                activity.dismissLoadingDialog()
                activity.finish()
            }

            override fun onCompleted() {
                activity.dismissLoadingDialog()
                super.onCompleted()
            }

            @SuppressLint("UseRequireInsteadOfGet")
            override fun doOnNext(t: ExchangeCodeDetail) {
                // Only result 0 opens the detail screen with t.data as the "data" extra. The
                // activity finishes whatever the result.
                if (t.result == 0) {
                    val intent = Intent(activity, ExchangeDetailActivity::class.java)
                    intent.putExtra("data", t.data)
                    activity.startActivity(intent)
                }
                // The detail stage reports with result flag 1, while the consume stage uses
                // INITIAL_RESULT.
                reportEvent(activity, 1, "server_code_${t.result}")
                activity.dismissLoadingDialog()
                activity.finish()
            }
        }

        private const val INITIAL_RESULT = 0
        /**
         * Builds the segmentation for the endPos event key, adds the result flag as a string plus
         * the error text, and sends it.
         */
        private fun reportEvent(activity: ExchangeActivity, result: Int, errorInfo: String) {
            LiveReportHolder.get().reportEvent(
                LiveReportHolder.get().getSegmentation(LiveReportHolder.EventKeys.endPos).apply {
                    this.put("property_redeem_result", "${result}")
                    this.put("error_info", errorInfo)
                }
            )
        }
    }
}
