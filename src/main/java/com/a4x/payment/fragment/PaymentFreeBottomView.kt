/*
 * Builds and drives the bottom purchase area of a free-trial payment screen.
 * initBottomViewWithData inflates the layout, binds the views, sets the button text and the trial
 * note, and attaches check listeners. setBottomPayButtonAndProductData then splits a product list
 * into two halves and fills one of three layouts picked by yearFeatureGroup: "1" uses a single
 * checkable list, while "2" and "3" use two containers shown one at a time and switched by a
 * segmented control. Each product row keeps its ProductList as its view tag, so the selection
 * getters read the checked row's tag from the container that the yearlyProduct flag points to.
 * Companion functions redraw checkboxes and update that flag when a row or tab changes, and the
 * getters return null until productReady is set at the end of product setup.
 */
package com.a4x.payment.fragment

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.StringUtils
import com.ai.a4xstandarddesign.segmented.SegmentedControlView
import com.ai.addx.model.response.cloudsave.ShouldReminderResponse
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.guard.vicohome.weiget.view.CheckLinearLayoutContainer
import com.alibaba.fastjson.JSON
import com.fennolor.paymentcore.ApiResult
import com.a4x.paymentcore.model.response.ProductList
import com.a4x.paymentcore.track.payTrack
import com.google.android.material.checkbox.MaterialCheckBox
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import com.payment.R
import app.list.model.ItemInfo
import com.payment.activity.PaymentFreeActivity
import com.a4x.payment.activity.payment.BottomABUI
import com.a4x.payment.utils.PaymentUIHelper
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt

/**
 * Implements BottomABUI; its lateinit view references exist only after initBottomViewWithData has
 * run.
 */
class PaymentFreeBottomView: BottomABUI {

    /**
     * Recommendation payload stored at init; its yearFeatureGroup decides which container
     * getSelectedProduct and getAb3UnlimitProduct read.
     */
    lateinit var mRecommendProductData: ShouldReminderResponse.ShouldReminderData

    lateinit var activity: BaseActivity

    lateinit var fragment: PaymentFreeFragment

    private lateinit var toBuyView: View

    private lateinit var tvToBuyTv: TextView

    private lateinit var tvBuyNoteTv: TextView

    private lateinit var checkCloudll: CheckLinearLayoutContainer

    /**
     * Wrapper around the month and year containers, made visible only for feature groups "2" and
     * "3".
     */
    private lateinit var checkCloudllAB: View

    private lateinit var checkCloudllABYear: CheckLinearLayoutContainer

    private lateinit var checkCloudllABMonth: CheckLinearLayoutContainer

    /**
     * Searched for the segmented tab control in groups "2" and "3".
     */
    private lateinit var productContentRoot: View

    /**
     * True when the selected product is one drawn with the yearly layout: index 0 of checkCloudll
     * in group "1", or checkCloudllABYear being the visible container in groups "2" and "3".
     */
    private var yearlyProduct:Boolean = false

    /**
     * Set only once setBottomPayButtonAndProductData reaches its end; its early returns leave this
     * false, so the selection getters return null.
     */
    private var productReady:Boolean = false

