/*
 * Shows a 4G SIM trial offer screen. Its data setup tints the three feature icons, wires every
 * button to one click-listener class keyed by a flag, and queries store prices for the recommended
 * products. queryProductList rebuilds productList from mProductList, then copies currency and
 * price into it by index, and shows the price line only when the result has at least one item. The
 * price line's visibility is the only success signal: Continue opens a retry dialog while it is
 * GONE, and the retry runs the query again. Otherwise Continue starts payment with productList,
 * and tracking nodes are always set on a view before its track call.
 */
package com.payment.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.WindowCompat
import com.a4x.tracker_core.PageTrackNode
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.StringUtils
import com.ai.addxbase.mvvm.WebViewActivity
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.fennolor.paymentcore.ApiResult
import com.fennolor.paymentcore.PayManager
import com.fennolor.paymentcore.PayParams
import com.fennolor.paymentcore.ProductInfo
import com.fennolor.paymentcore.ResultListener
import com.a4x.paymentcore.model.response.ProductList
import com.a4x.paymentcore.track.paySPMCTrack
import com.a4x.paymentcore.track.payClickTrack
import app.ui.ClickActionListener
import app.util.AppUrlManager
import com.a4x.paymentcore.track.payPVTrack
import com.a4x.paymentcore.track.payTrack
import com.payment.R
import com.a4x.payment.dialog.ChoosePayDeviceHelper
import kotlinx.android.synthetic.main.activity_vh_simcard.*

