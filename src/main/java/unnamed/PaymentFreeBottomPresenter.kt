/*
 * Builds the bottom purchase area of the free-plan payment screen, which offers one yearly product
 * as an original price set against a discounted price. initBottomView must run first, because it
 * stores the activity, the buy button and the product container that the other methods use.
 * setBottomPayButtonAndProductData reads a pair whose second item is a three-element list. It adds
 * one checked product row and marks the product ready. Both a successful load and a failed
 * response are reported through the activity's tracker against the product container.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.payment.R
import com.payment.activity.PaymentFreeActivity
import com.a4x.payment.activity.payment.PayFreeTracker
import com.a4x.payment.activity.payment.PaymentBottomView
import com.fennolor.paymentcore.ApiResult
import com.a4x.paymentcore.model.response.ProductList
import com.a4x.tracker_core.Tracker
import com.a4x.tracker_core.TrackNode
import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.GlobalSwap
import com.ai.guard.vicohome.weiget.view.CheckLinearLayoutContainer
import com.alibaba.fastjson.JSON
import com.google.android.material.checkbox.MaterialCheckBox

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.math.roundToInt

/**
 * 免费版支付页底部UI呈现器（年付产品，原价与优惠价对比展示）。
 */
class PaymentFreeBottomPresenter : PaymentBottomView {

    /** 购买按钮 */
    private lateinit var toBuyView: View
    /** 产品选项容器 */
    private lateinit var checkCloudll: CheckLinearLayoutContainer

    lateinit var activity: PaymentFreeActivity

    /**
     * Becomes true only after a product row has been added, so it stays false before data arrives
     * and when the data is rejected.
     */
    private var productReady = false

    override fun initBottomView(activity: PaymentFreeActivity, root: LinearLayout) {
        LayoutInflater.from(activity).inflate(R.layout.activity_payment_free_black5, root, true)
        this.activity = activity
        toBuyView = root.findViewById(R.id.tv_to_buy)
        checkCloudll = root.findViewById<View>(R.id.check_cloud_ll) as CheckLinearLayoutContainer
        Tracker.setTrackNode(toBuyView, TrackNode("spmD" to "pay_button"))
    }

    /**
     * Needs activity and checkCloudll from initBottomView. Records a failed product load with the
     * response code and message, and does nothing when the activity has no tracker.
     */
    override fun reportPayResult(response: ApiResult<*>) {
        val mTracker: PayFreeTracker? = activity.mTracker
        mTracker?.trackBootomProductLoadState(
            checkCloudll,
            false,
            "error_code" to response.code,
            "error_info" to response.message,
        )
    }

    /**
     * 根据产品数据填充底部UI：原价产品、优惠产品及计价方式，更新价格和节省百分比。
     *
     * @param textString 产品数据
     */
    override fun setBottomPayButtonAndProductData(textString: Any) {
        val pair = textString as? Pair<*, *> ?: return
        val list = pair.second as List<*>
        LogUtils.d("PaymentFreeActivity", "setDescriptionInfo list : " + JSON.toJSONString(list))
        // The list must hold, in this order, the regular product, the discount product and the
        // plan type; any other size leaves the UI unchanged.
        if (list.size != 3) return
        val regularProduct = list.first() as? ProductList ?: return
        val discountProduct = list.getOrNull(1) as? ProductList ?: return
        // 0 表示所有摄像头统一计价，否则按单个摄像头计价
        val planType = list.getOrNull(2) as Int
        checkCloudll.visibility = View.VISIBLE

        // A missing micro price becomes 1, so the divisor below is never zero. Example: a regular
        // price of 120,000,000 and a discount price of 84,000,000 give (120M − 84M) / 120M × 100 =
        // 30.
        val regularPriceMicro = regularProduct.priceMicro ?: 1L
        val discountPriceMicro = discountProduct.priceMicro ?: 1L
        val regularPrice = regularPriceMicro.toDouble()
        val savePercent = (regularPrice - discountPriceMicro) / regularPrice * 100
        var percent = 0
        // roundToInt throws on NaN, and the catch leaves the saving at 0.
        try {
            percent = savePercent.roundToInt()
        } catch (e: Exception) {
        }
        discountProduct.savePercentOfMontly = percent

        var discountMonthly = ""
        val view = LayoutInflater.from(activity).inflate(R.layout.item_payment_free_product_black5, null)
        view.layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
        )
        view.findViewById<MaterialCheckBox>(R.id.mc_item_check).isChecked = true

