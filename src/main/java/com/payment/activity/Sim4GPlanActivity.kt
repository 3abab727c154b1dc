/*
 * Runs the 4G data plan purchase page. onCreate registers page tracking, then initData wires the
 * click listeners, shows a loading dialog and asks PayManager for products and descriptions,
 * passing Sim4GPlanResultListener built on this activity. setProductsListUI and
 * setProductExplainToUI are internal, so code outside the class can fill the page. The products
 * and freeTrial fields are shared state that onPayClick reads when the pay button is used.
 */
package com.payment.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.WindowCompat
import androidx.core.widget.NestedScrollView
import com.payment.R
import com.a4x.payment.dialog.ChoosePayDeviceHelper
import com.fennolor.paymentcore.PayManager
import com.a4x.paymentcore.model.response.ProductList
import com.a4x.paymentcore.track.payClickTrack
import com.a4x.paymentcore.track.payPVTrack
import com.a4x.paymentcore.track.paySPMCTrack
import com.a4x.tracker_core.PageTrackNode
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import com.belvovia.common.utils.SpanUtils
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.util.AppFuntionHelper
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.guard.vicohome.weiget.view.CheckLinearLayoutContainer

/**
 * 4G流量套餐购买页面
 */
class Sim4GPlanActivity : BaseToolBarActivity(),
    com.kanyun.kace.AndroidExtensions by com.kanyun.kace.AndroidExtensionsImpl() {

    companion object {
        /**
         * Reports only the first product's id, or -1 when there is none. Payment starts only when
         * products is non-null, and it gets the whole list, type 4 and the freeTrial flag.
         */
        fun onPayClick(activity: Sim4GPlanActivity, it: View) = with(activity) {
            Tracker.setTrackNode(it, TrackNode("spmD" to "pay_button"))
            it.payClickTrack(
                "selected_product_id" to (products?.firstOrNull()?.productId ?: -1),
                "button_state" to if (freeTrial) "free_trial" else "subscribe"
            )
            products?.let { list ->
                ChoosePayDeviceHelper.startPayWithDialog(this, list, 4, freeTrial)
            }
        }

        fun start(context: Context) {
            val intent = Intent(context, Sim4GPlanActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Unlike start, records the given view as the referrer track node on the intent before
         * launching.
         */
        fun startByTrackView(context: Context, view: View) {
            val intent = Intent(context, Sim4GPlanActivity::class.java)
            Tracker.putReferrerTrackNode(intent, view)
            context.startActivity(intent)
        }
    }

    private val chinaPay = AppFuntionHelper.isChinaPay()

    /**
     * Null until assigned from outside this class; while null, onPayClick tracks the click but
     * starts no payment.
     */
    internal var products: List<ProductList>? = null

    /**
     * Picks "free_trial" or "subscribe" for the click event and is passed on to the payment
     * dialog.
     */
    internal var freeTrial = false
    override fun getLayoutId2(): Int {
        return R.layout.activity_sim4g_plan
    }

    override fun getToolBarTitle(): String {
        return GlobalSwap.string(R.string.data_plan_4g_title, this)
    }


    override fun initData() {
        findViewById<TextView>(R.id.data_usage_4g_tip).setText(
            GlobalSwap.resConfig(R.string.data_usage_4g_tip).appendAppName().configAppName()
        )

        // Any check change enables go_pay; nothing here disables it again.
        findViewById<CheckLinearLayoutContainer>(R.id.ll_sim4g_plan_data).setOnCheckedChangeListener { _, _ ->
            findViewById<TextView>(R.id.go_pay).isEnabled = true
        }
        findViewById<CommonSettingItemView>(R.id.cs_awareness_purchase_record).setOnClickListener(Sim4GPlanClickListener(this, 0))
        findViewById<TextView>(R.id.go_pay).setOnClickListener(Sim4GPlanClickListener(this, 1))
        // The query's own 4 matches the type used by onPayClick, and its flag is the inverse of
        // chinaPay.
        showLoadingDialog()
        PayManager.get()
            .querySim4gV4ProductsAndDesc(this, !chinaPay, 4, Sim4GPlanResultListener(this))

        Tracker.setTrackNode(
            findViewById<LinearLayout>(R.id.ll_go_pay),
            TrackNode("spmB" to "4g_vip_purchase_page", "spmC" to "bottom_area")
        )
        findViewById<LinearLayout>(R.id.ll_go_pay).paySPMCTrack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the window setting is in place before the base class builds
        // the view.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        super.onCreate(savedInstanceState)
        Tracker.setTrackNode(this, PageTrackNode(this, "spmB" to "4g_vip_purchase_page"))
        this.payPVTrack()
    }

    internal fun setProductExplainToUI(desc: List<String>?) {
        // Joins the lines into a dash list. For example, ["a", "b"] gives "-a\n\n-b", and a null
        // desc leaves explain null.
        val explain = desc?.joinToString("\n\n-", "-")
        val tv = findViewById<TextView>(R.id.tv_awareness_product_explain)
        // Needs LinkMovementMethod so the privacy policy span can be tapped, and a highlight color
        // of 0 so the tapped link is not tinted.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.highlightColor = 0
        tv.text = SpanUtils.getSingleSpan(
            explain,
            getString(R.string.privacy_policy),
            tv.resources.getColor(R.color.theme_color),
            MultiTargetClickListener(tv, this, 2)
        )
    }

    internal fun setProductsListUI(products: List<ProductList>?) {
        // A null or empty list leaves the product container as the layout defines it.
        if (products.isNullOrEmpty()) {
            return
        }
        findViewById<CheckLinearLayoutContainer>(R.id.ll_sim4g_plan_data).visibility = View.VISIBLE
        val group: ViewGroup = findViewById<CheckLinearLayoutContainer>(R.id.ll_sim4g_plan_data)
        // Only the first product is shown, even when the list holds more.
        val product = products[0]
        // Inflated with a null parent, so the row gets explicit match-width, wrap-height params
        // before it is added.
        val view = LayoutInflater.from(context).inflate(R.layout.item_awareness_product_desc, null)
        view.layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )
        view.findViewById<TextView>(R.id.tv_item_title).text = getString(R.string.unlimited_data_4g_plan_name)
        view.findViewById<TextView>(R.id.tv_item_price).text = "${product.currency} ${product.currentPrice}"
        view.findViewById<TextView>(R.id.tv_item_cam).text = getString(R.string.pay_per_month_per_cam)
        view.findViewById<TextView>(R.id.tv_item_categray).visibility = View.GONE
        // The product is kept on the row as its tag.
        view.tag = product
        group.addView(view)
        Tracker.setTrackNode(
            findViewById<NestedScrollView>(R.id.scrollView),
            TrackNode("spmC" to "product_offer")
        )
        findViewById<NestedScrollView>(R.id.scrollView).paySPMCTrack()
        // Pre-selects index 0, which is the single row added above when the container starts out
        // empty.
        findViewById<CheckLinearLayoutContainer>(R.id.ll_sim4g_plan_data).check(0)
    }
}
