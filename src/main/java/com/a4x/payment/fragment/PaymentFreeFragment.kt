/*
 * Runs a subscription and free-trial guide page: onViewCreated restores the recommendation data,
 * picks a pay layout from the creative solution and a bottom bar from a stored flag, then either
 * wires the China pay button or queries Google product prices. Subscribe clicks check the network
 * and whether the bottom bar reports the product as ready, then start Google pay with tracking
 * pairs built from the slot name and solution id. The click counter, the set of shown cards and
 * the page start time are shared by the click handlers and the click tracking event. mBottomABUI
 * is lateinit and is assigned in onViewCreated, so product loading and every click path depend on
 * that method having run first.
 */
package com.a4x.payment.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.payment.PayOprationHelper
import com.payment.R
import com.payment.activity.PaymentFreeActivity
import com.a4x.payment.activity.payment.BottomABUI
import com.a4x.payment.utils.PaymentUIHelper
import com.a4x.payment.view.BasePayLayout
import com.a4x.payment.view.ImageCarouselPayLayout
import com.a4x.payment.view.NormalPayLayout
import com.a4x.payment.view.VideoImagePayLayout
import com.fennolor.paymentcore.CreativeManage
import com.fennolor.paymentcore.PayManager
import com.fennolor.paymentcore.PayParams
import com.a4x.paymentcore.model.response.ProductList
import com.a4x.paymentcore.track.PaymentTrack
import com.a4x.paymentcore.track.payClickTrack
import com.a4x.paymentcore.track.payTrack
import com.a4x.tracker_core.SpmEventType
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import com.belvovia.common.utils.DensityUtils
import com.belvovia.common.utils.FragmentUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtils
import com.belvovia.common.utils.PreferenceStore
import com.ai.addx.model.response.CreativeResponse
import com.ai.addx.model.response.cloudsave.ShouldReminderResponse
import com.ai.addx.model.response.cloudsave.VimContrastResponse
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.addxbase.mvvm.BaseFragment
import com.ai.addxbase.mvvm.WebViewActivity
import com.ai.addxbase.util.AppFuntionHelper
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxbase.view.dialog.CustomLayoutDialog
import app.util.AppUrlManager
import app.util.BeanMapUtils
import util.ToastUtils
import app.payment.listener.PageSelectListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The no-argument constructor is the one Android uses when it recreates the fragment, so the data
 * passed to the secondary constructor is saved in onSaveInstanceState and read back in
 * onViewCreated.
 */
class PaymentFreeFragment() : BaseFragment() {
    /**
     * Null until onViewCreated adds a layout, so the lifecycle hooks and the animation helpers
     * reach it only through safe calls.
     */
    private var payLayout: BasePayLayout? = null
    /**
     * Raised by onSubscribeClick (only after both checks pass), by onSingleSubscribeClick and by
     * onChinaPaySubscribeClick, and reported as subscribe_count on every guide click event.
     */
    private var subscribeCount = 0
    lateinit var mRecommendProductData: ShouldReminderResponse.ShouldReminderData
    lateinit var baseActivity: BaseActivity
    var solution: CreativeResponse.Solution? = null
    lateinit var mBottomABUI: BottomABUI
    var vipContrastData: VimContrastResponse.ContrastData? = null
        internal set
    /**
     * Whole seconds since boot, set in onStart, so page_on_time is the current second count minus
     * this value; a start at 1200 s and a click at 1245 s report 45.
     */
    private var pageStartTime = 0
    /**
     * Holds card positions seen by the user and starts with 1 so the first card counts; repeated
     * positions collapse, and the set is reported as text such as "[1, 2]".
     */
    private val cardShowSet = hashSetOf(1)
    /**
     * Filled once in initView; keys for which getPageInfo returns null are skipped, so the list
     * can be shorter than its key list.
     */
    private val pageInfos = ArrayList<PaymentUIHelper.PageInfo>()
    /**
     * Stays -1 until the secondary constructor or restored state sets it; value 1 drives the show
     * counter and the property_show_num field, and value 2 selects featureKeys in initView.
     */
    var mEnterSource = -1
    //所有品类是否都支持开启
    val mSupportAllCamera: Boolean by lazy {
        // Built once on first access and cached for the life of the fragment, as are the other
        // lazy values below.
        PaymentFreeFragmentMSupportAllCamera2(this)()
    }

