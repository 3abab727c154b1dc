/*
 * Shows a purchase screen with two product tabs in a non-swipeable pager, a looping feature banner
 * above them and one pay button below. The first tab's fragment reports back through onEnd, which
 * stores whether data exists and the trial length, rebuilds the banner pages and sets the button
 * text; tab switches and product changes also rerun onLoadButtonState. A pay tap reads the chosen
 * product from the current tab (currentAwareness) and asks the server which devices can take it.
 * It then pays at once, shows a limit or no-device dialog, or opens a device-picking screen whose
 * result returns through onActivityResult to start payment. App-bar scrolling drives the toolbar's
 * opacity and a light or dark colour theme.
 */
package com.payment.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import com.payment.PayOprationHelper
import com.payment.R
import com.a4x.payment.fragment.AwarenessV1Fragment
import com.a4x.payment.fragment.AwarenessV2Fragment
import com.a4x.payment.fragment.OnEndCallback
import com.a4x.payment.fragment.TierLoadCallback
import com.a4x.payment.utils.PaymentUIHelper
import com.a4x.payment.view.AutoHeightViewPager
import com.a4x.payment.view.NonSwipeableViewPager
import com.fennolor.paymentcore.OutcomeCallback
import com.fennolor.paymentcore.PayApiClient
import com.fennolor.paymentcore.PayManager
import com.fennolor.paymentcore.PayResult
import com.a4x.paymentcore.model.request.ProductEntry
import com.a4x.paymentcore.model.response.ProductList
import com.a4x.paymentcore.model.response.PurchaseDevice
import com.a4x.paymentcore.track.payClickTrack
import com.a4x.paymentcore.track.payPVTrack
import com.a4x.paymentcore.track.payTrack
import com.a4x.tracker_core.PageTrackNode
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.ToolBarActivity
import com.ai.addxbase.util.AppFuntionHelper
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtils
import com.belvovia.common.utils.ViewUtils2
import com.base.resmodule.view.BannerIndicator
import com.gyf.immersionbar.ImmersionBar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import app.prefs.AppPrefs
import app.util.ToastUtils
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AwarenessActivity : ToolBarActivity(), AppBarLayout.OnOffsetChangedListener, OnEndCallback {

                /**
                 * Last vertical offset handled by onOffsetChanged. It is null until the first
                 * callback, so the first offset is always processed, and a repeat of the same
                 * offset is skipped.
                 */
                private var lastOffset: Int? = null
                /**
                 * Index of the selected tab: 0 for the v2 page, 1 for the v1 page. The tab
                 * listener sets it, and onLoadButtonState and payClicked read it to pick which
                 * fragment supplies the product.
                 */
                var currentAwareness = 0
                /**
                 * Filled by onEnd and null before that. onLoadButtonState shows the free-trial
                 * state only when this is exactly false and tab 0 is selected.
                 */
                var hasData: Boolean? = null
                /**
                 * Trial length in days from onEnd. Null shows a generic trial label, 0 falls back
                 * to subscribe, 30 uses the one-month wording, and other positive values are put
                 * into the days text.
                 */
                var trialDays: Int? = null
                private var v2Fragment: AwarenessV2Fragment? = null
                private var v2Tab: TabLayout.Tab? = null
                private var v1Fragment: AwarenessV1Fragment? = null
                private var v1Tab: TabLayout.Tab? = null
                /**
                 * Set true on each pay tap. pvTrack uses it to skip one page-view report when the
                 * activity resumes with no dialog showing, then sets it back to false.
                 */
                private var popupDismissed: Boolean? = null
                var tierV1Listener: TierLoadCallback? = null

                /**
                 * Banner page keys in display order. onEnd swaps in a list led by "feature_bird"
                 * when its product flag is true; keys that have no page info are dropped when the
                 * banner is built.
                 */
                private var featureKeys = mutableListOf(
                        "cloud_storage",
                        "smart_push",
                        "activity_zone",
                        "video_length",
                )
                /**
                 * Banner pages rebuilt on each onEnd. The LoopPagerAdapter created there keeps a
                 * reference to this same list.
                 */
                private val pageInfos = ArrayList<PaymentUIHelper.PageInfo>()

                /**
                 * Adds an invisible view with its own track node inside the pay area on first use.
                 * That gives the failed-request toast in payClicked a separate tracking spot
                 * without touching the visible layout.
                 */
                private val mRequestNetworkTrackCView by lazy {
                        val trackView = View(this)
                        Tracker.setTrackNode(trackView, TrackNode("spmC" to "server_request_failed_toast"))
                        findViewById<LinearLayout>(R.id.ll_go_pay).addView(trackView)
                        trackView
                }


                @SuppressLint("InflateParams")
                override fun initView() {
                        super.initView()
                        // When isErrorLayout returns true, none of the tracking, pager, tab or
                        // click wiring below runs, so the pay button gets no listener.
                        if (isErrorLayout(findViewById<View>(R.id.error_page), false)) {
                                return
                        }
                        Tracker.setTrackNode(this, PageTrackNode(this, "spmB" to "vip_purchase_product_page"))
                        val payLayout = findViewById<LinearLayout>(R.id.ll_go_pay)
                        Tracker.setTrackNode(payLayout, TrackNode("spmC" to "bottom_area"))
                        val goPayButton = findViewById<TextView>(R.id.go_pay)
                        Tracker.setTrackNode(goPayButton, TrackNode("spmD" to "pay_button"))

                        ImmersionBar.setTitleBar(activity, findViewById<Toolbar>(R.id.tb_payment_title))
                        // Offset changes feed onOffsetChanged, which fades the toolbar and
                        // switches the colour theme.
                        findViewById<AppBarLayout>(R.id.abl_payment_bar).addOnOffsetChangedListener(this)
                        // This listener stays registered, so banAppBarScroll(true) is reapplied on
                        // every layout pass of the app bar, not only once. Tab switches add
                        // further listeners with their own flag.
                        findViewById<AppBarLayout>(R.id.abl_payment_bar).viewTreeObserver
                                .addOnGlobalLayoutListener(AppBarScrollListener(this, true))
                        val pagerAdapter = PagerAdapter(supportFragmentManager)
                        // After recreation, FragmentPagerAdapter has already restored its
                        // fragments under the tag "android:switcher:<pager id>:<position>".
                        // Looking that tag up means the instance wired here is the one actually
                        // shown; a new fragment is made only when none exists. Position 0 holds
                        // the v2 fragment.
                        v2Fragment = supportFragmentManager.findFragmentByTag(
                                "android:switcher:${R.id.vp_payment_context}:0"
                        ) as? AwarenessV2Fragment ?: AwarenessV2Fragment()
                        // Only the v2 fragment is handed this activity as a listener, so onEnd is
                        // reached through that page.
                        v2Fragment!!.addListeners(this)
                        pagerAdapter.addFragment(v2Fragment!!)
                        v1Fragment = supportFragmentManager.findFragmentByTag(
                                "android:switcher:${R.id.vp_payment_context}:1"
                        ) as? AwarenessV1Fragment ?: AwarenessV1Fragment()
                        // The order of addFragment calls sets the pager positions: v2 at 0 and v1
                        // at 1. These must match the tags above and the meaning of
                        // currentAwareness.
                        pagerAdapter.addFragment(v1Fragment!!)
                        findViewById<NonSwipeableViewPager>(R.id.vp_payment_context).adapter = pagerAdapter
                        // setupWithViewPager creates one tab per pager page, so getTabAt(0) and
                        // getTabAt(1) below only find tabs after this call.
                        findViewById<TabLayout>(R.id.tab_payment_layout).setupWithViewPager(findViewById(R.id.vp_payment_context))
                        findViewById<TabLayout>(R.id.tab_payment_layout).addOnTabSelectedListener(
                                object : TabLayout.OnTabSelectedListener {
                                        // Tab 0 resumes banner auto-scroll, expands the app bar
                                        // without animation and queues collapsing scroll on. Any
                                        // other tab stops the banner, collapses the bar and queues
                                        // collapsing off. In both cases the button is recomputed,
                                        // because free-trial text only applies to tab 0.
                                        override fun onTabSelected(tab: TabLayout.Tab) {
                                                if (tab.position == 0) {
                                                        findViewById<BannerIndicator>(R.id.indicator).startAutoScroll()
                                                        findViewById<AppBarLayout>(R.id.abl_payment_bar).setExpanded(true, false)
                                                        findViewById<AppBarLayout>(R.id.abl_payment_bar).viewTreeObserver
                                                                .addOnGlobalLayoutListener(AppBarScrollListener(this@AwarenessActivity, true))
                                                        currentAwareness = 0
                                                } else {
                                                        findViewById<BannerIndicator>(R.id.indicator).stopAutoScroll()
                                                        findViewById<AppBarLayout>(R.id.abl_payment_bar).setExpanded(false, false)
                                                        findViewById<AppBarLayout>(R.id.abl_payment_bar).viewTreeObserver
                                                                .addOnGlobalLayoutListener(AppBarScrollListener(this@AwarenessActivity, false))
                                                        currentAwareness = 1
                                                }
                                                onLoadButtonState()
                                        }

                                        override fun onTabUnselected(tab: TabLayout.Tab) {
                                        }

                                        override fun onTabReselected(tab: TabLayout.Tab) {
                                        }
                                }
                        )

                        // Custom tab views supply the tv_tab_title that applyTheme recolours; both
                        // tabs share that id across their two layouts.
                        v2Tab = findViewById<TabLayout>(R.id.tab_payment_layout)?.getTabAt(0)
                        v2Tab?.setCustomView(R.layout.item_awarenessv2_tab)
                        v1Tab = findViewById<TabLayout>(R.id.tab_payment_layout)?.getTabAt(1)
                        v1Tab?.setCustomView(R.layout.item_awarenessv1_tab)
                        findViewById<ImageView>(R.id.ic_toolbar_left).setOnClickListener {
                                finish()
                        }

                        findViewById<TextView>(R.id.go_pay).setOnClickListener {
                                payClicked()
                        }
                }

                override fun onResume() {
                        super.onResume()
                        pvTrack()
                }

                override fun getLayoutId2(): Int {
                        return R.layout.activity_awareness
                }

                /**
                 * Uses black for dark mode and white otherwise on the status-bar font, both tab
                 * titles, the tab indicator and the back arrow. onOffsetChanged calls it once the
                 * toolbar is mostly opaque white.
                 */
                private fun applyTheme(isDarkMode: Boolean) {
                        getStatusBarConfig().statusBarDarkFont(isDarkMode).init()
                        v2Tab?.customView?.findViewById<TextView>(R.id.tv_tab_title)
                                ?.setTextColor(
                                        ContextCompat.getColor(
                                                this, if (isDarkMode) R.color.black else R.color.white
                                        )
                                )
                        v1Tab?.customView?.findViewById<TextView>(R.id.tv_tab_title)
                                ?.setTextColor(
                                        ContextCompat.getColor(
                                                this, if (isDarkMode) R.color.black else R.color.white
                                        )
                                )
                        findViewById<TabLayout>(R.id.tab_payment_layout).setSelectedTabIndicatorColor(
                                ContextCompat.getColor(this, if (isDarkMode) R.color.black else R.color.white)
                        )
                        findViewById<ImageView>(R.id.ic_toolbar_left)
                                ?.setColorFilter(
                                        ContextCompat.getColor(
                                                this,
                                                if (isDarkMode) R.color.black else R.color.white
                                        )
                                )
                }

                // Turns the collapsing scroll of the app bar's first child on or off.
                internal fun banAppBarScroll(scrollEnabled: Boolean) {
                        // Only the first child of the app bar carries the scroll flags, so that
                        // child is the part that collapses.
                        val child = findViewById<AppBarLayout>(R.id.abl_payment_bar).getChildAt(0)
                        val params = child.layoutParams as AppBarLayout.LayoutParams
                        if (scrollEnabled) {
                                // SCROLL with EXIT_UNTIL_COLLAPSED lets the header scroll off
                                // until only its collapsed height remains. Reassigning
                                // layoutParams makes the new flags take effect.
                                params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                                        AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                                child.layoutParams = params
                        } else {
                                params.scrollFlags = 0
                        }
                }

                /**
                 * Layout listener that calls banAppBarScroll with a fixed flag on every layout
                 * pass of the app bar: true when created for tab 0, false for the other tab.
                 */
                private class AppBarScrollListener(
                        private val activity: AwarenessActivity,
                        private val isV2: Boolean
                ) : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                                activity.banAppBarScroll(isV2)
                        }
                }

                /**
                 * Maps scroll distance to an alpha of |offset| / totalScrollRange * 255. For
                 * example, with a range of 400, an offset of -100 gives 63: the theme stays light
                 * and the toolbar gets white at alpha 126. An offset of -200 gives 127, which is
                 * over 100, so the theme turns dark and the toolbar goes fully opaque white.
                 */
                override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                        LogUtils.d(TAG, "verticalOffset ================ $verticalOffset")
                        if (lastOffset == null || lastOffset != verticalOffset) {
                                lastOffset = verticalOffset
                                val alpha = (Math.abs(verticalOffset).toFloat() / appBarLayout!!.totalScrollRange * 255).toInt()
                                if (alpha > 100) {
                                        applyTheme(true)
                                        findViewById<Toolbar>(R.id.tb_payment_title).setBackgroundColor(Color.argb(255, 255, 255, 255))
                                } else {
                                        applyTheme(false)
                                        // Alpha here is at most 100, so doubling it keeps the fade
                                        // at or below 200 before the switch to full opacity.
                                        findViewById<Toolbar>(R.id.tb_payment_title).setBackgroundColor(Color.argb(alpha * 2, 255, 255, 255))
                                }
                        }
                }

                /**
                 * Stores the data flag and trial days, refreshes the pay button, then rebuilds the
                 * banner. Once the "feature_bird" list is set, a later call with product false or
                 * null keeps it, because nothing restores the default keys.
                 */
                override fun onEnd(data: Boolean, product: Boolean?, days: Int?) {
                        LogUtils.d(TAG, "onEnd ====== data:${data} ,hasBirdDevice:${product}")
                        hasData = data
                        trialDays = days
                        onLoadButtonState()
                        if (product == true) {
                                featureKeys.clear()
                                featureKeys = mutableListOf(
                                        "feature_bird",
                                        "smart_push",
                                        "cloud_storage",
                                        "activity_zone"
                                )
                        }

                        // The list is cleared first so a repeated onEnd does not duplicate banner
                        // pages. A fresh adapter is then set so the pager reads the new list.
                        pageInfos.clear()
                        for (key in featureKeys) {
                                val info = PaymentUIHelper.getAwarenessPageInfo(this, key)
                                if (info != null) {
                                        pageInfos.add(info)
                                }
                        }
                        findViewById<AutoHeightViewPager>(R.id.vp_payment_banner).adapter = LoopPagerAdapter(
                                pageInfos,
                                activity
                        )
                        // The indicator receives the real page count rather than the adapter's
                        // endless count, so its dots match the feature pages.
                        findViewById<BannerIndicator>(R.id.indicator).setUpWidthViewPager(
                                findViewById(R.id.vp_payment_banner),
                                pageInfos.size,
                                true
                        )
                }

                // Told by the gen-one page when its checked product changes. payClicked reads the
                // choice from that page itself, so only the pay button is refreshed here.
                fun updateV1Product(product: ProductList?) {
                        onLoadButtonState()
                }

                /**
                 * Sets the pay button's text and tag. Outside the free-trial case (hasData true or
                 * null, or tab 1 selected) it shows buy or subscribe wording. Example: hasData
                 * false on tab 0 with trialDays 14 gives tag "free_trial" and the start-trial text
                 * built around a 14-day period. The tag is sent as button_state by payClicked's
                 * click tracking.
                 */
                fun onLoadButtonState() {
                        if (hasData != false || currentAwareness != 0) {
                                // This platform check alone decides between "pay" and "subscribe"
                                // wording and tag.
                                if (AppFuntionHelper.isChinaPay()) {
                                        findViewById<TextView>(R.id.go_pay).setText(R.string.payment_to_buy)
                                        findViewById<TextView>(R.id.go_pay).tag = "pay"

                                } else {
                                        findViewById<TextView>(R.id.go_pay).setText(R.string.vip_subscribe_now)
                                        findViewById<TextView>(R.id.go_pay).tag = "subscribe"
                                }
                        } else {
                                findViewById<TextView>(R.id.go_pay).tag = "free_trial"
                                trialDays?.let {
                                        when (it) {
                                                30 -> {
                                                        findViewById<TextView>(R.id.go_pay)
                                                                .setText(GlobalSwap.resConfig(R.string.start_free_trial_button)
                                                                                .configWith(R.string.free_trial_period_one_month_all_capital))
                                                }
                                                // Zero trial days moves the button back to
                                                // subscribe, overriding the "free_trial" tag set
                                                // just above.
                                                0 -> {
                                                        findViewById<TextView>(R.id.go_pay).setText(R.string.vip_subscribe_now)
                                                        findViewById<TextView>(R.id.go_pay).tag = "subscribe"
                                                }
                                                else -> {
                                                        // A negative day count leaves the text as it was,
                                                        // while the tag stays "free_trial".
                                                        if (it > 0) {
                                                                val trialPeriod = GlobalSwap.resConfig(
                                                                        R.string.free_trial_period_days_count_all_capital
                                                                ).configWith(it.toString())
                                                                val button = GlobalSwap.resConfig(
                                                                        R.string.start_free_trial_button
                                                                ).configWith(trialPeriod)
                                                                findViewById<TextView>(R.id.go_pay).text = button
                                                        }
                                                }
                                        }
                                } ?: run {
                                        // With no trial length known yet, the generic long trial
                                        // label is shown.
                                        findViewById<TextView>(R.id.go_pay).setText(R.string.free_trial_btn_long)
                                }
                        }
                }

                /**
                 * Runs on every onResume. If a pay tap set popupDismissed and no dialog is
                 * showing, one report is skipped and the flag cleared. If a dialog is showing, the
                 * flag stays set and the page view is still reported. Otherwise it reports a page
                 * view and the pay area.
                 */
                fun pvTrack() {
                        LogUtils.i("SnowplowTrackHandler", "$popupDismissed" + "popupDismissed")
                        LogUtils.i("SnowplowTrackHandler", "${ViewUtils2.isDialogShowing(this)}isDialogShow")
                        if (popupDismissed == true && !ViewUtils2.isDialogShowing(this)) {
                                popupDismissed = false
                                return
                        }

                        activity.payPVTrack()

                        findViewById<LinearLayout>(R.id.ll_go_pay).payTrack()
                }

                /**
                 * Request code 0 is the code payClicked uses to open PayDialogActivity, so only
                 * that screen's OK result starts a payment here. The payment call matches
                 * startPay's, using the product, group and price the picker returned.
                 */
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                        super.onActivityResult(requestCode, resultCode, data)
                        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
                                val productId = data?.getIntExtra("productId", 0)
                                val subscriptionGroupId = data?.getStringExtra("subscriptionGroupId") ?: ""
                                val priceText = data?.getStringExtra("price")
                                // A productId of 0 ends here without paying; 0 is also the value
                                // read when the extra is absent.
                                if (productId == 0) return
                                PayOprationHelper.startGooglePay(
                                        this,
                                        productId.toString(),
                                        subscriptionGroupId,
                                        true,
                                        0,
                                        priceText,
                                        payResultCallback
                                )
                        }
                }

                /**
                 * Acts only on a successful result while PayManager reports v4 mode. It then opens
                 * VipServiceActivity with a referrer track node taken from this window's decor
                 * view and closes this screen. Failures and non-v4 successes leave the screen as
                 * it is.
                 */
                private val payResultCallback = object : OutcomeCallback {
                        override fun onResult(result: PayResult) {
                                if (result.isSuccess) {
                                        if (PayManager.get().isV4Pay) {
                                                this@AwarenessActivity.startActivity(
                                                        Tracker.putReferrerTrackNode(
                                                                Intent(
                                                                        this@AwarenessActivity,
                                                                        VipServiceActivity::class.java
                                                                ),
                                                                this@AwarenessActivity.window.decorView
                                                        )
                                                )
                                                this@AwarenessActivity.finish()
                                        }
                                }
                        }
                }

                /**
                 * Shared payment entry for payClicked, with the same fixed arguments that
                 * onActivityResult passes.
                 */
                private fun startPay(productId: Int?, subscriptionGroupId: String, price: String) {
                        PayOprationHelper.startGooglePay(
                                this,
                                productId.toString(),
                                subscriptionGroupId,
                                true,
                                0,
                                price,
                                payResultCallback
                        )
                }

                /**
                 * Pay-button flow. With no network it only shows a toast. Otherwise it reads the
                 * current tab's product, checks device eligibility on the server inside
                 * lifecycleScope, and then chooses between a dialog, direct payment or the device
                 * picker.
                 */
                private fun payClicked() {
                        if (!NetworkUtils.isNetworkAvailable(this)) {
                                ToastUtils.showShort(R.string.phone_no_net)
                                return
                        }
                        var subscriptionGroupId = ""
                        var vipProductId: Int? = null
                        var productLists: List<ProductList>? = null
                        var product: String = ""
                        var unlimited = false
                        var priceText = ""
                        var v2MonthlyOrYear :Int?= null
                        // Set before any check, so the next onResume skips one page view even if
                        // no product is selected.
                        popupDismissed = true
                        // Tab 0 reads every value from the v2 fragment's getters. Tab 1 reads the
                        // v1 fields, passes tierLevel as the product string and sends 0 as
                        // v2MonthlyOrYear. unlimited stays false on tab 1, so that tab always goes
                        // through the device-count path.
                        if (currentAwareness == 0) {
                                vipProductId = v2Fragment?.getV2CurrentProduct()?.productId
                                v2Fragment?.getV2CurrentProduct()?.subscriptionGroupId?.let {
                                        subscriptionGroupId = it
                                }
                                productLists = v2Fragment?.getV2CurrentProductList()
                                // Price text is currency and amount joined by a space, for example
                                // "USD 9.99".
                                priceText = "${v2Fragment?.getV2CurrentProduct()?.currency} ${v2Fragment?.getV2CurrentProduct()?.currentPrice}"
                                unlimited = v2Fragment?.getV2Unlimited() ?: false
                                v2MonthlyOrYear = v2Fragment?.getV2MonthlyOrYear()
                        } else {
                                vipProductId = v1Fragment?.v1CurrentProduct?.productId
                                v1Fragment?.v1CurrentProduct?.subscriptionGroupId?.let {
                                        subscriptionGroupId = it
                                }
                                productLists = v1Fragment?.v1CurrentProductList
                                product = v1Fragment?.v1CurrentProduct?.tierLevel.toString()
                                priceText = "${v1Fragment?.v1CurrentProduct?.currency} ${v1Fragment?.v1CurrentProduct?.currentPrice}"
                                v2MonthlyOrYear = 0
                        }
                        // With no selected product id, nothing is tracked, no request is sent and
                        // no dialog appears.
                        vipProductId?.let {
                                findViewById<TextView>(R.id.go_pay).payClickTrack(
                                        "selected_product_id" to it,
                                        "button_state" to (findViewById<TextView>(R.id.go_pay).tag)
                                )
                                LogUtils.i(TAG, "current selected product" + it)
                                showLoadingDialog()
                                // The coroutine is tied to the activity lifecycle. The isActive
                                // check after the await stops dialogs and payment from being
                                // started for a cancelled scope.
                                lifecycleScope.launch {
                                        val deferred =
                                                PayApiClient.sInstance.getPurchaseDevice(ProductEntry().apply { setProductId(vipProductId) })
                                        val device: PurchaseDevice? = GlobalSwap.await(deferred)
                                        if (!isActive) return@launch
                                        dismissLoadingDialog()
                                        // Only a non-null response with result 0 counts as
                                        // success. availableForPurchase false shows the limits
                                        // dialog for the current tab and stops; a null
                                        // availability is not treated as a limit.
                                        if (device != null && device.result == 0) {
                                                device.data?.availableForPurchase?.let {
                                                        if (!it) {
                                                                PaymentUIHelper.showReachedLimitsDialog(
                                                                        this@AwarenessActivity,
                                                                        currentAwareness
                                                                )
                                                                return@launch
                                                        }
                                                }

                                                // Unlimited products pay without looking at devices.
                                                // Otherwise the device count decides: 0 shows the
                                                // no-device dialog, 1 saves that device's serial
                                                // numbers as the VIP list and pays, and any other
                                                // value goes to the picker branch. A null count also
                                                // takes the picker branch, since null equals neither
                                                // 0 nor 1.
                                                if (unlimited) {
                                                        startPay(vipProductId, subscriptionGroupId, priceText)
                                                } else {
                                                        val count = device.data?.deviceList?.size
                                                        if (count == 0) {
                                                                PaymentUIHelper.showNoDeviceDialog(this@AwarenessActivity)
                                                        } else if (count == 1) {
                                                                val sns = mutableListOf<String>()
                                                                device.data?.deviceList?.forEach { device ->
                                                                        device.serialNumber?.let {
                                                                                sns.add(it)
                                                                        }
                                                                }
                                                                AppPrefs.getInstance(this@AwarenessActivity).setVIPSNList(sns)
                                                                startPay(vipProductId, subscriptionGroupId, priceText)
                                                        } else {
                                                                // A lost network and an empty product list both show
                                                                // the same no-network toast, and neither opens the
                                                                // picker.
                                                                if (!NetworkUtils.isNetworkAvailable(activity)) {
                                                                        ToastUtils.showShort(com.ai.addxbase.R.string.phone_no_net)
                                                                } else if (productLists.isNullOrEmpty()) {
                                                                        ToastUtils.showShort(com.ai.addxbase.R.string.phone_no_net)
                                                                } else {
                                                                        // The picker gets the tab, the device response, the
                                                                        // products and the trial state. Request code 0 links
                                                                        // its result to the check in onActivityResult.
                                                                        startActivityForResult(
                                                                                PayDialogActivity.buildIntent(
                                                                                        this@AwarenessActivity,
                                                                                        currentAwareness,
                                                                                        device,
                                                                                        productLists ?: emptyList(),
                                                                                        product,
                                                                                        hasData,
                                                                                        trialDays,
                                                                                        v2MonthlyOrYear
                                                                                ), 0
                                                                        )
                                                                }
                                                        }
                                                }
                                        } else {
                                                // A null response or a non-zero result is tracked
                                                // through the lazy hidden view before the
                                                // low-network toast is shown.
                                                mRequestNetworkTrackCView.payTrack()
                                                ToastUtils.showShort(R.string.network_low)
                                        }
                                }
                        }
                }

    /**
     * buildIntent and start create plain intents with no extras. onPayClicked lets other code run
     * the same flow as tapping the pay button.
     */
    companion object {
        fun buildIntent(activity: Activity): Intent {
            return Intent(activity, AwarenessActivity::class.java)
        }

        fun onPayClicked(activity: AwarenessActivity) = activity.payClicked()

        fun start(activity: Activity) {
            val intent = Intent(activity, AwarenessActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Inner so it can look up the pager view. Fragments are kept in the order they are added, and
     * getItem returns those same instances, so the pager shows exactly the fragments wired in
     * initView. addFragment calls notifyDataSetChanged only when the pager view is found.
     */
    inner class PagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        private val fragments = ArrayList<Fragment>()

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        fun addFragment(fragment: Fragment) {
            fragments.add(fragment)
            if (findViewById<NonSwipeableViewPager>(R.id.vp_payment_context) == null) {
                return
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Reports Integer.MAX_VALUE pages so the banner can keep paging forward, and maps each
     * position onto the real pages by remainder. With 4 pages, position 9 shows page 9 % 4 = 1,
     * the second one. Each position inflates a fresh view, and destroyItem removes it again.
     */
    class LoopPagerAdapter(
            private val pageInfos: List<PaymentUIHelper.PageInfo>,
            private val context: Context
    ) : androidx.viewpager.widget.PagerAdapter() {
        private val itemHeights = ArrayList<Int>()
        override fun getCount(): Int {
            return Integer.MAX_VALUE
        }

        override fun isViewFromObject(view: View, any: Any): Boolean {
            // instantiateItem returns the view itself as the page key, so a page matches only its
            // own view.
            return view == any
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.item_awareness_banner, container, false)
            val image = view.findViewById<ImageView>(R.id.image)
            image.setImageResource(pageInfos[position % pageInfos.size].image)
            view.findViewById<TextView>(R.id.content)
                    .setText(pageInfos[position % pageInfos.size].content)
            view.findViewById<TextView>(R.id.title_item)
                    .setText(pageInfos[position % pageInfos.size].title)
            container.addView(view)
            itemHeights.add(view.measuredHeight)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            container.removeView(any as? View)
        }
    }
}
