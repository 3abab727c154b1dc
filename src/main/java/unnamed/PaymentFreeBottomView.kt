/*
 * Builds and drives the bottom purchase bar of the free-trial payment screen. initBottomView
 * inflates the layout, keeps the activity and both text views, and sets the button label and
 * tracking node. A later String from setBottomPayButtonAndProductData fills the description and
 * marks the product ready for isProductReady. initBottomView must run first, because the other
 * overrides read the lateinit fields it assigns.
 */
package unnamed

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.belvovia.common.utils.StringUtils
import com.ai.addxbase.GlobalSwap
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import com.fennolor.paymentcore.ApiResult
import com.fennolor.paymentcore.PayManager
import com.payment.R
import com.payment.activity.PaymentFreeActivity
import com.a4x.payment.activity.payment.PaymentBottomView

class PaymentFreeBottomView: PaymentBottomView {

    private lateinit var tvToBuy: TextView
    private lateinit var tvDesc: TextView

    /**
     * 请求的产品数据是否ok
     */
    private var productReady = false

    lateinit var activity: PaymentFreeActivity


    /**
     * 初始化底部ui
     */
    override fun initBottomView(activity: PaymentFreeActivity, root: LinearLayout) {
        // attachToRoot is true, so the inflated views sit under root and are looked up there.
        LayoutInflater.from(activity).inflate(R.layout.activity_payment_free_bottom_off, root, true)
        this.activity = activity
        tvToBuy = root.findViewById<TextView>(R.id.tv_to_buy)
        tvDesc = root.findViewById<TextView>(R.id.tv_desc)

        // 底部按钮文案
        val toBuy = activity.mEnterData.recommendProductDO?.let {
            if (it.buttonFeatureGroup != null) {
                val btnStr = GlobalSwap.instance.stringValue(
                    it.buttonFeatureGroup,
                    activity
                )
                btnStr
            } else {
                null
            }
        }
        // toBuy is null without a recommended product or buttonFeatureGroup; then, or when it is
        // empty, the layout's own label stays.
        if (!toBuy.isNullOrEmpty()) {
            tvToBuy.text = toBuy
        }

        Tracker.setTrackNode(
            tvToBuy, TrackNode(
                "spmD" to "pay_button"
            )
        )
    }



    /**
     * Sends the failed load's code and message to the activity's tracker; nothing is sent when
     * mTracker is null.
     */
    override fun reportPayResult(response: ApiResult<*>) {
        activity.mTracker?.trackBootomProductLoadState(
            tvDesc,
            false,
            "error_code" to response.code,
            "error_info" to response.message,
        )
    }


    override fun getToBuyButton(): View? {
        return tvToBuy
    }


    override fun setBottomPayButtonAndProductData(textString: Any) {
        // Any non-String argument leaves the description unchanged and productReady false.
        if (textString is String) {

            // V4 pay uses the one-camera text; otherwise a product that does not support all
            // cameras gets the four-camera text, and a null product gets the all-cameras text.
            val descStr: String = if (PayManager.get().isV4Pay) {
                GlobalSwap.instance.resConfig(R.string.free_trial_1_cam_descr).configWith(textString)
            } else {
                val recommendProduct = activity.mEnterData.recommendProduct
                val strRes: Int = if (recommendProduct != null && !recommendProduct.supportAllCamera()) {
                    R.string.free_trial_4_cams_descr
                } else {
                    R.string.free_trial_all_cams_descr
                }

                GlobalSwap.instance.resConfig(strRes).configWith(textString)
            }
            // If loading price_font.ttf throws, the same coloured span is built without the custom
            // typeface.
            try {
                val typeface =
                    Typeface.createFromAsset(this.activity.assets, "price_font.ttf")
                tvDesc.text = StringUtils.getColorTypefaceSpan(
                    descStr, textString,
                    -0xcccccd, typeface
                )
            } catch (e: Exception) {
                tvDesc.text = StringUtils.getSingleSpan(descStr, textString, -0xcccccd)
            }

            activity.mTracker?.trackBootomProductLoadState(tvDesc, true)
            // Set only after the description is filled, and never reset here.
            productReady = true
        }
    }




    override fun isProductReady(): Boolean
        {
            return productReady
        }
    override fun isYearlyProduct(): Boolean
        {
            return false
        }

}