    companion object {
        @JvmStatic
        fun onSegmentTagSelectedFirst(it: PaymentFreeBottomView, selected: ItemInfo) {
            it.apply {
                when (selected.tag) {
                    0 -> {
                        toggleYearlyVisibility(true)
                    }
                    1 -> {
                        toggleYearlyVisibility(false)
                    }
                }
            }
        }

        @JvmStatic
        fun onSegmentTagSelectedSecond(it: PaymentFreeBottomView, selected: ItemInfo) {
            it.apply {
                when (selected.tag) {
                    0 -> {
                        toggleYearlyVisibility(true)
                    }
                    1 -> {
                        toggleYearlyVisibility(false)
                    }
                }
            }
        }

        @JvmStatic
        fun onYearCheckChanged(
            it: PaymentFreeBottomView,
            checkedId: Int
        ) {
            updateCheckedItems(it.checkCloudllABYear, checkedId)
        }

        @JvmStatic
        fun onMonthCheckChanged(
            it: PaymentFreeBottomView,
            checkedId: Int
        ) {
            updateCheckedItems(it.checkCloudllABMonth, checkedId)
        }

        @JvmStatic
        fun onCloudCheckChanged(it: PaymentFreeBottomView, checkedId: Int) {
            it.yearlyProduct = checkedId == 0
            updateCheckedItems(it.checkCloudll, checkedId)
        }

        /**
         * Treats checkedId as a child index: the matching row's checkbox is checked and tinted
         * with the theme color, and every other row is unchecked with its tint cleared. A
         * checkedId outside 0 until childCount leaves every row unchecked, and a row without
         * mc_item_check throws when assigned to the non-null checkbox.
         */
        private fun updateCheckedItems(llGroup: CheckLinearLayoutContainer, checkedId: Int) {
            for (i in 0 until llGroup.childCount) {
                val itemView = llGroup.getChildAt(i)
                val itemCheck: MaterialCheckBox = itemView.findViewById(R.id.mc_item_check)
                if (i == checkedId) {
                    itemCheck.isChecked = true
                    itemCheck.buttonTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            itemCheck.context,
                            R.color.theme_color
                        )
                    )
                } else {
                    itemCheck.isChecked = false
                    itemCheck.buttonTintList = null
                }
            }
        }

        // Percentage saved by the first price against twelve times the second one
        private fun calcSavePercent(c: Long, yearPrice: Long): Int {
            // Example: c 100 and yearPrice 10 give a baseline of 120 and (120 - 100) / 120 × 100 =
            // 16.67, rounded to 17; a c above the baseline gives a negative percent.
            val baseline = yearPrice.toDouble() * 12
            val save = (baseline.toDouble() - c.toDouble()).div(baseline).times(100)
            // When both inputs are 0 the division is 0/0, which is NaN, so roundToInt throws and 0
            // is returned.
            return try {
                save.roundToInt()
            } catch (e: Exception) {
                0
            }
        }
    }

    /**
     * Passing true shows the month container, hides the year container and sets yearlyProduct
     * false; INVISIBLE keeps the hidden container's space so the area does not change height.
     */
    private fun toggleYearlyVisibility(visible: Boolean) {
        yearlyProduct = !visible
        checkCloudllABMonth.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        checkCloudllABYear.visibility = if (visible) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Tab order fixes the tags the segment handlers test: the monthly title is tag 0 and the
     * yearly title is tag 1.
     */
    private fun buildTabItems(): ArrayList<ItemInfo> {
        val items: ArrayList<ItemInfo> = ArrayList<ItemInfo>()
        items.add(ItemInfo(GlobalSwap.string(R.string.monthly_tab_title, activity), 0))
        items.add(ItemInfo(GlobalSwap.string(R.string.yealy_tab_title, activity), 1))
        return items
    }

    @SuppressLint("InflateParams")
    private fun createProductView(productList: ProductList, yearPay: Boolean, productTitle: String?): View {
        val itemView: View
        if (yearPay) {
            itemView = LayoutInflater.from(activity).inflate(R.layout.item_payment_free_product_yealy, null)
            itemView.layoutParams = LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            if (productTitle.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.tv_item_title).text = getTabTitle(yearPay)
            } else {
                itemView.findViewById<TextView>(R.id.tv_item_title).text = productTitle
            }
            var priceText = ""
            try {
                // priceMicro is divided by 1,000,000 and then by 12 to two decimals, half up; for
                // example, 60,000,000 gives 60.0 / 12 = 5.00. A null priceMicro yields 0.00, and
                // if the BigDecimal parse fails priceText stays empty.
                priceText = "${productList.currency}${
                    BigDecimal((productList.priceMicro?.toFloat()?.let { (it / 1000000F).toString() } ?: "0")).divide(
                        BigDecimal("12"),
                        2,
                        RoundingMode.HALF_UP
                    )
                }"
            } catch (ignore: Exception) {
            }
            // deviceNum 1 and 0 use per-camera and all-cameras templates filled with the price;
            // any other count appends the per-month suffix to the price.
            val monthlyDesc = when (productList.deviceNum) {
                1 -> {
                    GlobalSwap.resConfig(R.string.trial_per_cam_per_month).configWith(priceText)
                }

                0 -> {
                    GlobalSwap.resConfig(R.string.trial_all_cams_per_month).configWith(priceText)
                }

                else -> {
                    "$priceText${GlobalSwap.string(R.string.per_month, activity)}"
                }
            }
            itemView.findViewById<TextView>(R.id.tv_item_price)
                .text = StringUtils.getScaleColorSpannableText(monthlyDesc, priceText, 1.3f, -0xcccccd)
            val yearPriceText = "${productList.currency}${productList.currentPrice ?: "0"}"
            // For device counts other than 0 and 1 the yearly line is the per-year string alone,
            // without yearPriceText.
            val yearlyDesc = when (productList.deviceNum) {
                1 -> {
                    GlobalSwap.resConfig(R.string.pay_per_cam_per_year_descr).configWith(yearPriceText)
                }

                0 -> {
                    GlobalSwap.resConfig(R.string.pay_all_cams_per_year_descr).configWith(yearPriceText)
                }

                else -> {
                    GlobalSwap.string(R.string.per_year, activity)
                }
            }
            itemView.findViewById<TextView>(R.id.tv_item_yealy_price).text = StringUtils.getScaleColorSpannableText(yearlyDesc, yearPriceText,1.3f, -0xcccccd)
            val savePercentTv: TextView = itemView.findViewById<TextView>(R.id.save_percent_text)
            // savePercentOfMontly is filled by calcSavePercent before rows are built; the badge is
            // made visible only for a positive value, otherwise the layout's own visibility stays.
            productList.savePercentOfMontly?.toInt()?.also {
                if (it > 0) {
                    savePercentTv.visibility = View.VISIBLE
                    savePercentTv.text = GlobalSwap.resConfig(R.string.save_discount).configWith("$it%")
                }
            }
            itemView.tag = productList
        } else {
            itemView = LayoutInflater.from(activity).inflate(R.layout.item_payment_free_product_monthly, null)
            itemView.layoutParams = LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            if (productTitle.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.tv_item_title).text = getTabTitle(yearPay)
            } else {
                itemView.findViewById<TextView>(R.id.tv_item_title).text = productTitle
            }
            // Monthly rows show currentPrice as given, or 0 when it is null.
            val priceText = "${productList.currency}${productList.currentPrice ?: "0"}"
            val monthlyDesc = when (productList.deviceNum) {
                1 -> {
                    GlobalSwap.resConfig(R.string.trial_per_cam_per_month).configWith(priceText)
                }

                0 -> {
                    GlobalSwap.resConfig(R.string.trial_all_cams_per_month).configWith(priceText)
                }

                else -> {
                    // For device counts other than 0 and 1 the text is the per-month string alone,
                    // without the price.
                    GlobalSwap.string(R.string.per_month, activity)
                }
            }
            itemView.findViewById<TextView>(R.id.tv_item_price)
                .text =
                StringUtils.getScaleColorSpannableText(monthlyDesc, priceText, 1.3f, -0xcccccd)
            itemView.tag = productList
        }
        return itemView
    }

    private fun getTabTitle(yearPay: Boolean): String {
        return if (yearPay) {
            GlobalSwap.string(R.string.yealy_tab_title, activity)
        } else {
            GlobalSwap.string(R.string.monthly_tab_title, activity)
        }
    }

    /**
     * Returns the checked row's product only in feature group "3", only after products are ready,
     * and only when it is the unlimited plan (deviceNum 0). The container read follows
     * yearlyProduct. It reads mRecommendProductData before the ready check, so
     * initBottomViewWithData must have run.
     */
    fun getAb3UnlimitProduct(): ProductList? {
        val group = mRecommendProductData.recommendProductDO?.yearFeatureGroup
        if (group == "3" && productReady) {
            val llGroup = if (yearlyProduct) checkCloudllABYear else {
                checkCloudllABMonth
            }
            // getChildAt gives null for an index out of range, so a container with no checked row
            // yields null.
            val view = llGroup.getChildAt(llGroup.checkedIndex)?.tag
            if (view is ProductList && view.deviceNum == 0) {
                return view
            }
        }
        return null
    }

    /**
     * Group "1" reads checkCloudll and groups "2" and "3" read the container matching
     * yearlyProduct; any other group, no checked row or a tag that is not a ProductList gives
     * null.
     */
    fun getSelectedProduct() : ProductList? {
        if (productReady) {
            when(mRecommendProductData.recommendProductDO?.yearFeatureGroup) {
                "1" -> {
                    val view = checkCloudll.getChildAt(checkCloudll.checkedIndex)?.tag
                    if (view is ProductList) {
                        return view
                    }
                }
                "2", "3" -> {
                    val llGroup = if (yearlyProduct) checkCloudllABYear else checkCloudllABMonth
                    val view = llGroup.getChildAt(llGroup.checkedIndex)?.tag
                    if (view is ProductList) {
                        return view
                    }
                }
            }
        }
        return null
    }

    override fun initBottomView(activity: PaymentFreeActivity, root: LinearLayout) {
        TODO("Not yet implemented")
    }

    override fun initBottomViewWithData(
        activity: BaseActivity,
        fragment: PaymentFreeFragment,
        mRecommendProductData: ShouldReminderResponse.ShouldReminderData,
        root: LinearLayout
    ) {
        // Inflated with attach set to true, so the lookups below search root itself.
        LayoutInflater.from(activity).inflate(R.layout.activity_payment_free_bottom_first, root, true)
        // These lateinit fields must be set here before setBottomPayButtonAndProductData or any
        // getter runs.
        this.mRecommendProductData = mRecommendProductData
        this.activity = activity
        this.fragment = fragment
        toBuyView = root.findViewById(R.id.tv_to_buy)
        tvToBuyTv = root.findViewById(R.id.tv_to_buy_tv)
        tvBuyNoteTv = root.findViewById(R.id.tv_buy_note_tv)
        checkCloudll = root.findViewById(R.id.check_cloud_ll)
        checkCloudllAB = root.findViewById(R.id.check_cloud_ll_ab)
        checkCloudllABYear = root.findViewById(R.id.check_cloud_ll_year)
        checkCloudllABMonth = root.findViewById(R.id.check_cloud_ll_month)
        checkCloudll = root.findViewById(R.id.check_cloud_ll)
        productContentRoot = root.findViewById(R.id.product_content_root)
        // The button label comes from the string resolved from buttonFeatureGroup; the layout's
        // default text stays when it is null or resolves to empty.
        mRecommendProductData.recommendProductDO?.buttonFeatureGroup?.also {
            GlobalSwap.stringValue(it,activity).apply {
                if (isNullOrEmpty().not()) {
                    tvToBuyTv.text = this
                }
            }
        }

        PaymentUIHelper.updateFreeTrialNote(
            mRecommendProductData.recommendProductDO?.freeTrialDay,
            tvBuyNoteTv
        )

        // Runs after updateFreeTrialNote, so a subscribed user ends with the note hidden whatever
        // that helper set.
        if (PaymentUIHelper.isSubscribed(mRecommendProductData.recommendProductDO)) {
            tvBuyNoteTv.visibility = View.GONE
        } else {
            tvBuyNoteTv.visibility = View.VISIBLE
        }
        Tracker.setTrackNode(toBuyView, TrackNode("spmD" to "pay_button"))
        // Each container gets its own PaymentTabListener with a distinct id (2, 3, 4); the
        // segmented controls built later use ids 0 and 1.
        checkCloudll.setOnCheckedChangeListener(PaymentTabListener(this, 2))
        checkCloudllABMonth.setOnCheckedChangeListener(PaymentTabListener(this, 3))
        checkCloudllABYear.setOnCheckedChangeListener(PaymentTabListener(this, 4))
    }

    override fun setBottomPayButtonAndProductData(textString: Any) {
        // Expects a Pair of ShouldReminderData and a List; any other argument returns at once,
        // while a Pair holding other types throws ClassCastException.
        val pair = (textString as? Pair<*, *>) ?: return
        val data = pair.first as ShouldReminderResponse.ShouldReminderData
        (pair.second as List<*>).run {
            // Fewer than three items returns before anything is built, leaving productReady false.
            if (this.size < 3) return
            LogUtils.d("PaymentFreeActivity", "setBottomPayButtonAndProductData list : ${JSON.toJSONString(this)}")
            // Splits the list in two: the first half is named yearly and the second half monthly.
            // For 5 items halfListLength is 2, so yearly holds indices 0–1 and monthly holds 2–4;
            // both are subList views of the same list.
            val halfListLength = this.size.div(2)
            val monthly = this.subList(halfListLength, this.size)
            val yearly = this.subList(0, halfListLength)

            // Picks the layout from the passed data's yearFeatureGroup, not from the stored
            // mRecommendProductData.
            when (data.recommendProductDO?.yearFeatureGroup) {
                "1" -> {
                    checkCloudll.visibility = View.VISIBLE
                    // A missing single-camera product returns early with productReady still false;
                    // the !! on priceMicro below throws if either price is null.
                    val monthlyPrice = (monthly.find {
                        it is ProductList && it.deviceNum == 1
                    } as? ProductList ) ?: return
                    val yearPrice = (yearly.find {
                        it is ProductList && it.deviceNum == 1
                    } as? ProductList ) ?: return
                    // The second-half price is compared against 12 times the first-half price, and
                    // the result is stored on the product that is later drawn with the yearly
                    // layout.
                    monthlyPrice.savePercentOfMontly = calcSavePercent(monthlyPrice.priceMicro!!, yearPrice.priceMicro!!)
                    // The first-half product is drawn with the monthly layout and the second-half
                    // one with the yearly layout; the yearly row is added first so it sits at
                    // index 0, matching onCloudCheckChanged.
                    val monthlyItem = createProductView(yearPrice, false, getTabTitle(false))
                    val yearlyItem =  createProductView(monthlyPrice, true, getTabTitle(true))
                    checkCloudll.addView(yearlyItem)
                    checkCloudll.addView(monthlyItem)
                    // If the first-half product is the default, the monthly-layout row at index 1
                    // is checked; otherwise the yearly-layout row at index 0 is checked.
                    if (yearPrice.productId == data.recommendProductDO?.defaultSelectedProductId) {
                        yearlyProduct = false
                        checkCloudll.check(1)
                    } else {
                        yearlyProduct = true
                        checkCloudll.check(0)
                    }
                }


                "2" -> {
                    checkCloudllAB.visibility = View.VISIBLE
                    val monthlyPrice = (monthly.find {
                        it is ProductList && it.deviceNum == 1
                    } as? ProductList ) ?: return
                    val yearPrice = (yearly.find {
                        it is ProductList && it.deviceNum == 1
                    } as? ProductList ) ?: return
                    monthlyPrice.savePercentOfMontly = calcSavePercent(monthlyPrice.priceMicro!!, yearPrice.priceMicro!!)
                    val monthlyItem = createProductView(yearPrice, false, GlobalSwap.string(R.string.gen2_product_name, activity))
                    val yearlyItem = createProductView(monthlyPrice, true, GlobalSwap.string(R.string.gen2_product_name, activity))
                    // showYearly is true when the first-half product is the default;
                    // toggleYearlyVisibility then shows the month container and tab 0, the monthly
                    // title, is selected, so tab and container agree.
                    val showYearly = yearPrice.productId == data.recommendProductDO?.defaultSelectedProductId
                    checkCloudllABMonth.addView(monthlyItem)
                    checkCloudllABYear.addView(yearlyItem)
                    // Each container holds one row here, so index 0 is checked in both and the
                    // visible container decides the product.
                    checkCloudllABMonth.check(0)
                    checkCloudllABYear.check(0)
                    toggleYearlyVisibility(showYearly)
                    productContentRoot.findViewById<SegmentedControlView>(R.id.top_scroller_view).run {
                        visibility = View.VISIBLE
                        addItems(buildTabItems())
                        setSelectedItem(if (showYearly) 0 else 1)
                        setOnSegItemClickListener(PaymentTabListener(this@PaymentFreeBottomView, 0))
                    }
                }

                "3" -> {
                    checkCloudllAB.visibility = View.VISIBLE
                    val monthlySingle = (monthly.find {
                        it is ProductList && it.deviceNum == 1
                    } as? ProductList ) ?: return

                    val yearlySingle = (yearly.find {
                        it is ProductList && it.deviceNum == 1
                    } as? ProductList ) ?: return
                    val monthlyUnlimit = (monthly.find {
                        it is ProductList && it.deviceNum == 0
                    } as? ProductList ) ?: return
                    val yearlyUnlimit = (yearly.find {
                        it is ProductList && it.deviceNum == 0
                    } as? ProductList ) ?: return
                    monthlySingle.savePercentOfMontly = calcSavePercent(monthlySingle.priceMicro!!, yearlySingle.priceMicro!!)
                    monthlyUnlimit.savePercentOfMontly = calcSavePercent(monthlyUnlimit.priceMicro!!, yearlyUnlimit.priceMicro!!)
                    val singleMonthlyItem = createProductView(yearlySingle, false, GlobalSwap.string(R.string.gen2_single_plan_title, activity))
                    val singleYearlyItem = createProductView(monthlySingle, true, GlobalSwap.string(R.string.gen2_single_plan_title, activity))
                    val unlimitMonthlyItem = createProductView(yearlyUnlimit, false, GlobalSwap.string(R.string.gen2_unlimited_plan_title, activity))
                    val unlimitYearlyItem = createProductView(monthlyUnlimit, true, GlobalSwap.string(R.string.gen2_unlimited_plan_title, activity))
                    // If either first-half product is the default, the month container and tab 0
                    // are shown.
                    val showYearly = (yearlySingle.productId == data.recommendProductDO?.defaultSelectedProductId) || (yearlyUnlimit.productId == data.recommendProductDO?.defaultSelectedProductId)
                    // Each container holds the single plan at index 0 and the unlimited plan at
                    // index 1; the unlimited row is preselected when its product is the default,
                    // so getAb3UnlimitProduct can return it.
                    checkCloudllABMonth.addView(singleMonthlyItem)
                    checkCloudllABMonth.addView(unlimitMonthlyItem)
                    if (yearlyUnlimit.productId == data.recommendProductDO?.defaultSelectedProductId) {
                        checkCloudllABMonth.check(1)
                    } else {
                        checkCloudllABMonth.check(0)
                    }
                    checkCloudllABYear.addView(singleYearlyItem)
                    checkCloudllABYear.addView(unlimitYearlyItem)
                    if (monthlyUnlimit.productId == data.recommendProductDO?.defaultSelectedProductId) {
                        checkCloudllABYear.check(1)
                    } else {
                        checkCloudllABYear.check(0)
                    }

                    toggleYearlyVisibility(showYearly)
                    productContentRoot.findViewById<SegmentedControlView>(R.id.top_scroller_view).run {
                        visibility = View.VISIBLE
                        addItems(buildTabItems())
                        setSelectedItem(if (showYearly) 0 else 1)
                        setOnSegItemClickListener(PaymentTabListener(this@PaymentFreeBottomView, 1))
                    }
                }
            }

            // Set for any group that reaches this point, including an unrecognised group that
            // built no rows, for which getSelectedProduct still returns null.
            productReady = true
            Tracker.setTrackNode(checkCloudll, TrackNode("spmD" to "product_info"))
            // The display event carries show_result plus the pairs from
            // fragment.gettSoltIdAndSolutionId, spread as extra arguments.
            payTrack(checkCloudll, "show_result" to true ,* fragment.gettSoltIdAndSolutionId())
        }
    }

    override fun reportPayResult(response: ApiResult<*>) {

    }

    /**
     * Accessing toBuyView before initBottomViewWithData throws, because the field is lateinit.
     */
    override fun getToBuyButton(): View {
        return toBuyView
    }

    override fun isProductReady(): Boolean {
        return productReady
    }

    /**
     * Reflects the latest default selection, row check or tab switch; see yearlyProduct for what
     * true means per group.
     */
    override fun isYearlyProduct(): Boolean {
        return yearlyProduct
    }

}