    /**
     * Monthly products; every entry becomes one Google subscribe query in the V4 branch of
     * loadProducts.
     */
    private val mProductList: List<ShouldReminderResponse.RecommendProduct> by lazy {
        PaymentFreeFragmentMProductList2(this)()
    }

    /**
     * Yearly products, queried only when isBottomUiEnabled is true.
     */
    private val mYearProductList: List<ShouldReminderResponse.RecommendProduct> by lazy {
        PaymentFreeFragmentMYearProductList2(this)()
    }

    private val rotationChartList by lazy(RotationChartListLambda(this))
    private val queryId: String by lazy(QueryIdLambda(this))
    internal val soltId: String by lazy(SoltIdLambda(this))
    /**
     * Used only by the non-V4 path: the single-product query, its tracking pair and startPay.
     */
    private val mProductId: Int by lazy {
        PaymentFreeFragmentMProductId2(this)()

    }
    private val mSubscriptionGroupId: String by lazy {
        PaymentFreeFragmentMSubscriptionGroupId2(this)()
    }

    /**
     * The card keys used when mEnterSource is 2; every other source takes its keys from
     * rotationChartList.
     */
    private val featureKeys =
        mutableListOf("cloud_storage", "smart_push", "activity_zone", "video_length")

    /**
     * Read once from PreferenceStore with false as the default; because it is lazy, changing the
     * preference later has no effect on this fragment instance, and the first read needs an
     * attached context.
     */
    private val isPaymentFreeBottomUIOn: Boolean by lazy {
        PreferenceStore.getInstance(requireContext()).getBoolean("payment_free_bottom", false)
    }

    /**
     * Both resolve to the fragment root through requireView, so they are valid only once the view
     * exists; they serve as anchors for network and load-failure tracking.
     */
    internal val mRequestNetworkTrackCView: View by lazy { requireView() }
    private val mProductLoadFailedDialogTrackCView: View by lazy { requireView() }

    /**
     * Sets yearFeatureGroup to "1" whenever recommendProductDO is present; onViewCreated repeats
     * this after restoring state so both paths end with the same value.
     */
    constructor(data: ShouldReminderResponse.ShouldReminderData, enterSource: Int) : this() {
        mRecommendProductData = data
        mRecommendProductData.recommendProductDO?.yearFeatureGroup = "1"
        this.mEnterSource = enterSource
    }

    /**
     * 统一打点逻辑
     * @param clickType 点击类型（必传）
     */
    private fun trackSubscriptionGuideClick(clickType: String) {
        // Collects the shared page state into one event: click count, shown cards, seconds on the
        // page and the parsed source.
        PaymentTrack.TrackEvent("subscription_guide_page_click")
            .with("click_type", clickType)
            .with("subscribe_count", subscribeCount)
            .with("card_show_num", cardShowSet.toString())
            .with("page_on_time",((SystemClock.elapsedRealtime() / 1000) - pageStartTime))
            .with("source", PaymentTrack.get().parsePaymentSource(mEnterSource))
            .apply {
                // Only source 1 adds property_show_num, which reads the counter that onViewCreated
                // raises for that source.
                if (mEnterSource == 1) {
                    with(
                        "property_show_num",PreferenceStore.getInstance(context).getInt("key_purchase_dialog_show_times",0).toString()
                    )
                }
            }
            .report()
    }