        // 年价折算成月价
        var regularMonthly = ""
        // Micros are divided by one million and then split over 12 months at two decimals,
        // rounding half up. For 120,000,000 micros and "$" this gives "$10.00". A null price gives
        // "0.00", and a failure leaves the string empty.
        try {
            val price = regularProduct.priceMicro?.let { (it / 1E06f).toString() } ?: "0"
            regularMonthly = "${regularProduct.currency}" +
                BigDecimal(price).divide(BigDecimal("12"), 2, RoundingMode.HALF_UP)
        } catch (e: Exception) {
        }
        try {
            val price = discountProduct.priceMicro?.let { (it / 1E06f).toString() } ?: "0"
            discountMonthly = "${discountProduct.currency}" +
                BigDecimal(price).divide(BigDecimal("12"), 2, RoundingMode.HALF_UP)
        } catch (e: Exception) {
        }

        // Plan type 0 picks the all-cameras wording and any other value picks the per-camera
        // wording. Both price strings are passed in so generatePriceText can find each one inside
        // the result.
        val monthlyText = if (planType == 0) {
            GlobalSwap.instance.resConfig(R.string.trial_all_cams_per_month).configWith(regularMonthly + discountMonthly)
        } else {
            GlobalSwap.instance.resConfig(R.string.trial_per_cam_per_month).configWith(regularMonthly + discountMonthly)
        }
        view.findViewById<TextView>(R.id.tv_item_price).text =
            generatePriceText(monthlyText, regularMonthly, discountMonthly)

        val regularYearly = "${regularProduct.currency}${regularProduct.currentPrice ?: "0"}"
        val discountYearly = "${discountProduct.currency}${discountProduct.currentPrice ?: "0"}"
        val yearlyText = if (planType == 0) {
            GlobalSwap.instance.resConfig(R.string.pay_all_cams_per_year_descr).configWith(regularYearly + discountYearly)
        } else {
            GlobalSwap.instance.resConfig(R.string.pay_per_cam_per_year_descr).configWith(regularYearly + discountYearly)
        }
        view.findViewById<TextView>(R.id.tv_item_yealy_price).text =
            generatePriceText(yearlyText, regularYearly, discountYearly)

        val savePercentText = view.findViewById<TextView>(R.id.save_percent_text)
        val savePercentOfMontly = discountProduct.savePercentOfMontly
        // The badge is made visible only for a positive saving; otherwise it keeps the layout's
        // own visibility.
        if (savePercentOfMontly != null) {
            val savePercentValue = savePercentOfMontly.toInt()
            if (savePercentValue > 0) {
                savePercentText.visibility = View.VISIBLE
                savePercentText.text =
                    GlobalSwap.instance.resConfig(R.string.save_discount).configWith("$savePercentValue%")
            }
        }
        // The row's tag is the discount product, not the regular one. The row is selected and
        // checked at index 0 before productReady is set and success is tracked.
        view.tag = discountProduct
        checkCloudll.addView(view)
        view.isSelected = true
        checkCloudll.check(0)
        productReady = true

        activity.mTracker?.trackBootomProductLoadState(checkCloudll, true)
    }

    override fun getToBuyButton(): View = toBuyView

    override fun isProductReady(): Boolean = productReady

    override fun isYearlyProduct(): Boolean = true

    companion object {
        /**
         * 原价加删除线并置灰，优惠价加深，两价格区间整体放大。
         */
        @JvmStatic
        private fun generatePriceText(text: String, oldPrice: String, newPrice: String): SpannableString {
            val spannableString = SpannableString(text)
            try {
                // The size span runs from the start of the old price to the end of the new price,
                // so the old price must come first in the text. The strikethrough and one fixed
                // color cover only the old price. If a price is missing, indexOf returns -1,
                // setSpan throws, and the text is returned with only the spans set before the
                // failure.
                val newStart = text.indexOf(newPrice)
                val oldStart = text.indexOf(oldPrice)
                val newEnd = newPrice.length + newStart
                spannableString.setSpan(RelativeSizeSpan(1.3f), oldStart, newEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(StrikethroughSpan(), oldStart, oldPrice.length + oldStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(ForegroundColorSpan(-6710629), oldStart, oldPrice.length + oldStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(ForegroundColorSpan(-13421773), newStart, newEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Exception) {
            }
            return spannableString
        }
    }
}
