/*
 * Shows the subscription products of one plan tier with a monthly/yearly tab, and lets the user
 * pick one of them. onViewCreated sets up tracking and the tab control, then asks PayManager for
 * products. setServerSuccess fills the plan comparison table and the explanation text, and reports
 * the subscription state to the listener. Product rows are built in showProductList from the
 * fragment's tierList, which onTabSelected rebuilds for the chosen period. The host then reads the
 * chosen row through the getV2 methods, which rely on the monthly flag and on each row's view tag.
 */
package com.a4x.payment.fragment

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import com.a4x.a4xlibrary.videoview.ClickDispatcher
import com.payment.R
import com.payment.activity.AwarenessActivity
import com.a4x.payment.utils.PaymentUIHelper
import com.fennolor.paymentcore.PayManager
import com.fennolor.paymentcore.ApiResult
import com.a4x.paymentcore.model.response.ProductList
import com.a4x.paymentcore.model.response.TierListResponseV4
import com.a4x.paymentcore.model.response.TierV2List
import com.a4x.paymentcore.track.paySPMCTrack
import com.a4x.paymentcore.track.payTrack
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.StringUtils
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.SwipeDismissFragment
import com.ai.addxbase.util.AppFuntionHelper
import com.alibaba.fastjson.JSON
import app.list.model.ItemInfo
import kotlinx.android.synthetic.main.fragment_awareness_v2.*

class AwarenessV2Fragment : SwipeDismissFragment() {

    // Assigned only in onViewCreated, so onTabSelected and setServerSuccess must not run before
    // it.
    lateinit var mActivity: AwarenessActivity
    // True for the monthly tab. getV2CurrentProductList, getV2MonthlyOrYear and the tracking bit
    // chosen in showProductList all read it.
    private var monthly = true
    // While this is null, onTabSelected updates the flag and the button state but leaves the rows
    // untouched.
    var tierList: TierV2List? = null
    private val isChinaPay = AppFuntionHelper.isChinaPay()
    // bit 1: monthly product list tracked, bit 2: yearly product list tracked
    private var trackedFlags = 0
    // Set through addListeners. setServerSuccess calls it only when the response carries
    // isSubscribed.
    private var loadUIListener: OnEndCallback? = null

    companion object {
        @JvmStatic
        fun onTabSelected(it: AwarenessV2Fragment, item: ItemInfo) {
            // Any tag other than 0 counts as yearly for the flag, but only tags 0 and 1 refill the
            // rows below.
            it.monthly = item.tag == 0
            // Runs even when tierList is null, so the button state follows the tab before any
            // products exist.
            it.mActivity.onLoadButtonState()
            if (it.tierList != null) {
                // The check and the children are cleared first because showProductList only
                // appends rows and then checks index 0.
                it.ll_gen_two_package.clearCheck()
                it.ll_gen_two_package.removeAllViews()
                LogUtils.d(
                    it.logTag,
                    "tab item : ${JSON.toJSONString(item)}"
                )
                when (item.tag) {
                    0 -> {
                        it.showProductList(it.tierList?.monthlyProductList)
                    }
                    1 -> {
                        it.showProductList(it.tierList?.yearlyProductList)
                    }
                }
            }
        }
    }

    fun addListeners(loadUIListener: OnEndCallback) {
        this.loadUIListener = loadUIListener
    }

    // Reads the product back from the view tag of the checked row. It returns null when the view
    // is gone, when there are no rows, or when the tag is not a ProductList.
    fun getV2CurrentProduct(): ProductList? {
        // The synthetic view lookup gives null while the fragment has no view.
        if (this.ll_gen_two_package == null) return null
        var productList: ProductList? = null
        if(this.ll_gen_two_package.childCount > 0) {
            val checkChild = this.ll_gen_two_package.getChildAt(this.ll_gen_two_package.checkedIndex)
            if(checkChild?.tag is ProductList){
                productList = checkChild.tag as ProductList
            }
        }
        return productList
    }

    // Returns the whole list for the current period, including products that showProductList skips
    // because showInTier is not true.
    fun getV2CurrentProductList(): List<ProductList>? {
        return if(this.monthly) tierList?.monthlyProductList else tierList?.yearlyProductList
    }

