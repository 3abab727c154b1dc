/*
 * Shows the monthly products of a tier list as rows the user can pick from, reports the picked
 * product to the host AwarenessActivity, and shows an explanatory note with a clickable
 * privacy-policy span. onViewCreated attaches tracking nodes, wires the row container's check
 * listener to the activity and registers the fragment as the activity's tierV1Listener. The
 * activity then delivers data through onLoadV1, which rebuilds the rows. setUserVisibleHint sends
 * tracking once per instance, choosing the product list or the error text depending on whether
 * tier data has arrived.
 */
package com.a4x.payment.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat.LayoutParams
import com.a4x.a4xlibrary.videoview.ClickDispatcher
import com.payment.R
import com.payment.activity.AwarenessActivity
import com.payment.activity.PurchaseHistoryActivity
import com.a4x.paymentcore.model.response.ProductList
import com.a4x.paymentcore.model.response.TierV2List
import com.a4x.paymentcore.track.payTrack
import com.a4x.paymentcore.track.paySPMCTrack
import com.a4x.tracker_core.Tracker
import com.a4x.tracker_core.TrackNode
import com.belvovia.common.utils.getSingleSpan
import com.ai.a4xstandarddesign.segmented.SegmentedControlView
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.SwipeDismissFragment
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.guard.vicohome.weiget.view.CheckLinearLayoutContainer

class AwarenessV1Fragment : SwipeDismissFragment(), TierLoadCallback {
    companion object {
        const val ZERO_VALUE = 0
    }

    /**
     * 1：等待sp埋点
     * 0：sp已埋点
     */
    private var pendingSpmTrack = 1

    /**
     * Set only by onLoadV1 with a non-null list and left null before that; setUserVisibleHint uses
     * it to decide which view to track.
     */
    private var tierList: TierV2List? = null
    /**
     * Assigned in onViewCreated from the hosting activity and used to push selection changes back
     * to it.
     */
    private lateinit var mActivity: AwarenessActivity
    override fun getLayoutId(): Int = R.layout.fragment_awareness_v1

    /**
     * 获取选中的product
     */
    val v1CurrentProduct: ProductList?
        get() {
            // Returns null when the fragment has no view yet.
            val content = view?.findViewById<CheckLinearLayoutContainer>(R.id.ll_gen_one_package)
                ?: return null
            return if (content.childCount > 0) {
                // Reads the tag that onLoadV1 stores on each row, so the result is the product
                // behind the checked row; a row without a ProductList tag gives null.
                content.getChildAt(content.checkedIndex).tag as? ProductList
            } else null
        }

    /**
     * 获取产品列表
     */
    val v1CurrentProductList: List<ProductList>? get() = tierList?.monthlyProductList

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (null != activity) {
            this.mActivity = requireActivity() as AwarenessActivity
        }
        // 一代
        Tracker.setTrackNode(this, TrackNode("spmC" to "plan_gen1"))
        view.findViewById<TextView>(R.id.tv_gen_one_error)?.apply {
            Tracker.setTrackNode(this, TrackNode("spmD" to "product_display_error"))
        }
        view.findViewById<CheckLinearLayoutContainer>(R.id.ll_gen_one_package).apply {
            Tracker.setTrackNode(this, TrackNode("spmD" to "gen1_products"))
            // Also fires for the programmatic check(0) in onLoadV1, so the activity learns the
            // first product as soon as rows are built.
            setOnCheckedChangeListener { _, _ ->
                // 更新试图显示
                mActivity.updateV1Product(v1CurrentProduct)
            }
        }
        view.findViewById<CommonSettingItemView>(R.id.cs_awareness_purchase_record)
            .setOnClickListener {
                // The extra carries the selected product's id, which is null when nothing is
                // selected.
                requireActivity().startActivity(
                    Intent(context, PurchaseHistoryActivity::class.java)
                        .putExtra(PurchaseHistoryActivity.PRODUCT_ID, v1CurrentProduct?.productId)
                )
            }

