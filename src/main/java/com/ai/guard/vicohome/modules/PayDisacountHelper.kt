/*
 * Decides whether to offer a subscription discount as a full-screen dialog or as a countdown
 * banner on the camera home screen, using discount data fetched from the server.
 * startDiscountCheck loads and caches that data under a mutex, then either shows the dialog when
 * the home screen is ready or takes the banner path. Both paths query the two store products once,
 * reuse the cached pair and work out a savings percentage from it. The banner runs a
 * once-per-second countdown against the discount's expiry time and hides itself when the time
 * passes. Clicks send tracking events, notify the server or start a subscription purchase, and
 * get() hands out one shared instance that holds all of this state.
 */
package com.ai.guard.vicohome.modules

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.ai.addx.model.DiscountAlertRequest
import com.ai.addx.model.DiscountBannerRequest
import com.ai.addx.model.PayMarketDiscountResponse
import com.ai.addx.model.request.BaseEntry
import com.ai.addxbase.CommonHelper
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.LanguageUtils
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.addxbase.util.AppFuntionHelper
import com.ai.addxbase.view.dialog.CustomLayoutDialog
import com.ai.addxnet.ApiClient
import com.ai.guard.vicohome.GiveAMarkHelper
import com.ai.guard.vicohome.modules.home.CameraFragment
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.StringUtils
import com.alibaba.fastjson.JSON
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import com.fennolor.paymentcore.OutcomeCallback
import com.fennolor.paymentcore.PayManager
import com.fennolor.paymentcore.PayParams
import com.fennolor.paymentcore.ProductInfo
import com.a4x.paymentcore.track.PaymentTrack
import com.mb.eooeies.R
import com.payment.PayOprationHelper
import com.a4x.payment.utils.PaymentUIHelper
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Locale

class PayDisacountHelper {
    /**
     * Serializes overlapping startDiscountCheck runs, so two launches cannot both fetch the data
     * and both show the dialog.
     */
    private val discountMutex = Mutex()
    /**
     * Fetched once and then reused; the banner countdown reads it again on every tick, so
     * replacing it changes the expiry shown.
     */
    var discountInfo: PayMarketDiscountResponse.DiscountData? = null
    /**
     * Set once a dialog or banner decision has been made, after which later checks return at once.
     * It stays false when the dialog is wanted but the UI is not ready, so a later call can retry.
     */
    private var discountChecked = false
    /**
     * Holds the (old monthly, new annual) products; the first successful query fills it and
     * nothing here clears it.
     */
    private var productPair: Pair<ProductInfo, ProductInfo>? = null
    fun startDiscountCheck(activity: AppCompatActivity) {
        if (!AppFuntionHelper.IsVicohome()) return
        activity.lifecycleScope.launch {
            discountMutex.withLock {
                // Returning from inside withLock still releases the mutex, because withLock
                // unlocks in a finally block.
                if (discountChecked) return@launch
                if (discountInfo == null) {
                    val request = BaseEntry()
                    val observable = ApiClient.getInstance().discountAlert(request)
                    val response = GlobalSwap.await(observable)
                    LogUtils.d(TAG, "startDiscountCheck ${JSON.toJSONString(response)}")
                    // A null response or a nonzero result ends this attempt without setting
                    // discountChecked, so the next call queries the server again.
                    if (response == null || response.result != 0)
                        return@launch
                    val data = response.data ?: return@launch
                    discountInfo = data
                }
                if (shouldShowDialog(discountInfo)) {
                    // If the screen is not ready, neither the dialog nor the banner is shown, and
                    // the check stays open for a later call.
                    if (uiPreparedToShowDialog(activity)) {
                        showDiscountDialog(activity)
                        // This is set even when showDiscountDialog gave up because prices could
                        // not be loaded.
                        discountChecked = true
                    }
                } else {
                    // When no alert is wanted, the check is marked done even if showBannerIfCan
                    // ends up showing nothing.
                    showBannerIfCan(activity)
                    discountChecked = true
                }
            }
        }
    }