    /**
     * 支付结果弹窗及打点
     */
    internal fun payResult(success: Boolean, isPayment: Boolean) {
        // The event type comes from both flags; for example success=false with isPayment=false
        // reports free_trial_failure.
        if (isPayment) {
            PaymentTrack.TrackEvent("subscribe_result_alert_show")
                .with("type", if (success) "payment_success" else "payment_failure")
                .report()
        } else {
            PaymentTrack.TrackEvent("subscribe_result_alert_show")
                .with("type", if (success) "free_trial_success" else "free_trial_failure")
                .report()
        }
        // Success confirms through RefreshBirdTabDialogListener; failure picks the free-trial
        // strings under China pay and the payment-failure strings otherwise, and closes through
        // DismissDialogListener.
        if (success) {
            CustomLayoutDialog.Builder(baseActivity)
                .fullScrren(true)
                .setInterruptBack()
                .layout(R.layout.common_pop_dialog)
                .text(R.id.title_text, GlobalSwap.string(R.string.plan_activated_alert_title, requireContext()))
                .text(R.id.content_text, GlobalSwap.string(R.string.plan_activated_alert_descr, requireContext()))
                .text(R.id.confirm, GlobalSwap.string(R.string.confirm, requireContext()))
                .click(R.id.confirm, RefreshBirdTabDialogListener())
                .show()
        } else {
            CustomLayoutDialog.Builder(requireContext())
                .fullScrren(true)
                .setInterruptBack()
                .layout(R.layout.common_pop_dialog)
                .text(
                    R.id.title_text,
                    GlobalSwap.string(
                        if (AppFuntionHelper.isChinaPay()) R.string.free_trial_fail_alert_title else R.string.payment_fail_alert_title,
                        requireContext()
                    )
                )
                .text(
                    R.id.content_text,
                    GlobalSwap.string(
                        if (AppFuntionHelper.isChinaPay()) R.string.free_trial_fail_alert_descr else R.string.payment_fail_alert_descr,
                        requireContext()
                    )
                )
                .text(R.id.confirm, GlobalSwap.string(R.string.close_btn, requireContext()))
                .click(R.id.confirm, DismissDialogListener())
                .show()
        }
    }

    internal fun setDescriptionText(text: String) {
        // Forwards the text to the bottom bar, which owns the pay button and product display.
        mBottomABUI.setBottomPayButtonAndProductData(text)
    }

    /**
     * 加载产品列表
     */
    private fun loadProducts() {
        // The V4 branch queries a product list and does nothing when mProductList is empty: no
        // query runs and no click listener is set. The other branch queries one product built from
        // mSubscriptionGroupId and mProductId.
        if (PayManager.get().isV4Pay) {
            if (mProductList.isNotEmpty()) {
                val yearlyProductList = ArrayList<ProductList>()
                val monthlyProductList = ArrayList<ProductList>()
                val allProductList = ArrayList<ProductList>()
                val products = ArrayList<PayParams>()

                // 1. 处理月订阅产品列表
                mProductList.forEach {
                    // Each ProductList object is added to both its period list and allProductList,
                    // so the callback and the click listener below see the same instances.
                    products.add(PayParams.createGoogleSubscribe(it.subscriptionGroupId, it.productId.toString()))
                    ProductList().apply {
                        productId = it.productId
                        deviceNum = it.maxDeviceNum
                        subscriptionGroupId = it.subscriptionGroupId
                        monthlyProductList.add(this)
                        allProductList.add(this)
                    }
                }

                // 2. 处理年订阅产品列表
                if (isBottomUiEnabled()) {
                    // Yearly products are added after the monthly ones, so the combined query
                    // lists monthly entries first.
                    mYearProductList.forEach {
                        products.add(PayParams.createGoogleSubscribe(it.subscriptionGroupId, it.productId.toString()))
                        ProductList().apply {
                            productId = it.productId
                            deviceNum = it.maxDeviceNum
                            subscriptionGroupId = it.subscriptionGroupId
                            yearlyProductList.add(this)
                            allProductList.add(this)
                        }
                    }
                }

                // 3. 执行产品加载
                showLoading()
                // The callback gets the same three lists that the click listener below captures.
                PayManager.get().queryGoogleProductList(
                    baseActivity,
                    products,
                    mEnterSource,
                    ProductListQueryCallback(this, yearlyProductList, monthlyProductList, allProductList)
                )

                // Set right after the query starts, so a click that arrives before the bottom bar
                // reports the product as ready reaches the readiness check in onSubscribeClick.
                mBottomABUI.toBuyButton.setOnClickListener {
                    onSubscribeClick(yearlyProductList, monthlyProductList)
                }
            }
        } else {
            // One shared holder starting at empty text: PriceUpdateCallback gets the same holder,
            // and the click reads element only when it fires, so it uses whatever price the holder
            // has at that moment.
            val price = Ref.ObjectRef<String>().apply { element = "" }
            mBottomABUI.toBuyButton.setOnClickListener { onSingleSubscribeClick(price) }

            showLoading()
            PayManager.get().queryGoogleProduct(
                baseActivity,
                PayParams.createGoogleSubscribe(mSubscriptionGroupId, mProductId.toString()),
                mEnterSource,
                PriceUpdateCallback(this, price)
            )
        }
    }

