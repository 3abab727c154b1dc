/*
 * Shows a table that compares the free tier with the paid tier and lets the user either keep the
 * free tier or start a purchase. onViewCreated sets the tracking nodes, wires both buttons and
 * then calls loadServerData. loadServerData binds data the host PaymentFreeActivity already holds,
 * or else fetches it, and bindContrastData adds the rows to item_container. The fields enterSource
 * and hasPendingFreeLicense are copied from the host activity after loading starts. They are read
 * later, when a button is clicked or a tracking event fires. The companion functions let Java
 * callers trigger the same button listeners and reloads.
 */
package com.a4x.payment.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtils
import com.belvovia.common.utils.PreferenceStore
import com.ai.addx.model.request.BaseEntry
import com.ai.addx.model.response.cloudsave.VimContrastResponse
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseToobarFragment
import com.ai.addxnet.ApiClient
import com.alibaba.fastjson.JSON
import com.base.resmodule.view.CommonEmptyErrorView
import com.base.resmodule.view.UIType
import com.fennolor.paymentcore.PayManager
import com.a4x.paymentcore.track.PaymentTrack
import com.a4x.paymentcore.track.payClickTrack
import com.a4x.paymentcore.track.payPVTrack
import com.payment.R
import app.util.BeanMapUtils
import com.payment.activity.PaymentFreeActivity
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Expects PaymentFreeActivity as its host, but checks for it with safe casts, so it still works
 * with fewer features under another activity.
 */
class VipContrastFragment : BaseToobarFragment() {
    companion object {
        // The click actions for the Java listener of this page.
        @JvmStatic
        fun onContinueClick(fragment: VipContrastFragment) {
            // callOnClick runs the listener installed in onViewCreated, so it only does something
            // after the view exists; requireView throws before then.
            fragment.requireView().findViewById<TextView>(R.id.constrast_continue).callOnClick()
        }

        @JvmStatic
        fun onTryPremiumClick(fragment: VipContrastFragment) {
            fragment.requireView().findViewById<TextView>(R.id.constrast_to_buy).callOnClick()
        }

        @JvmStatic
        fun refreshServerData(fragment: VipContrastFragment) = fragment.loadServerData()
    }

    /**
     * Stays null until onViewCreated copies it from a PaymentFreeActivity host. The tracking code
     * adds the purchase-dialog show count only when it equals 1.
     */
    private var enterSource: Int? = null
    /**
     * Only the value true opens the free-license claim page when continuing; false and null both
     * finish the activity.
     */
    private var hasPendingFreeLicense: Boolean? = null