    private suspend fun showDiscountDialog(activity: AppCompatActivity) {
        val pair = queryProductInfo()
        if (pair == null) {
            GlobalSwap.expFullTrack(
                arrayOf("spmD" to "promo_plus_window_price_info_failed"),
                baseDialogPrams()
            )
            return
        }
        val (price12, pricePlus) = pair
        // The pair is destructured as (monthly, annual), so price12 holds the monthly product and
        // pricePlus the annual one.
        val percentage: Int = PaymentUIHelper.calculateSavingsPercentage(
            pricePlus.priceMicro,
            price12.priceMicro
        )

        GlobalSwap.expFullTrack(
            emptyArray(),
            baseDialogPrams()
        )
        // This notice runs in its own coroutine, so building the dialog does not wait for the
        // server; a missing alert id is sent as 0.
        activity.lifecycleScope.launch {
            val request = DiscountAlertRequest(discountInfo?.discountAlertId ?: 0)
            val observable = ApiClient.getInstance().discountAlertShow(request)
            GlobalSwap.await(observable)
        }
        // The dialog is built and shown first, and only then is its price_off view looked up and
        // cast to TextView.
        val tvPrice = GlobalSwap.id(
            R.id.price_off,
            CustomLayoutDialog.Builder(activity)
                .setInterruptBack()
                .fullScrren(true)
                .layout(R.layout.dialog_main_page_discount)
                .click(R.id.close_btn, DiscountCloseDialogListener(this, activity))
                .click(R.id.pay_btn, DiscountDialogClickListener(this, activity, pair))
                .text(
                    R.id.content_text,
                    GlobalSwap
                        .resConfig(R.string.promo_plus_popup_content_android, activity)
                        .configWith(percentage.toString())
                )
                .text(
                    R.id.price_detail_month,
                    GlobalSwap
                        .resConfig(R.string.promo_plus_popup_product_price_now_info)
                        .configWith(pricePlus.unit + pricePlus.price)
                )
                .text(
                    R.id.price_detail_year,
                    GlobalSwap
                        .resConfig(R.string.promo_plus_popup_product_price_original_info)
                        .configWith(price12.unit + GlobalSwap.roundToTwoDecimals(price12.priceMicro * 12f / 1000000f))
                )
                .show()
        ) as TextView
        val value = percentage.toString()
        val productTitle =
            "%\n" + GlobalSwap.string(R.string.promo_plus_popup_product_discount, activity)
        val builder = SpannableStringBuilder()
        builder.append(value)
        // Marks where the number ends: for "30", end is 2, so the 15dp size covers "%" and the
        // text after it, while the digits keep the view's own size.
        val end = builder.length
        builder.append(productTitle)
        builder.setSpan(
            AbsoluteSizeSpan(CommonHelper.dp(15f).toInt()),
            end, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvPrice.setText(builder)
    }

    private fun shouldShowDialog(info: PayMarketDiscountResponse.DiscountData?): Boolean {
        // Null data or a null flag both count as false.
        return info?.shouldShowAlert ?: false
    }

    private fun uiPreparedToShowDialog(activity: AppCompatActivity): Boolean {
        // The dialog needs a HomeActivity whose current fragment is CameraFragment and
        // GiveAMarkHelper.mCanShowNow set to true; any failed check returns false.
        val hm = activity as? HomeActivity ?: return false
        if (hm.getCurrentFragment() !is CameraFragment) return false
        if (!GiveAMarkHelper.mCanShowNow) return false
        return true
    }

    fun showBannerIfCan(activity: AppCompatActivity) {
        // Only an explicit true goes on; null counts as no banner.
        if (discountInfo?.shouldShowBanner != true) return
        val fragment =
            activity.supportFragmentManager.findFragmentByTag(CameraFragment::class.java.name) as? CameraFragment
        if (fragment == null) {
            LogUtils.d(TAG, "showBanner fragment null")
            return
        }
        val root: ConstraintLayout? = fragment.view?.findViewById(R.id.root_user_banner)
        if (root == null) return
        val endTime: Long = discountInfo?.inValidTime ?: 0
        // inValidTime is in seconds, since it is compared with milliseconds / 1000. A missing
        // value becomes 0, which gives a negative time and hides the banner.
        val times = endTime - System.currentTimeMillis() / 1000
        if (times < 0) {
            root.setVisibility(View.GONE)
            return
        }
        // Tied to the fragment's view lifecycle, so the query and the countdown stop when its view
        // scope ends.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val pair = queryProductInfo()
            // If prices cannot be loaded, a failure event is sent and the banner's visibility is
            // left unchanged.
            if (pair == null) {
                GlobalSwap.expFullTrack(
                    arrayOf("spmD" to "promo_plus_banner_price_info_failed"),
                    baseBannerPrams()
                )
                return@launch
            }
            val hourView = root.findViewById<TextView>(R.id.userbanner_time_hour)
            val minsView = root.findViewById<TextView>(R.id.userbanner_time_mins)
            val secondView = root.findViewById<TextView>(R.id.userbanner_time_second)
            // initBannerView makes the root visible and must come first, because the countdown
            // then suspends here until expiry.
            initBannerView(pair, root, fragment, activity)
            buildBannerCooldownTime(hourView, minsView, secondView, root)
        }
    }