    /**
     * 处理产品订阅Click事件
     */
    internal fun onSubscribeClick(
        yearlyProductList: List<ProductList>,
        monthlyProductList: List<ProductList>
    ) {
        // Checks run in order, network first and then product readiness; only the final branch
        // counts the click, shows loading and pays.
        when {
            // 网络检查
            !NetworkUtils.isNetworkAvailable(requireContext()) -> {
                ToastUtils.showShort(R.string.phone_no_net)
            }
            // 产品加载状态检查
            !mBottomABUI.isProductReady() -> {
                showProductLoadError()
            }
            else -> {
                showLoading()

                // Counted before tracking, so the reported subscribe_count includes this click.
                subscribeCount++
                trackSubscriptionGuideClick("subscribe_btn")

                when {
                    // With the bottom bar enabled, an unlimited product offered by
                    // PaymentFreeBottomView is paid directly and the method returns, unless
                    // VipContrastFragment is on top. In that case, or when no such product exists,
                    // the regular yearly or monthly flow runs.
                    isBottomUiEnabled() -> {
                        (mBottomABUI as? PaymentFreeBottomView)?.getAb3UnlimitProduct()?.let { product ->
                            if (!isVipContrastShowing()) {
                                // The price string is currency followed by price, for example "$"
                                // and "4.99" give "$4.99".
                                startPay(
                                    product.subscriptionGroupId.orEmpty(),
                                    product.productId,
                                    product.currency + product.currentPrice
                                )
                                payClickTrack(
                                    mBottomABUI.toBuyButton,
                                    *getProductTrackPairs(productId = product.productId)
                                )
                                return
                            }
                        }

                        // 处理常规订阅流程
                        val productList = if (mBottomABUI.isYearlyProduct()) {
                            // The bottom bar's yearly choice decides the list, and its first entry
                            // supplies the product id.
                            yearlyProductList
                        } else {
                            monthlyProductList
                        }

                        val productId = productList[0].productId!!
                        // true means the monthly list was chosen, false the yearly list.
                        val selected = !mBottomABUI.isYearlyProduct()
                        lifecycleScope.launch {
                            runSubscribeClick(productList, selected, productId)
                        }

                        // Tracks the product the bottom view reports as selected, or -1 when the
                        // bar is not a PaymentFreeBottomView or has no selection.
                        payClickTrack(
                            mBottomABUI.toBuyButton,
                            *getProductTrackPairs(
                                productId = (mBottomABUI as? PaymentFreeBottomView)?.getSelectedProduct()?.productId ?: -1
                            )
                        )
                    }
                    else -> {
                        // 默认使用月订阅列表
                        val productList = monthlyProductList
                        // Without the bottom bar the monthly list is always used, with selected
                        // passed as true.
                        val productId = productList[0].productId!!
                        lifecycleScope.launch {
                            runSubscribeClick(productList, true, productId)
                        }

                        payClickTrack(
                            mBottomABUI.toBuyButton,
                            *getProductTrackPairs(productId = monthlyProductList[0].productId)
                        )
                    }
                }
            }
        }
    }

