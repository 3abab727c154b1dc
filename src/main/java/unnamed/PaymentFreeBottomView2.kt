/*
 * Builds and drives the bottom purchase panel of PaymentFreeActivity: it inflates the layout,
 * fills in the buy button text, and later turns a product list into selectable monthly and yearly
 * product cards. initBottomView must run first, because it sets activity and every lateinit view
 * that the other methods use. setBottomPayButtonAndProductData then picks one of three layouts
 * from recommendProductDO.yearFeatureGroup and sets the default selection. The check listeners and
 * the segmented tab keep yearlySelected and the checked boxes in step with the user's choice.
 * getSelectedProduct, getAb3UnlimitProduct and isYearlyProduct read that shared state back, so
 * they only return data once productReady is set.
 */
package unnamed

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
import com.ai.guard.vicohome.weiget.view.CheckLinearLayoutContainer
import com.alibaba.fastjson.JSON
import com.fennolor.paymentcore.ApiResult
import com.a4x.paymentcore.model.response.ProductList
import com.google.android.material.checkbox.MaterialCheckBox
import com.payment.R
import com.payment.activity.PaymentFreeActivity
import com.a4x.payment.activity.payment.PaymentBottomView
import com.a4x.payment.utils.PaymentUIHelper
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt

class PaymentFreeBottomView2 : PaymentBottomView {

    /**
     * Set in initBottomView and used for inflating views, resolving strings and reaching
     * mEnterData and mTracker, so no other member may run before initBottomView.
     */
    lateinit var activity: PaymentFreeActivity
    /**
     * True when the yearly product or container is the current choice; isYearlyProduct returns it,
     * and getSelectedProduct uses it for groups "2" and "3" to decide which container to read.
     */
    private var yearlySelected: Boolean = false
    /**
     * Becomes true only after setBottomPayButtonAndProductData gets past every early return, and
     * it gates both product getters.
     */
    private var productReady: Boolean = false

    private lateinit var toBuyView: View
    private lateinit var buyNoteTextView: TextView
    private lateinit var toBuyTextView: TextView

    private lateinit var planCheckContainer: CheckLinearLayoutContainer
    private lateinit var monthlyCheckContainer: CheckLinearLayoutContainer
    private lateinit var yearlyCheckContainer: CheckLinearLayoutContainer
    private lateinit var abContainerView: View
    private lateinit var productContentRoot: View

    /**
     * The layout is inflated with attachToRoot true, so every later findViewById is done on root
     * and finds the newly added children.
     */
    override fun initBottomView(activity: PaymentFreeActivity, root: LinearLayout) {
        LayoutInflater.from(activity).inflate(R.layout.activity_payment_free_bottom_first, root, true)
        this.activity = activity
        toBuyView = root.findViewById(R.id.tv_to_buy)
        toBuyTextView = root.findViewById(R.id.tv_to_buy_tv)
        buyNoteTextView = root.findViewById(R.id.tv_buy_note_tv)
        planCheckContainer = root.findViewById(R.id.check_cloud_ll)
        abContainerView = root.findViewById(R.id.check_cloud_ll_ab)
        yearlyCheckContainer = root.findViewById(R.id.check_cloud_ll_year)
        monthlyCheckContainer = root.findViewById(R.id.check_cloud_ll_month)
        planCheckContainer = root.findViewById(R.id.check_cloud_ll)
        productContentRoot = root.findViewById(R.id.product_content_root)

        //根据recommendProductDO的值，设置文案
        val buttonFeatureGroup = activity.mEnterData.recommendProductDO?.let {
            it.buttonFeatureGroup?.let {
                GlobalSwap.stringValue(it, activity)
            }
        }
        PaymentUIHelper.updateFreeTrialNote(activity.mEnterData.recommendProductDO?.freeTrialDay, buyNoteTextView)
        if(!buttonFeatureGroup.isNullOrEmpty()){
            toBuyTextView.text = buttonFeatureGroup
        }
        // The raw buttonFeatureGroup key is compared here, not the resolved text, so the note is
        // hidden only for that exact key.
        if(activity.mEnterData.recommendProductDO?.buttonFeatureGroup == "subscribe_btn"){
            buyNoteTextView.visibility = View.GONE
        } else {
            buyNoteTextView.visibility = View.VISIBLE
        }
        Tracker.setTrackNode(toBuyView, TrackNode("spmD" to "pay_button"))
        //点击事件处理
        planCheckContainer.setOnCheckedChangeListener { onPlanCheckChanged(this, it) }
        monthlyCheckContainer.setOnCheckedChangeListener { onMonthlyCheckChanged(this, it) }
        yearlyCheckContainer.setOnCheckedChangeListener { onYearlyCheckChanged(this, it) }
    }