    // Uses the same checked-row lookup as getV2CurrentProduct. It is true only when deviceNum is
    // exactly 0, so a product with deviceNum null or 5 gives false here, even though its row is
    // titled as unlimited.
    fun getV2Unlimited(): Boolean {
        if (this.ll_gen_two_package == null) return false
        var productList: ProductList? = null
        if(this.ll_gen_two_package.childCount > 0) {
            val checkChild = this.ll_gen_two_package.getChildAt(this.ll_gen_two_package.checkedIndex)
            if(checkChild?.tag is ProductList){
                productList = checkChild.tag as ProductList
            }
        }
        return productList?.let { it.deviceNum!= null && it.deviceNum == 0 } ?: false
    }

    // Follows the tab tags: 0 for monthly and 1 for yearly.
    fun getV2MonthlyOrYear():Int{
        return if(this.monthly) 0 else 1
    }

    // Inflates one row per visible product and stores the product in the row's tag, then checks
    // the first row. When list is null, it shows the error text and hides the period control
    // instead.
    private fun showProductList(list: List<ProductList>?) {
        if (list != null) {
            this.tv_gen_two_error.visibility = View.GONE
            for (product in list) {
                // A showInTier of null counts as false, so those products are skipped.
                if(product.showInTier != true) continue
                val checkLayout = this.ll_gen_two_package
                // The row is inflated without a parent, so its layout params are set explicitly
                // just below.
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_awareness_product_desc, null)
                view.setLayoutParams(
                    LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    )
                )
                val tvItemTitle = view.findViewById<TextView>(R.id.tv_item_title)
                // Only deviceNum == 1 is a single-camera plan. Null or any other count takes the
                // unlimited title.
                if (product.deviceNum != null && product.deviceNum == 1) {
                    tvItemTitle.text = getString(R.string.gen2_single_plan_title)
                }else{
                    tvItemTitle.text = getString(R.string.gen2_unlimited_plan_title)
                }

                val tvItemPrice: TextView = view.findViewById(R.id.tv_item_price)
                // A currency of "USD" and a price of 4.99 display as "USD 4.99".
                tvItemPrice.text = product.currency + " " + product.currentPrice
                val tvItemCam: TextView = view.findViewById(R.id.tv_item_cam)
                // The period caption follows the control's selected index, not the monthly flag.
                // Index 0 gives per month, 1 gives per year, and anything else gives an empty
                // caption.
                tvItemCam.text = when(this.scv_gen_two_package.getSelectedItem()){
                    0-> {
                        if (product.deviceNum != null && product.deviceNum == 1) {
                            getString(R.string.pay_per_month_per_cam)
                        } else {
                            getString(R.string.pay_per_month_all_cams)
                        }
                    }
                    1->{
                        if (product.deviceNum != null && product.deviceNum == 1) {
                            getString(R.string.pay_per_year_per_cam)
                        } else {
                            getString(R.string.pay_per_year_all_cams)
                        }
                    }
                    else->{""}
                }
                val tvItemCategray: TextView = view.findViewById(R.id.tv_item_categray)
                // The day count is passed as text; a dayLookBack of 30 supplies "30" to the
                // phrase.
                tvItemCategray.text =
                    GlobalSwap.resConfig(R.string.video_history_day_count_phrase)
                        .configWith(product.dayLookBack.toString())
                // getV2CurrentProduct and getV2Unlimited read this tag back.
                view.tag = product
                checkLayout.addView(view)
            }
            // Gives the getters a checked row by default after every rebuild.
            this.ll_gen_two_package.check(0)
            if(monthly) {
                // Each period is tracked once per fragment. Starting from 0, the monthly list sets
                // the flags to 1, and a later yearly list sets them to 3. After that, rebuilds of
                // either period send no tracking event.
                if((trackedFlags and 0x0001) != 0x0001) {
                    trackedFlags = trackedFlags or 0x0001
                    payTrack(this.ll_gen_two_package)
                }
            } else {
                if((trackedFlags and 0x0002) != 0x0002) {
                    trackedFlags = trackedFlags or 0x0002
                    // Yearly views are tracked on the tab control, whose track node is
                    // gen2_annual_products.
                    payTrack(this.scv_gen_two_package)
                }
            }
        } else {
            // The error path is not gated by trackedFlags, so every null list tracks both error
            // views again.
            this.tv_gen_two_error.visibility = View.VISIBLE
            this.scv_gen_two_package.visibility = View.GONE
            payTrack(this.tv_gen_two_error)
            payTrack(this.tv_gen_one_error)
        }
    }

    override fun getLayoutId() = R.layout.fragment_awareness_v2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Track nodes are attached before paySPMCTrack and any payTrack call, so those events
        // carry these spm values.
        Tracker.setTrackNode(this, TrackNode("spmC" to "plan_gen2"))
        Tracker.setTrackNode(this.tv_gen_two_error, TrackNode("spmD" to "display_product_error"))
        Tracker.setTrackNode(this.ll_gen_two_package, TrackNode("spmD" to "gen2_monthly_products"))
        Tracker.setTrackNode(this.scv_gen_two_package, TrackNode("spmD" to "gen2_annual_products"))
        if (activity != null) {
            this.mActivity = requireActivity() as AwarenessActivity
        }
        paySPMCTrack(this)
        this.scv_gen_two_package.addItems(arrayListOf<ItemInfo>(
            ItemInfo(context?.getString(R.string.monthly_tab_title),0),
            ItemInfo(context?.getString(R.string.yealy_tab_title),1)
        ))
        // The control and the monthly flag both start on the monthly tab, so they agree before any
        // click.
        this.scv_gen_two_package.setSelectedItem(0)
        this.monthly = true
        this.scv_gen_two_package.setOnSegItemClickListener(PackageSelectionListener(this))
        this.ll_gen_two_package.setOnCheckedChangeListener(PackageSelectionListener(this))
        this.cs_awareness_purchase_record.setOnClickListener(ViewClickHelper.ClickAction(this, 4))
        // The loading dialog uses mActivity, which is assigned just above.
        this.mActivity.showLoadingDialog()
        // The query runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed. Its result goes to AwarenessV2ResultHandler.
        PayManager.get().queryV4ProductsAndDesc(this@AwarenessV2Fragment.lifecycleScope,
            !isChinaPay, 0, AwarenessV2ResultHandler(this))
    }

    // Fills the plan comparison table and the product explanation, then reports the subscription state.
    fun setServerSuccess(result: ApiResult<TierListResponseV4.DataBean>) {
        // Adds a header row first, then one row per diff entry. The header's middle column shows
        // the free title when vipType is "lite" and the no-plan title otherwise.
        if (result.data?.copywriteDiff != null) {
            val copywriteDiff = result.data?.copywriteDiff
            val planTitle = if (copywriteDiff?.vipType == "lite") {
                GlobalSwap.string(R.string.vip_compare_free_title, mActivity)
            } else {
                GlobalSwap.string(R.string.no_plan_title, mActivity)
            }
            this.cl_gen_two_container?.addView(
                PaymentUIHelper.generateTextItemView(
                    mActivity,
                    GlobalSwap.string(R.string.vip_compare_feature_title, mActivity),
                    planTitle,
                    GlobalSwap.string(R.string.feature_compare_premium_title, mActivity),
                    this.cl_gen_two_container,
                    true
                )
            )
            if (copywriteDiff != null) {
                val diffList = copywriteDiff.diffList
                if (diffList != null) {
                    for (bean in diffList) {
                        // Entries that are null, or that have a null or empty title, are skipped.
                        // This also keeps bean from being null in the call below.
                        if (!bean?.title.isNullOrEmpty()) {
                            this.cl_gen_two_container?.addView(
                                PaymentUIHelper.generateItemView(
                                    mActivity,
                                    bean?.typeText() ?: false,
                                    bean,
                                    copywriteDiff,
                                    this.cl_gen_two_container
                                )
                            )
                        }
                    }
                }
            }
        }
        if (result.data?.productExplain != null) {
            val productExplain = result.data?.productExplain
            // The lines ["A", "B"] become "-A\n\n-B": each line starts with a dash and is
            // separated from the next by a blank line.
            val explain = productExplain?.joinToString("\n\n-", "-")
            val explainView = this.tv_awareness_product_explain
            // LinkMovementMethod lets the clickable privacy-policy span receive taps, and a
            // highlight color of 0 leaves no colored box after a tap.
            explainView.movementMethod = LinkMovementMethod.getInstance()
            explainView.highlightColor = 0
            explainView.text = StringUtils.getSingleSpan(
                explain,
                getString(R.string.privacy_policy),
                explainView.resources.getColor(R.color.theme_color),
                ClickDispatcher(2, explainView, this)
            )
        }
        // The listener fires only when isSubscribed is present. hasBirdDevice and
        // cloudFreeTrialDay are passed on even when they are null.
        result.data?.copywriteDiff?.isSubscribed?.let { subscribed ->
            loadUIListener?.onEnd(subscribed, result.data?.hasBirdDevice, result.data?.cloudFreeTrialDay)
        }
    }
}