    /**
     * Click path for the non-V4 single product; it pays with mSubscriptionGroupId, mProductId and
     * the current value of the shared price holder.
     */
    internal fun onSingleSubscribeClick(price: Ref.ObjectRef<String>) {
        when {
            // 网络检查
            !NetworkUtils.isNetworkAvailable(context) -> {
                ToastUtils.showShort(R.string.phone_no_net)
            }
            // 产品加载状态检查
            !mBottomABUI.isProductReady() -> {
                showProductLoadError()
            }
            else -> {
                // Unlike onSubscribeClick, this path tracks before showing loading.
                subscribeCount++

                payClickTrack(
                    mBottomABUI.toBuyButton,
                    *getProductTrackPairs(productId = mProductId)
                )

                // 打点逻辑
                trackSubscriptionGuideClick("subscribe_btn")
                showLoading()
                startPay(mSubscriptionGroupId, mProductId ,price.element)
            }
        }

    }

    /**
     * While the contrast page is on top the selected_product_id pair is left out; otherwise a null
     * id is sent as -1.
     */
    private fun getProductTrackPairs(productId: Int?): Array<Pair<String, Any?>> {
        return if (isVipContrastShowing()) {
            gettSoltIdAndSolutionId()
        } else {
            gettSoltIdAndSolutionId() + ("selected_product_id" to (productId ?: -1))
        }
    }

    /**
     * Retry runs loadProducts again, which repeats the query and sets the buy button listener
     * again.
     */
    private fun showProductLoadError() {
        payTrack(mProductLoadFailedDialogTrackCView)
        CommonCornerDialog(baseActivity)
            .setMessage(R.string.payment_get_product_list_error)
            .setLeftText(R.string.cancel)
            .setRightText(R.string.retry2)
            .setRightClickListener { retryLoadProducts() }
            .show()
    }

    /**
     * The contrast page counts as showing when the top child fragment is a VipContrastFragment,
     * which onThanksClick pushes.
     */
    private fun isVipContrastShowing(): Boolean {
        val currentTopFragment =
            FragmentUtils.getCurrentTopFragment(childFragmentManager)
        val isThePage = currentTopFragment is VipContrastFragment
        LogUtils.d(
            logTag,
            "currentTopFragment :${currentTopFragment?.javaClass?.simpleName} ,isThePage :$isThePage"
        )
        return isThePage
    }

    /**
     * The extra pairs send solution_id as it is, possibly null, whereas gettSoltIdAndSolutionId
     * falls back to "default_asset".
     */
    internal fun startPay(subscriptionGroupId: String?, productId: Int?, price: String?) {
        // 构建支付参数
        PayOprationHelper.startGooglePay(
            baseActivity,
            productId.toString(),
            subscriptionGroupId,
            true,
            mEnterSource,
            price,
            com.a4x.payment.fragment.RefreshBirdTabResultCallback(),
            arrayOf(
                "slot_name" to soltId,
                "source" to "bird_tab_promo_area",
                "solution_id" to solution?.solutionId,
                "spmB" to "free_trial_guide_page"
            )
        )

    }

    /**
     * Sends a page view on a new View built from the context; only the query_id key differs
     * between the two branches.
     */
    private fun trackPageView(query_id: String?) {
        // query_id is added as a number only when the text parses as an Int; for example "42" adds
        // 42, while "abc" or null adds nothing.
        if (query_id?.toIntOrNull() != null) {
            val pageArgs =PaymentTrack.get().getPayCommon(linkedMapOf()).apply {
                this["spmB"] = "free_trial_guide_page"
                query_id.toIntOrNull()?.let { this["query_id"] = it }
                val mapOf = mapOf(*gettSoltIdAndSolutionId())
                // Null pair values are sent as the text "null" because the map values are not
                // allowed to be null.
                val safeMap = mapOf.mapValues { it.value ?: "null" }
                putAll(safeMap)
            }
            Tracker.postTrack(
                View(requireContext()),
                SpmEventType.PV,
                pageArgs
            )
        } else {
            val pageArgs = PaymentTrack.get().getPayCommon(linkedMapOf()).apply {
                this["spmB"] = "free_trial_guide_page"
                val mapOf = mapOf(*gettSoltIdAndSolutionId())
                val safeMap = mapOf.mapValues { it.value ?: "null" }
                putAll(safeMap)
            }
            Tracker.postTrack(
                View(requireContext()),
                SpmEventType.PV,
                pageArgs
            )
        }
    }