    override fun getToBuyButton(): View {
        return toBuyView
    }

    /**
     * Expects a Pair whose first is a ShouldReminderData and whose second is a list; anything that
     * is not a Pair returns quietly. A first element of another type throws ClassCastException.
     */
    override fun setBottomPayButtonAndProductData(textString: Any) {
        val result = textString as? Pair<*, *> ?: return
        val data = result.first as ShouldReminderResponse.ShouldReminderData
        val list = result.second as List<*>
        // A list with fewer than 3 entries leaves the panel empty and productReady false.
        if(list.size < 3){
            return
        }
        LogUtils.d("PaymentFreeActivity", "setDescriptionInfo list : "+JSON.toJSONString(list))
        // The list is split at size / 2: the first half holds monthly items and the second half
        // yearly ones. For example, size 4 gives monthly indices 0 to 1 and yearly 2 to 3, and
        // size 3 gives monthly [0] and yearly [1, 2].
        val yearlyProductList = list.subList(list.size / 2, list.size)
        val monthlyProductList = list.subList(0, list.size / 2)
        when(data.recommendProductDO?.yearFeatureGroup){
            "1" -> {
                //相同设备年月主推
                planCheckContainer.visibility = View.VISIBLE
                // When either the yearly or the monthly item with deviceNum 1 is missing, the
                // method returns before productReady is set, although the container was already
                // made visible.
                val yearlySkuDetail = yearlyProductList.find { it is ProductList && it.deviceNum == 1 } as ProductList? ?: return
                val monthlySkuDetail = monthlyProductList.find { it is ProductList && it.deviceNum == 1 } as ProductList? ?: return
                // Both priceMicro values are force-unwrapped, so a null price throws a
                // NullPointerException here.
                yearlySkuDetail.savePercentOfMontly = calculateSavePercent(yearlySkuDetail.priceMicro!!, monthlySkuDetail.priceMicro!!)
                val monthlyView = buildProductView(monthlySkuDetail, false, getTabTitle(false))
                val yearlyView = buildProductView(yearlySkuDetail, true, getTabTitle(true))
                // The yearly card is added first, so index 0 means yearly and index 1 means
                // monthly; onPlanCheckChanged relies on this order.
                planCheckContainer.addView(yearlyView)
                planCheckContainer.addView(monthlyView)
                // Monthly is preselected only when its productId matches defaultSelectedProductId;
                // in every other case yearly is selected.
                if(monthlySkuDetail.productId == data.recommendProductDO?.defaultSelectedProductId){
                    yearlySelected = false
                    planCheckContainer.check(1)
                } else {
                    yearlySelected = true
                    planCheckContainer.check(0)
                }
            }
            "2" -> {
                //tab = 相同设备年月主推
                abContainerView.visibility = View.VISIBLE
                val yearlySkuDetail = yearlyProductList.find { it is ProductList && it.deviceNum == 1 } as ProductList? ?: return
                val monthlySkuDetail = monthlyProductList.find { it is ProductList && it.deviceNum == 1 } as ProductList? ?: return
                yearlySkuDetail.savePercentOfMontly = calculateSavePercent(yearlySkuDetail.priceMicro!!, monthlySkuDetail.priceMicro!!)
                val monthlyView = buildProductView(monthlySkuDetail, false, GlobalSwap.string(R.string.gen2_product_name, activity))
                val yearlyView = buildProductView(yearlySkuDetail, true, GlobalSwap.string(R.string.gen2_product_name, activity))
                // defaultIndex is 1 when the monthly product is the default and 0 otherwise, the
                // same numbering as the tab tags in buildTabItems.
                val defaultIndex = if(monthlySkuDetail.productId == data.recommendProductDO?.defaultSelectedProductId) {1} else {0}
                monthlyCheckContainer.addView(monthlyView)
                yearlyCheckContainer.addView(yearlyView)
                // Each container holds a single card here, so index 0 is always checked, and the
                // tab decides which container shows.
                monthlyCheckContainer.check(0)
                yearlyCheckContainer.check(0)
                updateContainerVisibility(defaultIndex != 0)
                val tabListView: SegmentedControlView = productContentRoot.findViewById(R.id.top_scroller_view)
                tabListView.visibility = View.VISIBLE
                tabListView.addItems(buildTabItems())
                // xor 1 turns defaultIndex into the opposite tab position. For example, a monthly
                // default gives 1 xor 1 = 0, which selects the monthly tab. This matches
                // updateContainerVisibility(true), which shows the monthly container.
                tabListView.setSelectedItem((defaultIndex xor 1))
                tabListView.setOnSegItemClickListener { onAbTabClicked(this, it) }
            }
            "3" -> {
                //tab = 相同设备年月主推 + 不同设备年月主推
                abContainerView.visibility = View.VISIBLE
                val yearlySkuDetail = yearlyProductList.find { it is ProductList && it.deviceNum == 1 } as ProductList? ?: return
                val monthlySkuDetail = monthlyProductList.find { it is ProductList && it.deviceNum == 1 } as ProductList? ?: return
                // deviceNum 0 marks the second card in each container; the per-month text for it
                // comes from the all-cams resources in buildProductView.
                val multiYearlySkuDetail = yearlyProductList.find { it is ProductList && it.deviceNum == 0 } as ProductList? ?: return
                val multiMonthlySkuDetail = monthlyProductList.find { it is ProductList && it.deviceNum == 0 } as ProductList? ?: return
                yearlySkuDetail.savePercentOfMontly = calculateSavePercent(yearlySkuDetail.priceMicro!!, monthlySkuDetail.priceMicro!!)
                multiYearlySkuDetail.savePercentOfMontly = calculateSavePercent(multiYearlySkuDetail.priceMicro!!, multiMonthlySkuDetail.priceMicro!!)
                val monthlyView = buildProductView(monthlySkuDetail, false, GlobalSwap.string(R.string.gen2_single_plan_title, activity))
                val yearlyView = buildProductView(yearlySkuDetail, true, GlobalSwap.string(R.string.gen2_single_plan_title, activity))
                val multiMonthlyView = buildProductView(multiMonthlySkuDetail, false, GlobalSwap.string(R.string.gen2_unlimited_plan_title, activity))
                val multiYearlyView = buildProductView(multiYearlySkuDetail, true, GlobalSwap.string(R.string.gen2_unlimited_plan_title, activity))
                // The monthly tab is the default when either monthly productId, single or multi,
                // matches defaultSelectedProductId.
                val defaultIndex = if(monthlySkuDetail.productId == data.recommendProductDO?.defaultSelectedProductId || multiMonthlySkuDetail.productId == data.recommendProductDO?.defaultSelectedProductId) {1} else {0}
                monthlyCheckContainer.addView(monthlyView)
                monthlyCheckContainer.addView(multiMonthlyView)
                // Inside each container the single card sits at index 0 and the multi card at
                // index 1. The multi card is checked only when it is the default product itself.
                if(multiMonthlySkuDetail.productId == data.recommendProductDO?.defaultSelectedProductId){
                    monthlyCheckContainer.check(1)
                } else {
                    monthlyCheckContainer.check(0)
                }
                yearlyCheckContainer.addView(yearlyView)
                yearlyCheckContainer.addView(multiYearlyView)
                if(multiYearlySkuDetail.productId == data.recommendProductDO?.defaultSelectedProductId){
                    yearlyCheckContainer.check(1)
                } else {
                    yearlyCheckContainer.check(0)
                }
                updateContainerVisibility(defaultIndex != 0)
                val tabListView: SegmentedControlView = productContentRoot.findViewById(R.id.top_scroller_view)
                tabListView.visibility = View.VISIBLE
                tabListView.addItems(buildTabItems())
                tabListView.setSelectedItem((defaultIndex xor 1))
                tabListView.setOnSegItemClickListener { onYearlyTabClicked(this, it) }
            }
            else -> {}
        }
        // Reached for unknown groups too, so productReady becomes true even though no cards were
        // added and getSelectedProduct returns null.
        productReady = true
        // The load state is reported as successful against planCheckContainer, whichever group was
        // built.
        activity.mTracker?.trackBootomProductLoadState(planCheckContainer, true)
    }

