package com.a4x.payment.fragment

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.a4x.payment.activity.payment.BottomABUI
import com.a4x.paymentcore.track.payTrack
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import com.ai.addx.model.response.cloudsave.ShouldReminderResponse
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseActivity
import com.belvovia.common.utils.StringUtils
import com.fennolor.paymentcore.ApiResult
import com.fennolor.paymentcore.PayManager
import com.payment.R
import com.payment.activity.PaymentFreeActivity

/**
 * The plain bottom bar of the free-trial page (bottom A/B UI off): a buy button and one line
 * with the price of the recommended product. It is ready once the price text has arrived
 * (setBottomPayButtonAndProductData with a String) and never stands for a yearly product.
 */
class PaymentFreeNormalBottomView : BottomABUI {

    private lateinit var tvToBuy: TextView
    private lateinit var tvDesc: TextView

    private lateinit var activity: BaseActivity
    private lateinit var fragment: PaymentFreeFragment
    private lateinit var mRecommendProductData: ShouldReminderResponse.ShouldReminderData

    private var productReady = false

    override fun initBottomView(activity: PaymentFreeActivity, root: LinearLayout) {
        // The fragment sets this view up with initBottomViewWithData only.
    }

    override fun initBottomViewWithData(
        activity: BaseActivity,
        fragment: PaymentFreeFragment,
        mRecommendProductData: ShouldReminderResponse.ShouldReminderData,
        root: LinearLayout
    ) {
        LayoutInflater.from(activity).inflate(R.layout.activity_payment_free_bottom_off, root, true)
        this.activity = activity
        this.fragment = fragment
        this.mRecommendProductData = mRecommendProductData
        tvToBuy = root.findViewById(R.id.tv_to_buy)
        tvDesc = root.findViewById(R.id.tv_desc)
        // The layout's button text stays when there is no feature group or it resolves to "".
        mRecommendProductData.recommendProductDO?.buttonFeatureGroup?.also {
            GlobalSwap.stringValue(it, activity).apply {
                if (isNullOrEmpty().not()) {
                    tvToBuy.text = this
                }
            }
        }
        Tracker.setTrackNode(tvToBuy, TrackNode("spmD" to "pay_button"))
    }

    override fun setBottomPayButtonAndProductData(textString: Any) {
        // Only the price text (a String) is taken; anything else leaves the view as it is.
        if (textString !is String) return
        val strRes: Int = if (PayManager.get().isV4Pay) {
            R.string.free_trial_1_cam_descr
        } else {
            val recommendProduct = mRecommendProductData.recommendProduct
            if (recommendProduct != null && !recommendProduct.supportAllCamera()) {
                R.string.free_trial_4_cams_descr
            } else {
                R.string.free_trial_all_cams_descr
            }
        }
        val descStr: String = GlobalSwap.resConfig(strRes).configWith(textString)
        // Without the price font the same text gets a colour-only span.
        try {
            val typeface = Typeface.createFromAsset(activity.assets, "price_font.ttf")
            tvDesc.text = StringUtils.getColorTypefaceSpan(descStr, textString, -0xcccccd, typeface)
        } catch (e: Exception) {
            tvDesc.text = StringUtils.getSingleSpan(descStr, textString, -0xcccccd)
        }
        productReady = true
        Tracker.setTrackNode(tvDesc, TrackNode("spmD" to "product_info"))
        payTrack(tvDesc, "show_result" to true, *fragment.gettSoltIdAndSolutionId())
    }

    override fun reportPayResult(response: ApiResult<*>) {
        Tracker.setTrackNode(tvDesc, TrackNode("spmD" to "product_info"))
        payTrack(
            tvDesc,
            "show_result" to false,
            "error_code" to response.code,
            "error_info" to response.message,
            *fragment.gettSoltIdAndSolutionId()
        )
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