    /**
     * slot_name and source are always present, and solution_id falls back to "default_asset" when
     * there is no solution or it has no id.
     */
    fun gettSoltIdAndSolutionId(): Array<Pair<String, Any?>> {
        return arrayOf(
            "slot_name" to soltId,
            "source" to "bird_tab_promo_area",
            "solution_id" to (solution?.solutionId
                ?: "default_asset")
        )
    }


    /**
     * Must run before the layout is built in onViewCreated, because the solution loaded here
     * decides which pay layout is created.
     */
    internal fun initView() {
        when (mEnterSource) {
            2 ->{
                featureKeys.forEach {
                    PaymentUIHelper.getPageInfo(requireContext(), it)?.let {
                        pageInfos.add(it)
                    }
                }
            }
            else -> {
                rotationChartList.forEach {
                    PaymentUIHelper.getPageInfo(requireContext(), it)?.let {
                        pageInfos.add(it)
                    }
                }
            }
        }

        LogUtils.d(logTag,"soltId---->$soltId")
        // With an empty slot name no creative is looked up and solution stays null, which leads to
        // NormalPayLayout.
        if (soltId.isNotEmpty()){
            solution = CreativeManage.getInstance(requireContext()).getCreative(soltId)
        }
    }

    /**
     * Handles only request code 0 with RESULT_OK and starts pay with the product, group and price
     * taken from the result extras.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                val productId = data?.getIntExtra("productId", 0)
                // A productId extra that is missing or 0 ends handling without paying.
                if (productId == 0) return

                val subscriptionGroupId = data?.getStringExtra("subscriptionGroupId") .orEmpty()
                val price = data?.getStringExtra("price")
                startPay(subscriptionGroupId, productId, price)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_payment_free
    }

    /**
     * Removes this fragment as an app-status listener from BeanMapUtils when it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        BeanMapUtils.unregisterAppStatusChangedListener(this)
    }

    /**
     * Stores the data and source under the keys that onViewCreated reads back after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("data", mRecommendProductData)
        outState.putInt("enterSource", mEnterSource)
    }

    override fun onStart() {
        super.onStart()
        // When a child fragment such as the contrast page is present, the start time is not reset,
        // so page_on_time keeps counting from the earlier start.
        if (FragmentUtils.haveFragment(childFragmentManager)) return
        pageStartTime = ((SystemClock.elapsedRealtime() / 1000).toInt())

    }

    /**
     * Each time the page becomes visible the animation restarts and a page view is sent again.
     */
    override fun onVisible() {
        super.onVisible()
        payLayout?.startAnimate()
        //触发PV
        trackPageView(queryId)
    }

    override fun onStop() {
        super.onStop()
        payLayout?.stopAnimate()
    }

