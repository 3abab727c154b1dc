/*
 * Fills the bottom bar of a payment-free screen and reports pay tracking events from it.
 * initBottomViewWithData inflates the layout into the given root and stores the activity, fragment
 * and recommendation data. It also sets the buy button text and tags two views with track nodes.
 * setBottomPayButtonAndProductData, reportPayResult and getToBuyButton read those lateinit fields,
 * so calling any of them before init throws UninitializedPropertyAccessException. isProductReady
 * stays false until a String price has been applied.
 */
package com.a4x.payment.fragment

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.payment.R
import com.payment.activity.PaymentFreeActivity
import com.a4x.payment.activity.payment.PaymentFreeBottomView
import com.fennolor.paymentcore.ApiResult
import com.fennolor.paymentcore.PayManager
import com.a4x.paymentcore.track.payTrack
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import com.belvovia.common.utils.StringUtils
import com.ai.addx.model.response.cloudsave.ShouldReminderResponse
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseActivity

class BindTrackReporter() : PaymentFreeBottomView {
    private lateinit var tvToBuy: TextView
    private lateinit var tvDesc: TextView
    lateinit var activity: BaseActivity
    lateinit var fragment: PaymentFreeFragment

    lateinit var mRecommendProductData: ShouldReminderResponse.ShouldReminderData
    private var productReady = false


    override fun initBottomView(activity: PaymentFreeActivity, root: LinearLayout) {
        TODO("Not yet implemented")
    }

    override fun initBottomViewWithData(
        activity: BaseActivity,
        fragment: PaymentFreeFragment,
        mRecommendProductData: ShouldReminderResponse.ShouldReminderData,
        root: LinearLayout
    ) {
        // attachToRoot is true, so the inflated views join root and the findViewById calls below
        // can find them there.
        LayoutInflater.from(activity).inflate(R.layout.activity_payment_free_bottom_off, root, true)
        this@BindTrackReporter.mRecommendProductData = mRecommendProductData
        this@BindTrackReporter.activity = activity
        this@BindTrackReporter.fragment = fragment
        tvToBuy = root.findViewById<TextView>(R.id.tv_to_buy)
        tvDesc = root.findViewById<TextView>(R.id.tv_desc)
        // The layout's own button text is kept unless buttonFeatureGroup exists and GlobalSwap
        // returns a non-empty string for it.
        mRecommendProductData.recommendProductDO?.buttonFeatureGroup
            ?.let { active ->
                GlobalSwap.stringValue(active, activity)?.let {
                    if (it.isNotEmpty())
                        tvToBuy.text = it
                }
            }
        // The spmD values tag the button and the description separately, so tracking events from
        // each view can be told apart.
        Tracker.setTrackNode(tvToBuy, TrackNode("spmD" to "pay_button"))
        Tracker.setTrackNode(tvDesc, TrackNode("spmD" to "product_info"))

    }

    /**
     * Records a failed result: show_result is false, with the response code and message, followed
     * by the pairs spread from the fragment.
     */
    override fun reportPayResult(response: ApiResult<out Any>) {
        tvDesc.payTrack(
            "show_result" to false,
            "error_code" to response.code,
            "error_info" to response.message,
            *fragment.gettSoltIdAndSolutionId()
        )
    }

    override fun setBottomPayButtonAndProductData(textString: Any) {
        // Any non-String argument returns at once and leaves productReady unchanged.
        if (textString !is String) return
        // Picks the description template. V4 pay always uses the one-camera text. Otherwise the
        // all-cameras text is used unless recommendProduct reports it does not support all
        // cameras. A null recommendProduct falls to the default true, so it also gets the
        // all-cameras text.
        val shouldPrice = if (PayManager.get().isV4Pay) {

            GlobalSwap.resConfig(R.string.free_trial_1_cam_descr)
                .configWith(textString)
        } else {
            val all =
                mRecommendProductData.recommendProduct?.supportAllCamera() ?: true
            GlobalSwap.resConfig(
                if (all) {
                    R.string.free_trial_all_cams_descr
                } else {
                    R.string.free_trial_4_cams_descr
                }
            ).configWith(textString)
        }
        // If loading the font asset or building the typeface span throws, the fallback still
        // colours the price, just without the custom font.
        try {
            tvDesc.text = StringUtils.getColorTypefaceSpan(
                shouldPrice,
                textString,
                0xff333333.toInt(),
                Typeface.createFromAsset(activity.assets, "price_font.ttf")
            )
        } catch (e: Exception) {
            tvDesc.text = StringUtils.getSingleSpan(
                shouldPrice,
                textString,
                0xff333333.toInt()
            )
        }
        tvDesc.payTrack(
            "show_result" to true,
            *fragment.gettSoltIdAndSolutionId()
        )
        // This is set only after the text is shown, so isProductReady is false until the first
        // String call succeeds.
        productReady = true
    }


    override fun getToBuyButton(): View {
        return tvToBuy
    }

    override fun isProductReady(): Boolean {
        return productReady
    }

    override fun isYearlyProduct(): Boolean {
        return false
    }


}