    private fun initBannerView(
        queryProductInfo: Pair<ProductInfo, ProductInfo>,
        root: ConstraintLayout,
        fragment: CameraFragment,
        activity: AppCompatActivity
    ) {
        val (price12, pricePlus) = queryProductInfo
        val percentage: Int = PaymentUIHelper.calculateSavingsPercentage(
            pricePlus.priceMicro,
            price12.priceMicro
        )
        val title = GlobalSwap
            .resConfig(
                R.string.promo_banner_first_title_discount_android,
                activity
            )
            .configWith(percentage.toString())
        val productTitle =
            GlobalSwap.string(R.string.promo_banner_first_title_product_name, activity)
        val content: String
        // For Chinese, the product name comes before the discount title with no space; other
        // languages put the title first, then a space.
        content = if (LanguageUtils.getSupportLocalBySaveLocal().language == "zh") {
            productTitle + title
        } else {
            title + " " + productTitle
        }
        val height = root.findViewById<TextView>(R.id.user_banner_title)
        height.setText(
            StringUtils.getSingleSpan(content, title, -47517)
        )
        // The exposure event fires each time the banner is set up, not only the first time.
        GlobalSwap.expFullTrack(
            emptyArray(),
            baseBannerPrams()
        )
        root.setVisibility(View.VISIBLE)
        // The close button goes through the companion handler, which hides the banner, tracks the
        // click and tells the server.
        root.findViewById<View>(R.id.user_banner_close)
            .setOnClickListener {
                onBannerCloseClicked(
                    root,
                    this,
                    activity
                )
            }
        root.setOnClickListener {
            onBannerClicked(
                this,
                activity,
                queryProductInfo,
                root
            )
        }
    }

    // Counts down to the discount end once per second and hides the banner when it expires
    private suspend fun buildBannerCooldownTime(
        hourView: TextView,
        minsView: TextView,
        secondView: TextView,
        root: ConstraintLayout
    ) {
        // coroutineScope ties the loop to the caller's job, so cancelling the fragment's view
        // scope stops it inside delay.
        coroutineScope {
            // Starts above zero so the loop body runs at least once.
            var leaveTimeVar: Long = 1
            while (isActive && leaveTimeVar >= 0) {
                val now = System.currentTimeMillis()
                val endTime: Long = discountInfo?.inValidTime ?: 0
                // Example: 3,725 seconds left shows 01:02:05. Hours are not capped at 24, so
                // 90,000 seconds shows 25 hours.
                leaveTimeVar = endTime - now / 1000
                // Waits until the next whole second: at a time ending in 300 ms, it waits 700 ms.
                val delayMs = 1000 - now % 1000
                if (leaveTimeVar >= 0) {
                    hourView.setText(String.format(Locale.US, "%02d", leaveTimeVar / 3600))
                    minsView.setText(String.format(Locale.US, "%02d", leaveTimeVar % 3600 / 60))
                    secondView.setText(String.format(Locale.US, "%02d", leaveTimeVar % 60))
                }
                delay(delayMs)
            }
            // Remaining time dropping below zero ends the loop and hides the banner. Cancellation
            // instead throws out of delay and never reaches this point.
            if (leaveTimeVar <= 0) {
                root.setVisibility(View.GONE)
            }
        }
    }