    override fun onInvisible() {
        super.onInvisible()
        payLayout?.stopAnimate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored data replaces the constructor data and gets the same yearFeatureGroup value;
        // source is restored only when the data itself was saved.
        if (savedInstanceState != null) {
            val serializable = savedInstanceState.getSerializable("data")
            if (serializable != null) {
                mRecommendProductData = serializable as ShouldReminderResponse.ShouldReminderData
                mRecommendProductData.recommendProductDO?.yearFeatureGroup = "1"
                mEnterSource = savedInstanceState.getInt("enterSource")
            }
        }
        // Cast here because the dialogs and Google pay calls need a BaseActivity, so the host
        // activity is expected to extend it.
        baseActivity = activity as BaseActivity
        // 初始化基础视图和行为跟踪
        initView()
        Tracker.setTrackNode(
            requireView().findViewById<ConstraintLayout>(R.id.page_root),
            TrackNode(
                "spmB" to "free_trial_guide_page",
                "spmC" to "bottom_area",
            )
        )
        Tracker.setTrackNode(requireView().findViewById<TextView>(R.id.tv_cancel), TrackNode("spmD" to "thanks_button"))
        // Each view creation with source 1 adds one to the stored show counter; a stored 3 becomes
        // 4.
        if (mEnterSource == 1) {
            val localTimes = PreferenceStore.getInstance(context)
                .getInt("key_purchase_dialog_show_times", 0)
            PreferenceStore.getInstance(context)
                .put("key_purchase_dialog_show_times", (localTimes + 1))
        }
        trackPageView(queryId)
        // 初始化页面布局
        val need = PaymentUIHelper.isSubscribed(mRecommendProductData.recommendProductDO)
        // The subscription state and trial days feed NormalPayLayout; the carousel and video
        // layouts take only a context.
        val freeTrialDay = mRecommendProductData.recommendProductDO?.freeTrialDay
        // Only V4 pay follows the creative layout type; a null or unknown type falls back to
        // NormalPayLayout.
        payLayout = if (PayManager.get().isV4Pay) {
            when (solution?.layout) {
                null -> NormalPayLayout(context, upgrade = need, trialDays = freeTrialDay) // 未定义布局
                CreativeResponse.CreativeType.IMAGE_CAROUSEL -> ImageCarouselPayLayout(requireContext())
                CreativeResponse.CreativeType.VIDEO_IMAGE -> VideoImagePayLayout(requireContext())
                else -> NormalPayLayout(context, upgrade = need, trialDays = freeTrialDay) // 默认布局
            }
        } else {
            NormalPayLayout(context, upgrade = need, trialDays = freeTrialDay)
        }

        // The layout is added to the container before its pages are set and initialized.
        requireView().findViewById<LinearLayout>(R.id.pay_layout_container).addView(payLayout)
        payLayout?.setPageIfs(
            pageInfos,
            solution ?: CreativeResponse.Solution()
        )
        //记录展示过的卡片页，初始第1页也算在其中
        payLayout?.setViewPageSelectApi(object : PageSelectListener {
            // Adds every selected page position to cardShowSet, so the click event reports each
            // card seen.
            override fun onPageSelected(position: Int) {
                cardShowSet.add(position)
            }
        })
        // Uses the child fragment manager, the same one that isVipContrastShowing and onStart
        // inspect.
        payLayout?.initLayout(requireActivity(), childFragmentManager)

        // 初始化优惠购买墙 ui
        lifecycleScope.launch { loadVipContrastPageData() }
        // Assigned before the privacy link, product loading and buy button wiring below, all of
        // which depend on it.
        mBottomABUI = if (isBottomUiEnabled()) {
                PaymentFreeBottomView()
            } else {
                PaymentFreeNormalBottomView()
            }

        mBottomABUI.initBottomViewWithData(
            baseActivity,
            this,
            mRecommendProductData,
            requireView().findViewById<LinearLayout>(R.id.ll_payment_bottom)
        )

        // 隐私政策链接
        requireView().findViewById<TextView>(R.id.tv_privacy)
            .setOnClickListener { onPrivacyClick() }
        requireView().findViewById<TextView>(R.id.tv_privacy).setPadding(
            0, DensityUtils.dp2px(10F), 0,
            DensityUtils.dp2px(8F)
        )
        // Launches the contrast data load in the lifecycle scope, so it is cancelled together with
        // the fragment.
        lifecycleScope.launch {
            loadVipContrastPageData()
        }
        // Under China pay no products are queried and the button goes straight to
        // onChinaPaySubscribeClick, without the network and readiness checks.
        if (AppFuntionHelper.isChinaPay()) {
            mBottomABUI.toBuyButton.setOnClickListener { onChinaPaySubscribeClick() }
        } else {
            //海外加载Google 商品列表
            loadProducts()
        }

        // Starts the pay layout animation once setup is finished.
        this.postPageDelay()

        // The cancel button is hidden here, although its click listener is still set below.
        requireView().findViewById<TextView>(R.id.tv_cancel).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            onThanksClick()
        }
    }

    /**
     * Tracks the click, stops the animation and then pushes VipContrastFragment, after which
     * isVipContrastShowing reports true.
     */
    internal fun onThanksClick() {
        payClickTrack(requireView().findViewById<TextView>(R.id.tv_cancel),*gettSoltIdAndSolutionId())
        // 打点逻辑
        trackSubscriptionGuideClick("thanks_btn")

        // Stopped before the page switch so the animation does not keep running under the contrast
        // page.
        payLayout?.stopAnimate()
        //跳转VIP Contrast 界面
        jumpToPage(VipContrastFragment())
    }

    /**
     * Counts and tracks the click, then passes the launched coroutine's scope to
     * initChinaPayRequest.
     */
    fun onChinaPaySubscribeClick() {
        subscribeCount++
        // 打点逻辑
        trackSubscriptionGuideClick("subscribe_btn")
        payClickTrack( mBottomABUI.toBuyButton,*gettSoltIdAndSolutionId())
        lifecycleScope.launch {
            initChinaPayRequest(this)
        }
    }
    /**
     * Opens the privacy policy URL from AppUrlManager in a WebViewActivity titled with the privacy
     * policy string, then tracks the click.
     */
    internal fun onPrivacyClick() {
        val url = AppUrlManager.getInstance().privacyPolicy
        WebViewActivity.start(
            requireContext(),
            url, getString(R.string.privacy_policy)
        )
        // 打点逻辑
        trackSubscriptionGuideClick("privacy_policy")
    }



    // 商品加载失败后重试
    internal fun retryLoadProducts() {
        // Runs the full load again, including showing loading and resetting the buy button
        // listener.
        loadProducts()
    }


    /**
     * Returns the cached preference flag, so the value stays fixed for this fragment instance.
     */
    internal fun isBottomUiEnabled(): Boolean {
        return isPaymentFreeBottomUIOn
    }

    companion object Launcher {
        // The click actions for the Java listeners of this page.
        @JvmStatic
        fun onPrivacyClick(fragment: PaymentFreeFragment) = fragment.onPrivacyClick()

        @JvmStatic
        fun onThanksClick(fragment: PaymentFreeFragment) = fragment.onThanksClick()

        @JvmStatic
        fun onChinaPaySubscribeClick(fragment: PaymentFreeFragment) = fragment.onChinaPaySubscribeClick()

        @JvmStatic
        fun retryLoadProducts(fragment: PaymentFreeFragment) = fragment.retryLoadProducts()

        @JvmStatic
        fun onSubscribeClick(fragment: PaymentFreeFragment, yearlyProductList: List<ProductList>, monthlyProductList: List<ProductList>) =
            fragment.onSubscribeClick(yearlyProductList, monthlyProductList)

        /**
         * Builds an intent for PaymentFreeActivity with the source always set, while the
         * recommendation data is added only when it is not null.
         */
        fun buildIntent(
            context: Activity,
            @PaymentTrack.PaymentSource source: Int,
            data: ShouldReminderResponse.ShouldReminderData?
        ): Intent {
            return Intent(context, PaymentFreeActivity::class.java).apply {
                // A null data argument leaves out the recommend_product_data extra entirely rather
                // than storing a null value.
                data?.let { putExtra("recommend_product_data", it) }
                putExtra("source", source)
            }
        }
    }

    /**
     * Starts the pay layout animation; it does nothing before onViewCreated has created payLayout.
     */
    fun postPageDelay() {
        payLayout?.startAnimate()
    }

    /**
     * Stops the pay layout animation and does nothing while payLayout is null.
     */
    fun removeDelay() {
        payLayout?.stopAnimate()
    }
}