class VHSimCardActivity: BaseSimCardActivity(),
    com.kanyun.kace.AndroidExtensions by com.kanyun.kace.AndroidExtensionsImpl() {
    // Lazy, so the color lookup waits until the context is usable; all three feature icons are
    // tinted with it.
    private val themeColor by lazy {
        ContextCompat.getColor(context, R.color.theme_color)
    }

    private val unLimitedDataDrawable by lazy {
        ContextCompat.getDrawable(this, R.mipmap.sim_unlimited_data_icon)
    }

    private val maximumSpeedDrawable by lazy {
        ContextCompat.getDrawable(this, R.mipmap.sim_maximum_speed_icon)
    }

    private val multiCarrierDrawable by lazy {
        ContextCompat.getDrawable(this, R.mipmap.sim_multi_carrier_icon)
    }

    // A detached view that exists only to carry the tracking node for the product-load-failed
    // dialog; it is created once and tracked each time the dialog is shown.
    private val mProductLoadFailedDialogTrackCView by lazy {
        val view = View(this)
        Tracker.setTrackNode(view, TrackNode("spmB" to "4g_free_trial_guide_page", "spmC" to "fetch_products_failed_alert"))
        view
    }

    // Kept index-aligned with mProductList and the store result: the price loop writes
    // productList[index], so the result must come back in request order and be no longer than this
    // list.
    val productList : MutableList<ProductList> = mutableListOf()

    // Makes the page draw edge-to-edge behind a transparent status bar with light status icons;
    // the page track node is set before the page-view track call that reads it.
    override fun onCreate(savedInstanceState: Bundle?) {
        Tracker.setTrackNode(this, PageTrackNode(this,
            "spmB" to "4g_free_trial_guide_page"))
        payPVTrack(this)
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = false
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_vh_simcard
    }

    override fun initData() {
        super.initData()
        Tracker.setTrackNode(layout_area, TrackNode("spmC" to "bottom_area"))
        paySPMCTrack(layout_area)
        tv_plan_desc.text = context.getString(R.string.data_usage_4g_tip, AppConfigHolder.AppInfo.appName, AppConfigHolder.AppInfo.appName)
        // The !! throws here if any of the icon resources fails to load.
        DrawableCompat.setTintList(unLimitedDataDrawable!!, ColorStateList.valueOf(themeColor))
        DrawableCompat.setTintList(maximumSpeedDrawable!!, ColorStateList.valueOf(themeColor))
        DrawableCompat.setTintList(multiCarrierDrawable!!, ColorStateList.valueOf(themeColor))
        iv_unlimited_data.background = unLimitedDataDrawable
        iv_maximum_speed.background = maximumSpeedDrawable
        iv_multi_carrier.background = multiCarrierDrawable
        btn_thanks.setOnClickListener(VHSimCardClickListener(this, VHSimCardClickListener.DEFAULT_FLAG))
        btn_continue.setOnClickListener(VHSimCardClickListener(this, VHSimCardClickListener.CONTINUE_FLAG))
        tv_privacy.setOnClickListener(VHSimCardClickListener(this, VHSimCardClickListener.PRIVACY_FLAG))

        LogUtils.d(TAG, "productId----->$productId")
        // Hidden until a price arrives; onContinueClicked reads this visibility to choose between
        // the retry dialog and the payment flow.
        tv_vh_price.visibility = View.GONE
        queryProductList()
    }
    private fun queryProductList(){
        // Each branch of the query callback dismisses this dialog, on success and on failure.
        showLoadingDialog()
        // rebuilt from the recommended products on every (re)query
        productList.clear()
        // One Google subscription request per recommended product, in the same order as the
        // productList entries built beside it.
        val products = mutableListOf<PayParams>()
        for (productId in mProductList) {
            products.add(
                PayParams.createGoogleSubscribe(
                    productId.subscriptionGroupId,
                    productId.productId.toString()
                )
            )
            val productListItem = ProductList()
            productListItem.productId = productId.productId
            productListItem.deviceNum = productId.maxDeviceNum
            productListItem.subscriptionGroupId = productId.subscriptionGroupId
            productList.add(productListItem)
        }
        PayManager.get().queryGoogleProductList(this, products, 1, object :ResultListener<List<ProductInfo>>{
            override fun onResult(resultCode: ApiResult<List<ProductInfo>>) {
                dismissLoadingDialog()
                if (resultCode.isSuccess){
                    val productInfoList = resultCode.data as List<ProductInfo>?
                    productInfoList?.getOrNull(0)?.let {
                        LogUtils.d(TAG, "queryGoogleProduct----> price:${it.price}")
                        tv_vh_price.visibility = View.VISIBLE

                        val unit = it.unit
                        val priceText = unit + it.price
                        val trialPrice = context.getString(R.string.select_camera_popup_4g_trial_note, priceText)
                        val trialText = StringUtils.adapterSpanString(SpannableString(trialPrice), trialPrice, priceText, resources.getColor(R.color.color_3D3E3F), true, ClickActionListener(1))
                        tv_vh_price.text = trialText
                        (resultCode.data as List<ProductInfo>?)?.forEachIndexed { index, productInfo ->
                            productList[index].currency = productInfo.unit
                            productList[index].currentPrice = productInfo.price
                            productList[index].priceMicro = productInfo.priceMicro
                        }

                        Tracker.setTrackNode(tv_vh_price, TrackNode("spmD" to "product_info", "show_result" to true))
                        payTrack(tv_vh_price)
                    }
                    // A successful result with null or empty data is tracked as a failure, with
                    // error_code set to -99999 when subCode is null; the price line stays GONE, so
                    // Continue leads to the retry dialog.
                    if ((resultCode.data as Collection<*>?).isNullOrEmpty()){
                        Tracker.setTrackNode(tv_vh_price, TrackNode("spmD" to "product_info"))
                        payTrack(tv_vh_price, "show_result" to false,
                            "error_code" to (resultCode.subCode ?: -99999),
                            "error_info" to resultCode.message)
                    }
                }else {
                    // Failure path tracks the same fields as the empty-result case; the price line
                    // stays hidden, so Continue offers a retry.
                    Tracker.setTrackNode(tv_vh_price, TrackNode("spmD" to "product_info"))
                    payTrack(tv_vh_price, "show_result" to false,
                        "error_code" to (resultCode.subCode ?: -99999),
                        "error_info" to resultCode.message)
                    LogUtils.d(TAG, "queryGoogleProductList failed : ${resultCode.code} ${resultCode.message}")
                }
            }
        })
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Treats a hidden price line as "products not loaded". If the price is visible but
         * productList is empty, the click does nothing.
         */
        fun onContinueClicked(activity: VHSimCardActivity) {
            if (activity.tv_vh_price.visibility == View.GONE) {
                payTrack(activity.mProductLoadFailedDialogTrackCView)

                CommonCornerDialog(activity)
                    .setMessage(R.string.payment_get_product_list_error)
                    .setLeftText(R.string.cancel)
                    .setRightText(R.string.retry2)
                    .setRightClickListener(VHSimCardClickListener(activity, VHSimCardClickListener.RETRY_FLAG))
                    .show()
            } else {
                Tracker.setTrackNode(activity.btn_continue, TrackNode("spmD" to "pay_button"))
                activity.productList.takeIf { it.isNotEmpty() }?.let {
                    payClickTrack(activity.btn_continue, "selected_product_id" to it[0].productId)
                    // Passes the whole product list, not only the first item, although only the
                    // first product id is tracked.
                    ChoosePayDeviceHelper.startPayWithDialog(activity, it, 5, true)
                }
            }
        }

        /**
         * Runs the full query again: productList is cleared and rebuilt, and the loading dialog is
         * shown again.
         */
        fun onRetryClicked(activity: VHSimCardActivity) {
            activity.queryProductList()
        }
    }

    // One listener class serves every button, and the flag picks the action; a flag not handled in
    // onClick does nothing.
    class VHSimCardClickListener(private val activity: VHSimCardActivity, private val flag: Int) : View.OnClickListener {

        companion object {
            const val DEFAULT_FLAG = 0
            const val CONTINUE_FLAG= 1
            const val PRIVACY_FLAG = 2
            const val RETRY_FLAG = 4
        }

        override fun onClick(view: View?) {
            when(flag) {
                // The thanks button just closes the screen, with no purchase.
                DEFAULT_FLAG -> {
                    activity.finish()
                }
                CONTINUE_FLAG -> {
                    onContinueClicked(activity)
                }
                PRIVACY_FLAG -> {
                    WebViewActivity.start(activity, AppUrlManager.getInstance().privacyPolicy, activity.getString(R.string.privacy_policy))
                }
                RETRY_FLAG -> {
                    onRetryClicked(activity)
                }
            }
        }
    }

}