    /**
     * Keeps yearlySelected tied to which container is visible. INVISIBLE rather than GONE keeps
     * the hidden container's space in the layout.
     */
    private fun updateContainerVisibility(showMonth: Boolean) {
        yearlySelected = !showMonth
        monthlyCheckContainer.visibility = if(showMonth) View.VISIBLE else View.INVISIBLE
        yearlyCheckContainer.visibility = if(showMonth) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Tags 0 and 1 are what onAbTabClicked and onYearlyTabClicked switch on: 0 shows the monthly
     * container and 1 the yearly one.
     */
    private fun buildTabItems(): ArrayList<MenuModel.MenuItem> {
        return arrayListOf(MenuModel.MenuItem(GlobalSwap.string(R.string.monthly_tab_title, activity), 0), MenuModel.MenuItem(GlobalSwap.string(R.string.yealy_tab_title, activity), 1))
    }

    @SuppressLint("InflateParams")
    private fun buildProductView(item: ProductList, yearly: Boolean, forceTitle: String?): View {
        return if(yearly){
            val yearProductView: View = LayoutInflater.from(activity).inflate(R.layout.item_payment_free_product_yealy, null)
            yearProductView.layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            if(forceTitle.isNullOrEmpty()){
                yearProductView.findViewById<TextView>(R.id.tv_item_title).text = getTabTitle(yearly)
            } else {
                yearProductView.findViewById<TextView>(R.id.tv_item_title).text = forceTitle
            }
            // The yearly price is shown per month: priceMicro / 1,000,000 is divided by 12 and
            // rounded HALF_UP to 2 decimals. For example, 59,990,000 micro gives 59.99 / 12 =
            // 4.999…, shown as 5.00 after the currency. A null priceMicro gives 0.00, and any
            // parse failure gives an empty string.
            val mothPrice = try {
                "${item.currency}${BigDecimal(item.priceMicro?.div(1000000.0f)?.toString() ?: "0").divide(BigDecimal("12"), 2, RoundingMode.HALF_UP)}"
            } catch (e: Exception) {
                ""
            }
            // deviceNum 1 uses the per-cam resource, 0 the all-cams resource, and any other value
            // plain per_month text after the price.
            val price = when (item.deviceNum) {
                1 -> { GlobalSwap.resConfig(R.string.trial_per_cam_per_month).configWith(mothPrice) }
                0 -> { GlobalSwap.resConfig(R.string.trial_all_cams_per_month).configWith(mothPrice) }
                else -> { "$mothPrice " + GlobalSwap.string(R.string.per_month, activity) }
            }
            // The full sentence is passed together with the price substring, along with a 1.3
            // scale and a dark grey colour.
            yearProductView.findViewById<TextView>(R.id.tv_item_price).text = StringUtils.getScaleColorSpannableText(price, mothPrice, 1.3f, 0xFF333333.toInt())
            // The yearly total uses currentPrice as given, not priceMicro, with "0" when it is
            // null.
            val yearlyPrice = "${item.currency}${(item.currentPrice ?: "0")}"
            val monthPrice = when (item.deviceNum) {
                1 -> { GlobalSwap.resConfig(R.string.pay_per_cam_per_year_descr).configWith(yearlyPrice) }
                0 -> { GlobalSwap.resConfig(R.string.pay_all_cams_per_year_descr).configWith(yearlyPrice) }
                else -> { GlobalSwap.string(R.string.per_year, activity) }
            }
            yearProductView.findViewById<TextView>(R.id.tv_item_yealy_price).text = StringUtils.getScaleColorSpannableText(monthPrice, yearlyPrice, 1.3f, 0xFF333333.toInt())
            val savePercentOfMontlyTv = yearProductView.findViewById<TextView>(R.id.save_percent_text)
            val savePercentOfMonth = item.savePercentOfMontly //给出省钱比例（一年订阅 比 月订阅）
            // The save badge appears only for a positive percentage. It stays hidden when the
            // value is null, zero or negative, such as when a yearly plan costs more than twelve
            // months.
            if(savePercentOfMonth != null && savePercentOfMonth.toInt() > 0){
                savePercentOfMontlyTv.visibility = View.VISIBLE
                savePercentOfMontlyTv.text = GlobalSwap.resConfig(R.string.save_discount).configWith("${savePercentOfMonth.toInt()}%")
            }
            yearProductView.tag = item
            yearProductView
        }else{
            val monthProductView: View = LayoutInflater.from(activity).inflate(R.layout.item_payment_free_product_monthly, null)
            monthProductView.layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            if(forceTitle.isNullOrEmpty()){
                monthProductView.findViewById<TextView>(R.id.tv_item_title).text = getTabTitle(yearly)
            } else {
                monthProductView.findViewById<TextView>(R.id.tv_item_title).text = forceTitle
            }
            // Monthly cards show currentPrice as is, with no division or rounding.
            val price = "${item.currency}${(item.currentPrice ?: "0")}"
            val monthPrice = when (item.deviceNum) {
                1 -> { GlobalSwap.resConfig(R.string.trial_per_cam_per_month).configWith(price) }
                0 -> { GlobalSwap.resConfig(R.string.trial_all_cams_per_month).configWith(price) }
                else -> { GlobalSwap.string(R.string.per_month, activity) }
            }
            monthProductView.findViewById<TextView>(R.id.tv_item_price).text = StringUtils.getScaleColorSpannableText(monthPrice, price, 1.3f, 0xFF333333.toInt())
            monthProductView.tag = item
            monthProductView
        }
    }

    private fun getTabTitle(yearly: Boolean): String {
        return if(yearly){
            GlobalSwap.string(R.string.yealy_tab_title, activity)
        } else {
            GlobalSwap.string(R.string.monthly_tab_title, activity)
        }
    }

    override fun isProductReady(): Boolean {
        return productReady
    }

    override fun isYearlyProduct(): Boolean {
        return yearlySelected
    }

    /**
     * Reports a payment failure through the same load-state tracker, flagged false with the
     * response code and message.
     */
    override fun reportPayResult(response: ApiResult<*>) {
        activity.mTracker?.trackBootomProductLoadState(planCheckContainer, false, "error_code" to response.code, "error_info" to response.message)
    }

    /**
     * Returns a product only for group "3" once productReady is set, and only when the checked
     * card in the visible container has deviceNum 0. In every other case it returns null.
     */
    fun getAb3UnlimitProduct(): ProductList? {
        if(activity.mEnterData.recommendProductDO?.yearFeatureGroup == "3" && productReady){
            val targetLayout = if(yearlySelected) yearlyCheckContainer else monthlyCheckContainer
            val checkedPosition = targetLayout.checkedIndex
            // getChildAt returns null for an index out of range, such as when nothing is checked,
            // and the is-check then falls through to null.
            val productView = targetLayout.getChildAt(checkedPosition)
            val productInfo = productView?.tag
            if(productInfo is ProductList && productInfo.deviceNum == 0){
                return productInfo
            } else {
                return null
            }
        } else {
            return null
        }
    }

    fun getSelectedProduct(): ProductList? {
        if(productReady){
            return when(activity.mEnterData.recommendProductDO?.yearFeatureGroup){
                "1" -> {
                    // Group "1" has only planCheckContainer, so yearlySelected plays no part here;
                    // the checked index alone selects the card.
                    val productView = planCheckContainer.getChildAt(planCheckContainer.checkedIndex)
                    productView?.tag as? ProductList
                }
                "2", "3" -> {
                    val targetLayout = if(yearlySelected) yearlyCheckContainer else monthlyCheckContainer
                    val checkedPosition = targetLayout.checkedIndex
                    val productView = targetLayout.getChildAt(checkedPosition)
                    productView?.tag as? ProductList
                }
                else -> (null)
            }
        } else {
            return null
        }
    }

    companion object {
        /**
         * Position 0 is the yearly card because it was added first in group "1". The handler then
         * redraws the check marks.
         */
        private fun onPlanCheckChanged(bottomView: PaymentFreeBottomView2, position: Int) {
            when(position){
                0 -> bottomView.yearlySelected = true
                else -> bottomView.yearlySelected = false
            }
            checkItem(bottomView.planCheckContainer, position)
        }

        private fun onMonthlyCheckChanged(bottomView: PaymentFreeBottomView2, position: Int) {
            checkItem(bottomView.monthlyCheckContainer, position)
        }

        private fun onYearlyCheckChanged(bottomView: PaymentFreeBottomView2, position: Int) {
            checkItem(bottomView.yearlyCheckContainer, position)
        }

        /**
         * Every child must contain an mc_item_check checkbox. The one at position is checked and
         * tinted with theme_color; the others are unchecked and lose their tint. A position
         * outside the range unchecks them all.
         */
        private fun checkItem(target: CheckLinearLayoutContainer, position: Int) {
            (0 until target.childCount).forEach {
                val checkComponent = target.getChildAt(it).findViewById<MaterialCheckBox>(R.id.mc_item_check)
                if(it != position){
                    checkComponent.isChecked = false
                    checkComponent.buttonTintList = null
                } else {
                    checkComponent.isChecked = true
                    checkComponent.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(checkComponent.context, R.color.theme_color))
                }
            }
        }

        /**
         * Tags other than 0 or 1 are ignored and leave the visible container unchanged.
         */
        private fun onAbTabClicked(bottomView: PaymentFreeBottomView2, tabPosition: MenuModel.MenuItem) {
            when (tabPosition.tag) {
                0 -> {
                    bottomView.updateContainerVisibility(true)
                }
                1 -> {
                    bottomView.updateContainerVisibility(false)
                }
            }
        }

        /**
         * Used for group "3" and behaves the same as onAbTabClicked: tag 0 shows monthly and tag 1
         * shows yearly.
         */
        private fun onYearlyTabClicked(bottomView: PaymentFreeBottomView2, tabPosition: MenuModel.MenuItem) {
            when (tabPosition.tag) {
                0 -> {
                    bottomView.updateContainerVisibility(true)
                }
                1 -> {
                    bottomView.updateContainerVisibility(false)
                }
            }
        }

        /**
         * Gives the saving of the yearly price against twelve monthly payments as a rounded
         * percentage. For example, a monthly price of 10,000,000 micro and a yearly price of
         * 100,000,000 give (120,000,000 − 100,000,000) / 120,000,000 × 100 = 16.67, which rounds
         * to 17.
         */
        private fun calculateSavePercent(yearlyPriceMicro: Long, monthPriceMicro: Long): Int {
            val yearPrice = 12.0 * monthPriceMicro
            val percentage = ((yearPrice - yearlyPriceMicro) / yearPrice) * 100
            // When both prices are zero the ratio is NaN, roundToInt throws, and the catch returns
            // 0.
            return try { percentage.roundToInt() } catch (e: Exception) { 0 }
        }
    }
}