        // Registering here lets the activity call onLoadV1 once its tier data is ready.
        mActivity.run {
            tierV1Listener = this@AwarenessV1Fragment
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Guards against repeating the page and display tracking each time the fragment
            // becomes visible again; the flag is cleared after the first send.
            if (pendingSpmTrack == 1) {
                paySPMCTrack(this)
                // A non-null tierList means the product rows were built, so those are tracked;
                // otherwise the error text is tracked.
                if (null != tierList) {
                    val view = requireView().findViewById<CheckLinearLayoutContainer>(
                        R.id.ll_gen_one_package
                    )
                    payTrack(view)
                } else {
                    val view = this.view?.findViewById<TextView>(R.id.tv_gen_one_error)
                    view?.let {
                        payTrack(it)
                    }
                }
                pendingSpmTrack = 0
            }
        }
    }

    override fun onLoadV1(
        tierList: TierV2List?,
        dataString: List<String>?
    ) {
        // A null list keeps the previously shown rows and the stored tierList unchanged.
        if (null == tierList) return
        // Clearing the check and the children first keeps repeated loads from stacking duplicate
        // rows.
        requireView().findViewById<CheckLinearLayoutContainer>(R.id.ll_gen_one_package).apply {
            clearCheck()
            removeAllViews()
        }
        this.tierList = tierList
        val v1ProductList = tierList.monthlyProductList
        if (v1ProductList != null) {
            requireView().findViewById<TextView>(R.id.tv_gen_one_error)?.visibility = View.GONE
            for (productItem in v1ProductList) {
                // Products whose showInTier is false or null get no row.
                if (productItem.showInTier != true) continue
                val content = requireView().findViewById<CheckLinearLayoutContainer>(
                    R.id.ll_gen_one_package
                )
                // Inflated without a parent, so the layout params are set by hand below.
                val view = LayoutInflater.from(context).inflate(
                    R.layout.item_awareness_product_desc,
                    null
                )
                view.layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
                // Any tierLevel other than "plus", including null, is labelled as the basic plan.
                if (productItem.tierLevel == "plus") {
                    view.findViewById<TextView>(R.id.tv_item_title).text =
                        getString(R.string.plan_plus)
                } else {
                    view.findViewById<TextView>(R.id.tv_item_title).text =
                        getString(R.string.plan_basic)
                }
                // For example, currency "USD" and price 4.99 display as "USD 4.99".
                view.findViewById<TextView>(R.id.tv_item_price).text =
                    productItem.currency + " " + productItem.currentPrice
                view.findViewById<TextView>(R.id.tv_item_cam).text =
                    getString(R.string.pay_per_month_per_cam)
                view.findViewById<TextView>(R.id.tv_item_categray).text =
                    GlobalSwap.instance.resConfig(R.string.video_history_day_count_phrase)
                        .configWith(productItem.dayLookBack.toString())
                // Read back by v1CurrentProduct to map the checked row to its product.
                view.tag = productItem
                content.addView(view)
            }
            // Selects the first row, which triggers the check listener set in onViewCreated.
            requireView().findViewById<CheckLinearLayoutContainer>(R.id.ll_gen_one_package)
                .check(0)
        } else {
            // A missing monthly list shows the error text and hides the gen-two segmented control.
            requireView().findViewById<TextView>(R.id.tv_gen_one_error)?.visibility =
                View.VISIBLE
            requireView().findViewById<SegmentedControlView>(R.id.scv_gen_two_package).apply {
                visibility = View.GONE
            }
        }

        // For example, ["a", "b"] becomes "-a\n\n-b"; a null dataString leaves note null.
        val note = dataString?.joinToString("\n\n-", prefix = "-")
        requireView().findViewById<TextView>(R.id.tv_awareness_product_explain).apply {
            // The link movement method lets the span receive clicks, and the transparent highlight
            // stops the pressed text from being tinted.
            this.movementMethod = LinkMovementMethod.getInstance()
            this.highlightColor = Color.TRANSPARENT
            //设置指定的特殊文字
            this.text = note.getSingleSpan(
                getString(R.string.privacy_policy),
                resources.getColor(R.color.theme_color)
            ) {
                ClickDispatcher(1, this, this@AwarenessV1Fragment).onClick(it)
            }
        }
    }
}
