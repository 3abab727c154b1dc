/*
 * Applies a 4G tier list response to Sim4GPlanActivity: it hides the loading dialog, shows any
 * non-empty product explanation, then branches on the result code. Code 0 enables the pay button,
 * sets the activity's freeTrial flag, picks the button label from it and pushes the recommended
 * products into the list UI. Codes 2010, 2020 and any other code disable the pay button. Code 2020
 * reveals the error text and tracks it, while the other failing codes show a network toast.
 */
package com.payment.activity

import android.view.View
import android.widget.TextView
import com.payment.R
import com.fennolor.paymentcore.ApiResult
import com.fennolor.paymentcore.ResultListener
import com.a4x.paymentcore.model.response.TierListResponseV4
import com.a4x.paymentcore.track.paySPMCTrack
import com.a4x.tracker_core.Tracker
import com.a4x.tracker_core.TrackNode
import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.GlobalSwap
import com.alibaba.fastjson.JSON
import util.ToastUtils

class Sim4GPlanResultListener(
    private val activity: Sim4GPlanActivity
) : ResultListener<TierListResponseV4.DataBean> {

    override fun onResult(resultCode: ApiResult<TierListResponseV4.DataBean>) {
        activity.dismissLoadingDialog()

        // The explanation is applied before the code is checked, so it still shows when the
        // response carries an error code.
        if (resultCode.data?.productExplain != null && resultCode.data?.productExplain?.isNotEmpty() == true) {
            activity.setProductExplainToUI(resultCode.data?.productExplain)
        }

        when (resultCode.code) {
            0 -> {
                LogUtils.d(
                    activity.logTag,
                    "SUCCESS " + JSON.toJSONString(if (resultCode.data == null) "" else resultCode.data)
                )
                activity.findViewByIdCached<TextView>(activity, R.id.tv_google_play_error).visibility = View.GONE
                activity.findViewByIdCached<TextView>(activity, R.id.go_pay)?.isEnabled = true
                // freeTrial is true only when tierReceive4G is explicitly false; null data or a
                // null field compares as not equal to false, which gives the subscribe-now label.
                activity.freeTrial = resultCode.data?.tierReceive4G == false

                activity.findViewByIdCached<TextView>(activity, R.id.go_pay)?.text =
                    if (activity.freeTrial)
                        GlobalSwap.string(R.string.seven_day_free_trial_btn, activity)
                    else
                        GlobalSwap.string(R.string.vip_subscribe_now, activity)

                // products is null when data is null, and setProductsListUI receives it as it is.
                activity.products = resultCode.data?.commendProduct4G
                activity.setProductsListUI(activity.products)
            }
            2010 -> {
                activity.dismissLoadingDialog()
                ToastUtils.showShort(R.string.network_low)
                // The tracking event is sent through a new View built from the activity context
                // rather than through a view on screen.
                paySPMCTrack(
                    View(activity.context),
                    "spmB" to "4g_vip_purchase_page",
                    "spmC" to "server_request_failed_toast"
                )
                // Hides the error text so that an earlier 2020 message does not stay visible
                // beside this toast.
                activity.findViewByIdCached<TextView>(activity, R.id.tv_google_play_error).visibility = View.GONE
                activity.findViewByIdCached<TextView>(activity, R.id.go_pay)?.isEnabled = false
            }
            2020 -> {
                activity.dismissLoadingDialog()
                activity.findViewByIdCached<TextView>(activity, R.id.go_pay)?.isEnabled = false
                activity.findViewByIdCached<TextView>(activity, R.id.tv_google_play_error).visibility = View.VISIBLE
                // Tags the error text view with a spmC node and then reports the 2020 error code
                // and info against that same view.
                Tracker.setTrackNode(
                    activity.findViewByIdCached<TextView>(activity, R.id.tv_google_play_error),
                    TrackNode("spmC" to "display_product_error")
                )
                paySPMCTrack(
                    activity.findViewByIdCached<TextView>(activity, R.id.tv_google_play_error),
                    "error_code" to 2020,
                    "error_info" to "payment_get_product_list_error"
                )
            }
            else -> {
                // Unknown codes show the toast but leave the error text's visibility as it was,
                // unlike 2010, which hides it.
                activity.dismissLoadingDialog()
                ToastUtils.showShort(R.string.network_low)
                activity.findViewByIdCached<TextView>(activity, R.id.go_pay)?.isEnabled = false
            }
        }
    }
}
