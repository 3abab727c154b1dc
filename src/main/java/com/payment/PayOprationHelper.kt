/*
 * Drives a product purchase from picking a payment path to showing and tracking its outcome.
 * startListPayNormal picks the path: MoMo, a China pay-way dialog, or Google billing through
 * startGooglePay. startGooglePay starts a PayManager purchase and routes code 0 to
 * onVipListPaySuccess and code 3010 to onGooglePayError. The network-error dialog can verify the
 * order again, which leads back into the same two handlers. Both handlers clear the stored VIP SN
 * list, copy the activity's track node onto their dialog and report the dialog with payTrack.
 */
package com.payment

import app.prefs.AppPrefs
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.payment.activity.AwarenessActivity
import com.payment.activity.PaymentFreeActivity
import com.payment.activity.VipServiceActivity
import com.a4x.payment.fragment.CloudSaveFragment
import com.fennolor.paymentcore.ApiResult
import com.fennolor.paymentcore.OutcomeCallback
import com.fennolor.paymentcore.PayCode
import com.fennolor.paymentcore.PayManager
import com.fennolor.paymentcore.PayParams
import com.fennolor.paymentcore.PayResult
import com.fennolor.paymentcore.PayType
import com.fennolor.paymentcore.ResultListener
import com.a4x.paymentcore.track.PaymentTrack
import com.a4x.paymentcore.track.payTrack
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import com.a4x.tracker_core.Tracker.putReferrerTrackNode
import com.belvovia.common.ActivityLauncher
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.ProductBean
import com.ai.addx.model.response.ProductDescReponse
import com.ai.addx.model.response.TierListResponseV2
import com.ai.addx.model.response.cloudsave.ShouldReminderResponse
import com.ai.addxbase.AccountVipManager
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.addxbase.util.AppFuntionHelper
import com.ai.addxbase.util.PaymentUtil
import com.ai.addxbase.view.dialog.CustomLayoutDialog
import com.blankj.rxbus.RxBus
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class PayOprationHelper {

    /**
     * Told whether the free-pay activity returned RESULT_OK, as worked out in
     * startFreePayActivity.
     */
    interface PayResultListener {
        fun onPayResult(success: Boolean)
    }

    companion object {


        /**
         * Chooses the description list by productType: 0 uses common, 1 uses sub, 2 uses upgrade,
         * and any other type returns null. Each entry gets a leading dash and entries are split by
         * a blank line, so ["A","B"] becomes "-A\n\n-B". An empty list still yields "-", because
         * joinToString always adds the prefix.
         */
        @JvmStatic
        fun buildVipListDescText(
            productBean: ProductBean,
            descData: ProductDescReponse.ProductDescData,
            fromTierBean: TierListResponseV2.DataBean.TierBean?,
            toTierBean: TierListResponseV2.DataBean.TierBean?
        ): String? {

            return when (productBean.productType) {
                0 -> {
                    descData.common.joinToString(prefix = "-", separator = "\n\n-")
                }

                1 -> {
                    descData.sub.joinToString(prefix = "-", separator = "\n\n-")
                }

                2 -> {
                    // The escaped dollar signs keep ${fromTier}, ${toTier} and ${month} as literal
                    // placeholders instead of Kotlin templates. A missing tier bean replaces its
                    // placeholder with an empty string.
                    descData.upgrade.joinToString(prefix = "-", separator = "\n\n-")
                        .replace("\${fromTier}", fromTierBean?.subhead ?: "")
                        .replace("\${toTier}", toTierBean?.subhead ?: "")
                        .replace("\${month}", productBean.month)

                }

                else -> null
            }
        }


        /**
         * Shows a failure dialog for a Google purchase. A subCode of 4 gets the retry dialog that
         * verifies the order again; every other subCode, null included, gets a plain failure
         * dialog with only a close button.
         */
        fun onGooglePayError(
            activity: BaseActivity,
            resultCode: ApiResult<Int>,
            productId: String,
            google: PayType,
            price: String?,
            source: Int,
            trackParams: Array<out Pair<String, Any?>>? = null,
            callback: OutcomeCallback? = null
        ) {
            // Returns before building a dialog whose window belongs to an activity that is
            // finishing or destroyed.
            if (activity.isFinishing || activity.isDestroyed)
                return
            // Clears the stored VIP SN list, as onVipListPaySuccess also does, so both outcomes
            // leave it empty.
            AppPrefs.getInstance(activity).setVIPSNList(emptyList())
            // sub code 4 is a network failure: offer to verify the order again
            if (resultCode.subCode == 4) {
                // The cancel button is made visible only in this dialog, so the user can either
                // retry or give up.
                CustomLayoutDialog.Builder(activity)
                    .fullScrren(true)
                    .setInterruptBack()
                    .layout(R.layout.common_pop_dialog)
                    .text(
                        R.id.title_text,
                        GlobalSwap.string(R.string.network_error_alert_title, activity)
                    )
                    .text(
                        R.id.content_text,
                        GlobalSwap.string(R.string.network_error_alert_description, activity)
                    )
                    .text(
                        R.id.confirm,
                        GlobalSwap.string(R.string.please_retry, activity)
                    )
                    .setVisiable(R.id.cancel, View.VISIBLE)
                    .click(R.id.cancel, object : CustomLayoutDialog.ClickListener {
                        override fun onClick(v: View, dialog: Dialog) {
                            dialog.dismiss()

                        }
                    })
                    .click(R.id.confirm, object : CustomLayoutDialog.ClickListener {
                        override fun onClick(v: View, dialog: Dialog) {
                            // The coroutine runs in the activity's lifecycleScope, so it is bound
                            // to that activity's lifetime.
                            activity.lifecycleScope.launch {
                                dialog.dismiss()
                                // Verifies the order carried by the original failure. Code 0 goes
                                // to the success dialog and 3010 comes back into this function;
                                // any other code only dismisses the loading dialog.
                                PayManager.get().verifyOrder(resultCode.order, object : ResultListener<Int> {
                                    override fun onResult(verifyResult: ApiResult<Int>) {

                                        activity.dismissLoadingDialog()
                                        when (verifyResult.code) {
                                            0 -> {
                                                onVipListPaySuccess(activity, productId,
                                                    PayType.Google,
                                                    price,
                                                    source,
                                                    callback, trackParams
                                                )
                                            }

                                            3010 -> {
                                                // Calling this function again can show another retry
                                                // dialog when the new subCode is still 4. The cycle
                                                // ends when the user cancels or verification returns
                                                // some other code.
                                                onGooglePayError(
                                                    activity,
                                                    verifyResult,
                                                    productId,
                                                    PayType.Google,
                                                    price,
                                                    source,
                                                    trackParams,
                                                    callback
                                                )
                                            }
                                        }
                                    }
                                })
                            }



                        }
                    })
                    .show().window?.let { window ->
                        window.decorView?.let { dialog ->
                            Tracker.setTrackNode(dialog, Tracker.getTrackNode(activity.window.decorView))
                            // The decor view inherits the activity's track node and the root view
                            // gets its own spmC node, so events from this dialog carry the page
                            // context plus the alert name.
                            Tracker.setTrackNode(dialog.findViewById(R.id.root), TrackNode("spmC" to "network_error_alert"))
                            // productId.toIntOrNull() sends null for a non-numeric id here, while
                            // the plain failure branch below sends 0 instead.
                            dialog.findViewById<View>(R.id.root)
                                .payTrack(
                                    "pay_method" to google.name,
                                    "pay_product_id" to productId.toIntOrNull(),
                                    "pay_price" to price,
                                    "error_code" to resultCode.subCode,
                                    "error_info" to resultCode.message,
                                    *(trackParams?:emptyArray())
                                )
                        }
                    }

            } else {
                // This failure dialog has no retry action; its confirm button, labelled close,
                // only dismisses it.
                CustomLayoutDialog.Builder(activity)
                    .fullScrren(true)
                    .setInterruptBack()
                    .layout(R.layout.common_pop_dialog)
                    .text(
                        R.id.title_text,
                        GlobalSwap.string(R.string.payment_fail_alert_title, activity)
                    )
                    .text(
                        R.id.content_text,
                        GlobalSwap.string(R.string.payment_fail_alert_descr, activity)
                    )
                    .text(
                        R.id.confirm,
                        GlobalSwap.string(R.string.close_btn, activity)
                    )
                    .click(R.id.confirm, object : CustomLayoutDialog.ClickListener {
                        override fun onClick(v: View, dialog: Dialog) {
                            dialog.dismiss()
                        }
                    })
                    .show().window?.let { window ->
                        window.decorView?.let { dialog ->
                            Tracker.setTrackNode(dialog, Tracker.getTrackNode(activity.window.decorView))
                            Tracker.setTrackNode(dialog.findViewById(R.id.root), TrackNode("spmC" to "pay_failed_alert"))
                            // On a PaymentFreeActivity, the pairs from gettSoltIdAndSolutionId are
                            // spread in before the caller's trackParams; otherwise only the
                            // caller's pairs are added.
                            if (activity is PaymentFreeActivity) {
                                // Missing values get fixed defaults: an id of "abc" is sent as 0,
                                // a null price as "0" and a null subCode as -99999.
                                dialog.findViewById<View>(R.id.root)
                                    .payTrack(
                                        "pay_method" to google.name,
                                        "pay_product_id" to (productId.toIntOrNull()?:0),
                                        "pay_price" to (price?:"0"),
                                        "error_code" to (resultCode.subCode ?:-99999),
                                        "error_info" to resultCode.message,
                                        *activity.gettSoltIdAndSolutionId(),
                                        *(trackParams?:emptyArray())
                                    )
                            } else {
                                dialog.findViewById<View>(R.id.root)
                                    .payTrack(
                                        "pay_method" to google.name,
                                        "pay_product_id" to (productId.toIntOrNull()?:0),
                                        "pay_price" to (price?:"0"),
                                        "error_code" to (resultCode.subCode ?:-99999),
                                        "error_info" to resultCode.message,
                                        *(trackParams?:emptyArray())
                                    )
                            }
                        }
                    }
            }
        }

        /**
         * Shows the plan-activated dialog after a purchase or a successful re-verification. It
         * reports success to the caller and other listeners only when the user confirms.
         */
        fun onVipListPaySuccess(
            activity: BaseActivity,
            productId: String,
            google: PayType,
            price: String?,
            mSource: Int,
            outcomeCallback: OutcomeCallback? = null,
            pairs: Array<out Pair<String, Any?>>? = null
        ) {
            if (activity.isFinishing || activity.isDestroyed)
                return
            // Asks AccountVipManager to query VIP info for this activity; the same call is
            // repeated after the dialog is shown.
            AccountVipManager.get().queryVipInfoAutoCancel(activity)
            AppPrefs.getInstance(activity).setVIPSNList(emptyList())
            CustomLayoutDialog.Builder(activity)
                .fullScrren(true)
                .setInterruptBack()
                .layout(R.layout.common_pop_dialog)
                .text(
                    R.id.title_text,
                    GlobalSwap.string(R.string.plan_activated_alert_title, activity)
                )
                .text(
                    R.id.content_text,
                    GlobalSwap.string(R.string.plan_activated_alert_descr, activity)
                )
                .text(
                    R.id.confirm,
                    GlobalSwap.string(R.string.confirm, activity)
                )
                .click(R.id.confirm, object : CustomLayoutDialog.ClickListener {
                    // Only this click delivers the result. The callback gets a PayResult with
                    // PayCode.Success and code 0, then two RxBus events are posted under fixed
                    // tags with an empty Any payload, so subscribers react by tag alone.
                    override fun onClick(v: View, dialog: Dialog) {
                        dialog.dismiss()
                        outcomeCallback?.onResult(
                            PayResult(PayCode.Success, google,  0, "pay button click success")
                        )

                        RxBus.getDefault().post(Any(), "REFRESH_DEVICE_LIST")
                        RxBus.getDefault().post(Any(), "PAY_PURCHASE_SUCCESS")

                    }
                })
                .show().window?.let { window ->
                    window.decorView?.let { dialog ->
                        Tracker.setTrackNode(dialog, Tracker.getTrackNode(activity.window.decorView))
                        // This tracking setup matches onGooglePayError except for the alert name
                        // and the lack of error fields.
                        Tracker.setTrackNode(dialog.findViewById(R.id.root), TrackNode("spmC" to "pay_success_alert"))
                        // On a PaymentFreeActivity, the pairs from gettSoltIdAndSolutionId are
                        // spread in before the caller's pairs; a null price is sent as the number
                        // 0.
                        if(activity is PaymentFreeActivity){
                            dialog.findViewById<View>(R.id.root)
                                .payTrack(
                                    "pay_method" to google.name,
                                    "pay_product_id" to (productId.toIntOrNull()?:0),
                                    "pay_price" to (price?:0),
                                    *activity.gettSoltIdAndSolutionId(),
                                    *(pairs?:emptyArray())
                                )
                        }else{
                            dialog.findViewById<View>(R.id.root)
                                .payTrack(
                                    "pay_method" to google.name,
                                    "pay_product_id" to (productId.toIntOrNull()?:0),
                                    "pay_price" to (price?:0),
                                    *(pairs?:emptyArray())
                                )
                        }
                        // The product id is saved in app-wide prefs inside the window block, so it
                        // is stored only when show() returned a dialog with a window and a decor
                        // view.
                        AppPrefs.getInstance(MyApp.getInstance()).currentProductId = productId
                    }
                }

            AccountVipManager.get().queryVipInfoAutoCancel(activity)
        }

        @JvmStatic
        fun openPayPage(context: Activity, baseView: View?) {
            // Under v4 pay the flow opens AwarenessActivity; otherwise it opens the intent built
            // by CloudSaveFragment.buildIntent.
            val intent = if (PayManager.get().isV4Pay()) {
                 AwarenessActivity.buildIntent(context)
            } else {
                CloudSaveFragment.buildIntent(context)
            }
            // Attaches baseView as the referrer track node so the new page can attribute its
            // events; with a null baseView the intent is sent without one.
            baseView?.let { intent.putReferrerTrackNode(it) }
            context.startActivity(intent)
        }


        /**
         * Both branches of the isChinaPay check call startFreePayActivity with the same arguments.
         */
        fun showFreePayPage(
            context: Activity,
            listener: PayResultListener? = null,
            @PaymentTrack.PaymentSource mSource: Int,
            data: ShouldReminderResponse.ShouldReminderData? = null
        ) {
            if (AppFuntionHelper.isChinaPay()) {
                startFreePayActivity(context,listener,mSource,data)
            }else{
                startFreePayActivity(context,listener,mSource,data)
            }
        }

        private fun startFreePayActivity(
            context: Activity,
            listener: PayResultListener?,
            @PaymentTrack.PaymentSource mSource: Int,
            data: ShouldReminderResponse.ShouldReminderData?
        ) {
            // Logs the recommended product id, which reads "null" when data or its
            // recommendProduct is absent.
            data?.recommendProduct?.productId.let {
                LogUtils.d("PayHelper","pay data freeProductId :$it")
            }
            // ActivityLauncher sends the result to the lambda. The listener gets true only for
            // RESULT_OK; a cancelled or null result gives false.
            ActivityLauncher.newInstance(context).startActivityForResult(
                PaymentFreeActivity.buildIntent(
                    context,
                    mSource,
                    data
                )
            ) { result ->
                listener?.onPayResult(
                    result?.resultCode == Activity.RESULT_OK
                )
            }
        }

        /**
         * Starts a Google purchase with a loading dialog. The PayManager result then goes to the
         * success dialog on code 0 or the error dialog on code 3010.
         */
        fun startGooglePay(
            context: BaseActivity,
            productId: String,
            subscriptionGroupId: String?,
            isSubscription: Boolean,
            @PaymentTrack.PaymentSource mSource: Int,
            price: String?,
            callback: OutcomeCallback? = null,
            pairs: Array<out Pair<String, Any?>>? = null
        ) {
            // The loading dialog is dismissed inside the result listener, except when the activity
            // is finishing or destroyed by then.
            context.showLoadingDialog()
            // PayParams gets the Google pay type, the subscription group id, the subscription flag
            // and the product id.
            PayManager.get().startPay(context
                ,mSource
                , PayParams.create(
                    PayType.Google,
                    subscriptionGroupId,
                    isSubscription, productId
                ), object :ResultListener<Int>{
                    override fun onResult(result: ApiResult<Int>) {
                        if (context.isFinishing || context.isDestroyed)
                            return

                        context.dismissLoadingDialog()
                        // Codes other than 0 and 3010 dismiss the loading dialog but show no
                        // outcome dialog and never call the callback.
                        when (result.code) {
                            0 -> {
                                onVipListPaySuccess(context, productId,
                                    PayType.Google,
                                    price,
                                    mSource,
                                    callback,
                                    pairs)
                            }

                            3010 -> {
                                onGooglePayError(context,
                                    result,
                                    productId,
                                    PayType.Google,
                                    price,
                                    mSource,
                                    pairs,
                                    callback
                                )
                            }
                        }
                    }

                })
        }

        /**
         * Runs exactly one payment path. The MoMo check comes first, then the China check, and
         * Google billing is used when neither applies.
         */
        fun startListPayNormal(
            context: BaseActivity,
            selectProduct: ProductBean,
            callback: OutcomeCallback? = null,
        ) {
            if (AppFuntionHelper.isMoMoPay()) {
                // The MoMo request carries the product id as a string and the current price with
                // isMomoPayCheck set to false; parsePaymentInfo takes it from there.
                val momoData = PaymentUtil.PaymentData().apply {
                    paymentId = selectProduct.productId.toString()
                    isMomoPayCheck = false
                    price = selectProduct.currentPrice
                }
                PaymentUtil.parsePaymentInfo(context, momoData)
            } else if (AppFuntionHelper.isChinaPay()) {
                // the callback needs the dialog, which only exists once it has been built
                val payDialogRef = Ref.ObjectRef<PayWayDialog>()
                // PayResultCallback gets the reference rather than the dialog, because the dialog
                // cannot exist before its own callback argument is built.
                val payDialog: PayWayDialog =
                    PayWayDialog(
                        context,
                        selectProduct,
                        PayResultCallback(
                            context,
                            payDialogRef,
                            context,
                            selectProduct,
                            callback,
                            null
                        )
                    )
                // The reference must be filled before show(), so that any callback fired from the
                // shown dialog sees a non-null element.
                payDialogRef.element = payDialog
                payDialog.show()
            } else {
                // productType 1 is treated as a subscription and the source is 0. The price string
                // is currency followed by currentPrice, so "USD" and "4.99" give "USD4.99".
                startGooglePay(
                    context,
                    selectProduct.productId.toString(),
                    selectProduct.subscriptionGroupId,
                    selectProduct.productType == 1,
                    0,
                    selectProduct.currency + selectProduct.currentPrice,
                    object : OutcomeCallback {
                        override fun onResult(result: PayResult) {
                            // After a successful v4 purchase, VipServiceActivity is opened with
                            // this window as its referrer and the current activity finishes. A
                            // failure, or a purchase outside v4 pay, leaves the current page open.
                            if (result.isSuccess && PayManager.get().isV4Pay()) {
                                context.startActivity(
                                    Intent(
                                        context,
                                        VipServiceActivity::class.java
                                    ).putReferrerTrackNode(
                                        context.window.decorView
                                    )
                                )
                                context.finish()
                            }
                        }
                    })
            }
        }
    }
}