    override fun getStatusBarColor(): Int? {
        // The ARGB value has alpha 0xFF, which sets the sign bit, so as an Int it is negative:
        // 0xFFF6F7F9 minus 2^32 gives -591879.
        return -591879 // #FFF6F7F9
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_vip_contrast
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // Marks the activity as this comparison page for tracking; onDismiss switches it back
            // to the free trial guide page.
            Tracker.setPageTrackNode(
                it, TrackNode(
                    "spmB" to "vip_feature_compare_page"
                )
            )
        }
        Tracker.setTrackNode(
            requireView().findViewById<LinearLayout>(R.id.ll_payment_bottom),
            TrackNode("spmC" to "bottom_area")
        )
        Tracker.setTrackNode(
            requireView().findViewById<TextView>(R.id.constrast_to_buy),
            TrackNode("spmD" to "pay_button")
        )
        Tracker.setTrackNode(
            requireView().findViewById<TextView>(R.id.constrast_continue),
            TrackNode("spmD" to "continue_free_button")
        )
        requireView().findViewById<TextView>(R.id.constrast_continue).setOnClickListener {
            // When the host is PaymentFreeActivity, its slot and solution ids are spread into the
            // click track; other hosts report the click without ids.
            if (activity != null && activity is PaymentFreeActivity) {
                requireView().findViewById<TextView>(R.id.constrast_continue)
                    .payClickTrack(*(activity as PaymentFreeActivity).gettSoltIdAndSolutionId())
            } else {
                requireView().findViewById<TextView>(R.id.constrast_continue).payClickTrack()
            }
            trackClick("continue_free")
            if (hasPendingFreeLicense == true) {
                // The listener is removed automatically. The activity finishes only on an event
                // whose eventType is "closePage", so other events or a null map keep it open.
                GlobalSwap.openFlutterPage(
                    "flutterFreeLicenseClaimPage",
                    "bundleDisplayName" to BeanMapUtils.getAppName(),
                    "spmB" to "vip_feature_compare_page"
                )
                    .addListenerAutoRemove("flutterFreeLicenseClaimPage",
                        object : GlobalSwap.FlutterPageHandle.FlutterEventListener {
                            override fun onReceive(map: Map<String, Any>?) {
                                LogUtils.d(logTag,
                                    "finish called : ${map?.let { JSON.toJSONString(it) } ?: "null"}")
                                map?.let {
                                    // The map value is typed Any, so the comparison below uses
                                    // equals; a missing key becomes "" and never matches.
                                    val source = map.get("eventType") ?: ""
                                    LogUtils.d(logTag, "finish source : $source")
                                    if (source == "closePage") {
                                        requireActivity().finish()
                                    }
                                }
                            }
                        })
            } else {
                requireActivity().finish()
            }
        }
        // The config string is filled with the plan name: "premium" when isV4Pay is true,
        // otherwise "plan_plus". bindContrastData may replace this text later for subscribed
        // users.
        requireView().findViewById<TextView>(R.id.constrast_to_buy).text =
            GlobalSwap.resConfig(R.string.vip_compare_try_btn).configWith(
                getString(
                    if (PayManager.get()
                            .isV4Pay()
                    ) R.string.premium else R.string.plan_plus
                )
            )
        requireView().findViewById<TextView>(R.id.constrast_to_buy).setOnClickListener {
            trackClick("try_premium")
            (requireActivity() as? PaymentFreeActivity)?.onBuyClick()
        }
        // Starts loading before enterSource is set. The tracking calls that read enterSource run
        // only later, on clicks and resumes.
        loadServerData()
        // The retry button on the error view runs the same load path again.
        requireView().findViewById<CommonEmptyErrorView>(R.id.empty_error_view)
            .setItemOnClickListener {
                loadServerData()
            }
        enterSource = (requireActivity() as? PaymentFreeActivity)?.mEnterSource
        hasPendingFreeLicense =
            (requireActivity() as? PaymentFreeActivity)?.mEnterData?.hasPendingFreeLicense
        if (activity != null && activity is PaymentFreeActivity) {
            // Reports the page view, with ids only when the host is PaymentFreeActivity.
            activity?.payPVTrack(*(activity as PaymentFreeActivity).gettSoltIdAndSolutionId())
        } else {
            activity?.payPVTrack()
        }
    }

    private fun createItemView(
        context: FragmentActivity,
        title: String,
        freeTitle: String,
        vipTitle: String,
        isTitleItem: Boolean = false
    ): View {
        val inflater = LayoutInflater.from(context)
        // The container is passed only so the layout params resolve; with attachToRoot false the
        // caller adds the row itself.
        val itemView = inflater.inflate(
            R.layout.item_vip_contract,
            requireView().findViewById<LinearLayout>(R.id.item_container),
            false
        )
        // Sets each text row to a fixed height of 48dp, whatever height the layout gives.
        itemView.layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                GlobalSwap.dp(48f)
            )

        // 构造标题
        itemView.findViewById<AppCompatTextView>(R.id.item_title).apply {
            this.text = title
            if (isTitleItem) {
                // Auto-size from 10 to 16 with step 1; unit 2 is TypedValue.COMPLEX_UNIT_SP, so
                // the header text shrinks to fit long translations.
                this.setAutoSizeTextTypeUniformWithConfiguration(10, 16, 1, 2)
                typeface = Typeface.DEFAULT_BOLD
            }
        }

        itemView.findViewById<AppCompatTextView>(R.id.item_free_title).apply {
            this.visibility = View.VISIBLE
            this.text = freeTitle
            if (isTitleItem) {
                this.setAutoSizeTextTypeUniformWithConfiguration(10, 16, 1, 2)
                typeface = Typeface.DEFAULT_BOLD
            }
        }

        itemView.findViewById<AppCompatTextView>(R.id.item_vip_title).apply {
            this.visibility = View.VISIBLE
            this.text = vipTitle
            if (isTitleItem) {
                this.setAutoSizeTextTypeUniformWithConfiguration(10, 16, 1, 2)
                typeface = Typeface.DEFAULT_BOLD
            }
        }

        return itemView
    }

    /**
     * Switches from the error view to the list, adds one bold header row and then one row per
     * diffList entry. An entry becomes a text row or an icon row.
     */
    private fun bindContrastData(data: VimContrastResponse.ContrastData) {
        requireView().findViewById<CommonEmptyErrorView>(R.id.empty_error_view).visibility = View.INVISIBLE
        requireView().findViewById<NestedScrollView>(R.id.vip_list_root).visibility = View.VISIBLE
        val context = requireActivity()
        // 静态创建
        val freeTitle = if (data.vipType == "lite") {
            GlobalSwap.string(R.string.vip_compare_free_title, context)
        } else {
            GlobalSwap.string(R.string.no_plan_title, context)
        }
        requireView().findViewById<LinearLayout>(R.id.item_container).addView(
            createItemView(
                context,
                GlobalSwap.string(R.string.vip_compare_feature_title, context),
                freeTitle,
                GlobalSwap.string(
                    if (PayManager.get().isV4Pay()) R.string.feature_compare_premium_title else R.string.plan_plus,
                    context
                ),
                isTitleItem = true
            )
        )

        // 填充列表数据
        data.diffList?.forEach { item ->
            val title = item?.title
            // Null entries and entries with a null or empty title are skipped. So item!! below
            // cannot fail, because a non-null title implies a non-null item.
            if (!title.isNullOrEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.item_container).addView(
                    if (item!!.typeText()) {
                        createItemView(
                            context,
                            GlobalSwap.stringValue(item.title ?: "", context),
                            String.format(
                                Locale.US,
                                item.value?.let { GlobalSwap.stringValue(it, context) } ?: "",
                                "${data.storageDayCount ?: 7}"
                            ),
                            String.format(
                                Locale.US,
                                item.vipValue?.let { GlobalSwap.stringValue(it, context) } ?: "",
                                if (PayManager.get().isV4Pay()) "60" else "30"
                            )
                        )
                    } else {
                        // Icon rows are inflated here instead of in createItemView, so they keep
                        // their layout height and get no bold styling.
                        requireView().findViewById<LinearLayout>(R.id.item_container).run {
                            var text = title
                            // Only the exact string "true" counts as included; null or any other
                            // text shows the unselected drawable.
                            var isFree = (item.value) == "true"
                            var isVip = (item.vipValue ?: "") == "true"
                            val inflater = LayoutInflater.from(context)
                            val itemView = inflater.inflate(
                                R.layout.item_vip_contract,
                                requireView().findViewById<LinearLayout>(R.id.item_container),
                                false
                            )
                            itemView.findViewById<TextView>(R.id.item_title).apply {
                                this.text = GlobalSwap.stringValue(text ?: "", context)
                            }
                            itemView.findViewById<View>(R.id.item_free_icon).apply {
                                this.visibility = View.VISIBLE
                                // The same two drawables serve both columns: "select" when the
                                // feature is included, "unselect" when it is not.
                                setBackground(
                                    ResourcesCompat.getDrawable(
                                        requireActivity().resources,
                                        if (isFree == true) {
                                            R.drawable.bg_free_contract_select_free
                                        } else {
                                            R.drawable.bg_vip_contrack_unselect_free
                                        },
                                        null
                                    )
                                )
                            }
                            itemView.findViewById<View>(R.id.item_vip_icon).apply {
                                setBackground(
                                    ResourcesCompat.getDrawable(
                                        requireActivity().resources,
                                        if (isVip == true) {
                                            R.drawable.bg_free_contract_select_free
                                        } else {
                                            R.drawable.bg_vip_contrack_unselect_free
                                        },
                                        null
                                    )
                                )

                            }
                            return@run itemView
                        }
                    }
                )
            }
        }
        // For subscribed users the buy button shows the subscribe label in place of the text set
        // in onViewCreated; false or null keeps that text.
        if (data.isSubscribed == true) {
            requireView().findViewById<TextView>(R.id.constrast_to_buy)
                .setText(GlobalSwap.string(R.string.subscribe_btn))
        }
    }

    private fun loadServerData() {
        (requireActivity() as? PaymentFreeActivity)?.let {
            // The return inside these inline lets exits loadServerData itself, so cached data
            // skips both the loading indicator and the request.
            it.vipContrastData?.let {
                bindContrastData(it)
                return
            }
        }
        // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            showLoading()
            val response =
                GlobalSwap.await(ApiClient.getInstance().queryVipContrastInfo(BaseEntry()))
            // Data is bound only when it is non-null and result is 0. A null response, a non-zero
            // result or missing data all lead to the error view.
            if ((response?.data != null) && (response.result == 0)) {
                bindContrastData(response.data!!)
            } else {
                // Picks the error style: a load error when the network is available, otherwise a
                // no-network message.
                if (NetworkUtils.isNetworkAvailable(context)) {
                    requireView().findViewById<CommonEmptyErrorView>(R.id.empty_error_view)
                        .setUIType(UIType.ERROR_LOAD_DATA)
                } else {
                    requireView().findViewById<CommonEmptyErrorView>(R.id.empty_error_view)
                        .setUIType(UIType.ERROR_NO_NETWORK)
                }
                requireView().findViewById<CommonEmptyErrorView>(R.id.empty_error_view).visibility =
                    View.VISIBLE
                requireView().findViewById<NestedScrollView>(R.id.vip_list_root).visibility =
                    View.INVISIBLE
            }
            // The loading indicator is dismissed after both the success and the error branch.
            dismissLoading()
        }
    }

    /**
     * Reports a compare-page click with its type and a source parsed from enterSource. When
     * enterSource is 1, it adds the stored purchase-dialog show count, which defaults to 0 if it
     * was never saved.
     */
    private fun trackClick(clickType: String) {
        PaymentTrack.TrackEvent("page_plan_compare_click")
            .with("click_type", clickType)
            .with("source", PaymentTrack.get().parsePaymentSource(enterSource))
            .apply {
                if (enterSource == 1) {
                    val showNum = PreferenceStore.getInstance(context)
                        .getInt("key_purchase_dialog_show_times", 0)
                    this.with("property_show_num", "$showNum")
                }
            }.report()
    }

    override fun onVisibleFragmentResume() {
        super.onVisibleFragmentResume()
        // Each time the visible fragment resumes, this reports a page view with the same source
        // and show-count rules as trackClick.
        PaymentTrack.TrackEvent("page_plan_compare_view")
            .with("source", PaymentTrack.get().parsePaymentSource(enterSource))
            .apply {
                if (enterSource == 1) {
                    val showNum = PreferenceStore.getInstance(context)
                        .getInt("key_purchase_dialog_show_times", 0)
                    this.with("property_show_num", "$showNum")
                }
            }.reportPage()
    }

    override fun onDismiss() {
        // On dismiss it logs a back click and restores the page tracking node and page view for
        // the free trial guide page. Then it asks the host to run postPageDelay.
        super.onDismiss()
        trackClick("back_btn")
        activity?.let { Tracker.setPageTrackNode(it, TrackNode("spmB" to "free_trial_guide_page")) }
        if (activity != null && activity is PaymentFreeActivity) {
            activity?.payPVTrack(*(activity as PaymentFreeActivity).gettSoltIdAndSolutionId())
        } else {
            activity?.payPVTrack()
        }
        (requireActivity() as? PaymentFreeActivity)?.postPageDelay()
    }
}