    fun closeBannerSyncToServer(activity: AppCompatActivity) {
        activity.lifecycleScope.launch {
            // Sent without waiting; a missing banner id is sent as 0.
            val request = DiscountBannerRequest(discountInfo?.discountBannerId ?: 0)
            GlobalSwap.await(ApiClient.getInstance().closeDiscountBanner(request))
        }
    }

    // Returns the old monthly and the new annual product, cached after the first successful query
    private suspend fun queryProductInfo(): Pair<ProductInfo, ProductInfo>? {
        // A cached pair is returned even if discountInfo has changed since it was stored.
        if (productPair != null) return productPair
        val info = discountInfo ?: return null
        // Both product ids are required. A missing group id becomes an empty string, and the
        // monthly product is always queried with an empty group.
        val lostNew = info.oldMonthProductId ?: return null
        val new12 = info.newAnnualProductId ?: return null
        val subGroupId: String = info.subscriptionGroupId ?: ""
        val param12 = PayParams.createGoogleSubscribe(subGroupId, new12.toString())
        val result = PayManager.get().queryGoogleProductList(
            listOf(
                PayParams.createGoogleSubscribe("", lostNew.toString()),
                param12
            ), 1
        )
        if (!result.isSuccess()) return null
        val list = result.getData()
        // Exactly two products are required, and they are taken in the order returned as (monthly,
        // annual).
        if (list.isNullOrEmpty() || list.size != 2) return null
        return Pair(list[0], list[1])
            .also {
                productPair = it
            }
    }

    /**
     * The purchase uses the annual id from discountInfo (0 if missing), while the pair only
     * supplies the displayed annual price string.
     */
    fun startGooglePay(
        activity: AppCompatActivity,
        pair: Pair<ProductInfo, ProductInfo>,
        @PaymentTrack.PaymentSource source: Int,
        callback: OutcomeCallback
    ) {
        Tracker.setPageTrackNode(activity, TrackNode("spmB" to "home_page"))
        // activity must be a BaseActivity, or this cast throws.
        PayOprationHelper.startGooglePay(
            activity as BaseActivity,
            (discountInfo?.newAnnualProductId ?: 0L).toString(),
            discountInfo?.subscriptionGroupId,
            true,
            source,
            pair.second.unit + pair.second.price,
            callback
        )
    }

    /**
     * Common tracking fields for every banner event; the dialog version differs only in spmC.
     */
    private fun baseBannerPrams(): Map<String, Any> {
        return PaymentTrack.get().getPayCommon(
            mutableMapOf<String, Any>(
                "spmB" to "home_page",
                "spmC" to "promo_plus_banner"
            )
        )
    }

    fun baseDialogPrams(): Map<String, Any> {
        return PaymentTrack.get().getPayCommon(
            mutableMapOf<String, Any>(
                "spmB" to "home_page",
                "spmC" to "promo_plus_window"
            )
        )
    }

    companion object {
        private const val TAG = "PayDisacountHelper"

        /**
         * One instance is created on first use and shared app-wide, so its cached data and checked
         * flag last as long as the process.
         */
        private val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PayDisacountHelper()
        }

        fun get(): PayDisacountHelper {
            return INSTANCE
        }

        internal fun onBannerCloseClicked(
            root: ConstraintLayout,
            helper: PayDisacountHelper,
            activity: AppCompatActivity
        ) {
            // The banner is hidden before tracking and the server call, so it disappears even if
            // the server call fails.
            root.setVisibility(View.GONE)
            GlobalSwap.clkFullTrack(
                arrayOf("spmD" to "promo_plus_banner_close_button"),
                helper.baseBannerPrams()
            )
            helper.closeBannerSyncToServer(activity)
        }

        /**
         * JvmStatic lets Java code call this directly on the class. A banner tap sends a click
         * event and starts the purchase, and BannerCloseResultListener receives the outcome with
         * this banner's root.
         */
        @JvmStatic
        fun onBannerClicked(
            helper: PayDisacountHelper,
            activity: AppCompatActivity,
            queryProductInfo: Pair<ProductInfo, ProductInfo>,
            root: ConstraintLayout
        ) {
            GlobalSwap.clkFullTrack(
                emptyArray(),
                helper.baseBannerPrams()
            )
            helper.startGooglePay(
                activity,
                queryProductInfo,
                7,
                BannerCloseResultListener(root, helper, activity)
            )
        }
    }
}
