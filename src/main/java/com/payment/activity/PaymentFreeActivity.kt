/*
 * Shows a subscription guide page built from the recommended-product data passed in the intent.
 * onCreate builds a pay layout from page info and an optional creative solution, picks one of
 * three bottom views, and then calls setupBuyButton. setupBuyButton chooses a purchase path (China
 * pay, a two-product "black5" query, a monthly/yearly list query or a single-product price query),
 * starts the matching product query with a callback, and binds the buy button to a click handler.
 * Each handler checks the network and product readiness, shows loading, counts the click, reports
 * tracking and starts Google pay. subscribeClickCount, cardShowNums and pageEnterTime are shared
 * state read by trackPageClick, and mBottomABUI must be assigned before setupBuyButton runs.
 */
package com.payment.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.belvovia.common.utils.FragmentUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtils
import com.belvovia.common.utils.PreferenceStore
import com.ai.addx.model.request.QueryIdEntry
import com.ai.addx.model.response.CreativeResponse
import com.ai.addx.model.response.cloudsave.ShouldReminderResponse
import com.ai.addx.model.response.cloudsave.VimContrastResponse
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.addxbase.mvvm.WebViewActivity
import com.ai.addxbase.util.AppFuntionHelper
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxbase.view.dialog.CustomLayoutDialog
import com.ai.addxnet.ApiClient
import com.a4x.tracker_core.PageTrackNode
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import com.fennolor.paymentcore.CreativeManage
import com.fennolor.paymentcore.PayManager
import com.fennolor.paymentcore.PayParams
import com.fennolor.paymentcore.ResultListener
import com.a4x.paymentcore.model.response.ProductEntry
import com.a4x.paymentcore.model.response.ProductList
import com.a4x.paymentcore.model.response.ProductListEntry
import com.a4x.paymentcore.track.PaymentTrack
import com.a4x.paymentcore.track.payClickTrack
import com.a4x.paymentcore.track.payTrack
import com.payment.PayOprationHelper
import com.payment.R
import com.a4x.payment.activity.payment.Black5Tracker
import com.a4x.payment.activity.payment.NormalTracker
import com.a4x.payment.activity.payment.PayFreeTracker
import com.a4x.payment.activity.payment.PaymentBottomView
import com.a4x.payment.fragment.VipContrastFragment
import com.a4x.payment.utils.PaymentUIHelper
import com.a4x.payment.view.BasePayLayout
import com.a4x.payment.view.ImageCarouselPayLayout
import com.a4x.payment.view.NormalPayLayout
import com.a4x.payment.view.VideoImagePayLayout
import app.util.AppUrlManager
import app.util.AppUtils
import app.util.ToastUtils
import unnamed.PaymentFreeBottomPresenter
import unnamed.PaymentFreeBottomView
import com.a4x.payment.fragment.PaymentFreeBottomView as PaymentFreeBottomView2
import com.a4x.payment.activity.PaymentFreeActivityInitChinaPay
import com.a4x.payment.activity.PaymentFreeActivityLoadVipContrastPageData
import com.a4x.payment.activity.PaymentFreeActivityOnSubscribeClick
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

@Route(path = "/payment/free_trail_guide_page")
class PaymentFreeActivity : BaseActivity() {

  /**
   * Stays -1 until onCreate reads the "source" extra, which defaults to 1. Source 1 bumps a stored
   * show counter, source 2 uses a fixed slot list, and onBuyClick sets 3; the value is also passed
   * to every product query and pay call.
   */
  var mEnterSource = -1
  /**
   * Incremented only after a subscribe click passes the network and readiness checks
   * (startChinaPay has no checks), and reported as subscribe_count.
   */
  private var subscribeClickCount = 0
  internal var solution: CreativeResponse.Solution? = null
  private var layout: BasePayLayout? = null
  lateinit var mBottomABUI: PaymentBottomView
  /**
   * Holds 1-based card positions that have been shown and starts with 1 for the first card.
   * Example: selecting position 2 adds 3, the size goes from 1 to 2 and the new card is logged;
   * selecting it again adds nothing.
   */
  @JvmField internal val cardShowNums: HashSet<Int> = hashSetOf(1)
  private val pageInfoList: ArrayList<PaymentUIHelper.PageInfo> = arrayListOf()
  /**
   * Seconds since boot, set in onStart; trackPageClick subtracts it from the current time to get
   * page_on_time.
   */
  private var pageEnterTime: Int = 0
  var mTracker: PayFreeTracker? = null

  /**
   * True only when yearFeatureGroup is "1", "2" or "3" and V4 pay is active. A null group becomes
   * "" and gives false, so this flag and isBlack5Pay can never both be true.
   */
  private val mBottomUIABHited: Boolean by lazy {
    listOf("1", "2", "3").contains(mEnterData.recommendProductDO?.yearFeatureGroup ?: "") &&
      PayManager.get().isV4Pay()
  }
  /**
   * Selects the "black5" flow: group "4" with V4 pay. It decides the tracker, the bottom view, the
   * buy path and how cancel behaves.
   */
  private val isBlack5Pay: Boolean by lazy {
    (mEnterData.recommendProductDO?.yearFeatureGroup ?: "") == "4" &&
      PayManager.get().isV4Pay()
  }

  /**
   * The launch intent must carry this extra. buildIntent leaves it out when its data is null, and
   * then the cast fails on first access, which already happens in onCreate through isBlack5Pay.
   */
  val mEnterData: ShouldReminderResponse.ShouldReminderData by lazy {
    intent.getSerializableExtra("recommend_product_data") as ShouldReminderResponse.ShouldReminderData
  }
  /**
   * A missing id becomes the literal "null", so onCreate treats both "" and "null" as absent and
   * skips the report.
   */
  private val queryId: String by lazy { mEnterData.queryId ?: "null" }
  internal val soltName: String by lazy { mEnterData.slotName ?: "" }
  private val mSubscriptionGroupId: String by lazy {
    mEnterData.recommendProduct?.subscriptionGroupId ?: ""
  }
  var vipContrastData: VimContrastResponse.ContrastData? = null
    internal set
  /**
   * On first access this creates a bare View that carries only a tracking node and attaches it to
   * page_root; later accesses reuse the same view.
   */
  internal val mRequestNetworkTrackCView by lazy {
    return@lazy View(this@PaymentFreeActivity).apply {
      Tracker.setTrackNode(this, TrackNode("spmC" to "server_request_failed_toast"))
      this@PaymentFreeActivity.findViewById<ConstraintLayout>(R.id.page_root).addView(this)
    }
  }
  /**
   * Works like the view above, but tags the product-load-failure alert; showProductLoadFailed
   * passes it to payTrack each time the alert is shown.
   */
  private val mProductLoadFailedDialogTrackCView by lazy {
    return@lazy View(this@PaymentFreeActivity).apply {
      Tracker.setTrackNode(this, TrackNode("spmC" to "fetch_products_failed_alert"))
      this@PaymentFreeActivity.findViewById<ConstraintLayout>(R.id.page_root).addView(this)
    }
  }

  override fun getLayoutId() = R.layout.activity_payment_free

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    this.mEnterSource = intent.getIntExtra("source", 1)
    // Counts how often the page was opened from source 1; trackPageClick reports the stored count
    // as property_show_num.
    if (mEnterSource == 1) {
      val searchBean = PreferenceStore.getInstance(getContext())
          .getInt("key_purchase_dialog_show_times", 0)
      PreferenceStore.getInstance(getContext()).put("key_purchase_dialog_show_times", searchBean + 1)
    }

    // The tracker is created before any tracking call because gettSoltIdAndSolutionId and the
    // thanks-button tracking read it.
    mTracker = if (isBlack5Pay) Black5Tracker() else NormalTracker()
    mTracker?.init(this, mEnterData)
    mTracker?.trackPagePV()
    // Reports the reminder only when a real query id arrived; the call's result is not read.
    if (queryId.isNotEmpty() && queryId != "null") {
      val param = QueryIdEntry()
      param.queryId = queryId
      with(GlobalSwap) { ApiClient.getInstance().reportVipTierReminder(param).execute() }
    }
    // Comparison-page data loads in the lifecycle scope, so it runs while the rest of onCreate
    // continues building the page.
    lifecycleScope.launch {
      loadVipContrastPageData()
    }

    //创建当前需要展示的页面
    if (this.mEnterSource == 2) {
      val slotIds =
          mutableListOf("cloud_storage", "smart_push", "activity_zone", "video_length")
      slotIds.forEach {
        PaymentUIHelper.getPageInfo(this@PaymentFreeActivity, it)?.let { p ->
          pageInfoList.add(p)
        }
      }
    } else {
      mEnterData.rotationChartList?.forEach {
        PaymentUIHelper.getPageInfo(this@PaymentFreeActivity, it)?.let { p ->
          pageInfoList.add(p)
        }
      }
    }
    LogUtils.d(TAG, "soltId---->${soltName}")
    //是否有创意方案展示
    if (soltName.isNotEmpty()) {
      // solution stays null without a slot name, and the layout choice below then falls back to
      // NormalPayLayout.
      solution = CreativeManage.getInstance(this).getCreative(soltName)
    }
    val isSubscribed = PaymentUIHelper.isSubscribed(mEnterData.recommendProductDO)
    val freeDay = mEnterData.recommendProductDO?.freeTrialDay
    //创建展示的布局
    val isV4Pay = PayManager.get().isV4Pay()
    // A creative layout is honoured only under V4 pay: IMAGE_CAROUSEL and VIDEO_IMAGE get their
    // own layouts, and any other case gets NormalPayLayout with the upgrade flag and trial days.
    this.layout = if (isV4Pay) {
      val layout = solution?.layout
      if (layout == null)
        NormalPayLayout(getContext(), upgrade = isSubscribed, trialDays = freeDay)
      else {
        when (layout) {
          CreativeResponse.CreativeType.IMAGE_CAROUSEL -> {
            ImageCarouselPayLayout(getContext())
          }
          CreativeResponse.CreativeType.VIDEO_IMAGE -> {
            VideoImagePayLayout(getContext())
          }
          else -> {
            NormalPayLayout(getContext(), upgrade = isSubscribed, trialDays = freeDay)
          }
        }
      }
    } else {
      NormalPayLayout(getContext(), upgrade = isSubscribed, trialDays = freeDay)
    }
    findViewById<LinearLayout>(R.id.pay_layout_container).addView(layout)
    //将页面信息与创意方案配置到布局中
    this.layout?.setPageIfs(pageInfoList, solution ?: CreativeResponse.Solution())
    // Called on each page change; adding to a set keeps card_show_num free of repeats.
    this.layout?.setViewPageSelectApi { position ->
      val curCount = cardShowNums.size
      cardShowNums.add(position + 1)
      if (curCount != cardShowNums.size) {
        LogUtils.d(TAG, "新增卡牌 ${position + 1}")
      }
    }
    this.layout?.initLayout(this, supportFragmentManager)
    // Black5 gets the presenter, the monthly/yearly flag gets PaymentFreeBottomView2, and
    // everything else gets the plain bottom view. This has to happen before setupBuyButton, which
    // reads toBuyButton from it.
    mBottomABUI = when {
      isBlack5Pay -> {
        PaymentFreeBottomPresenter()
      }
      mBottomUIABHited -> {
        PaymentFreeBottomView2()
      }
      else -> {
        PaymentFreeBottomView()
      }
    }
    mBottomABUI.initBottomView(this, findViewById<LinearLayout>(R.id.ll_payment_bottom))
    findViewById<TextView>(R.id.tv_privacy).setOnClickListener { onPrivacyClick() }
    setupBuyButton()
    postPageDelay()

    findViewById<TextView>(R.id.tv_cancel).setOnClickListener { onCancelClick() }
  }

  /**
   * Runs from onCreate and again from retry. Each run queries the products again and replaces the
   * buy button's listener.
   */
  private fun setupBuyButton() {
    if (AppFuntionHelper.isChinaPay()) {
      initChinaPay()
    } else {
      if (PayManager.get().isV4Pay()) {
        // Queries the old and new products together, but the button only ever buys the new one. If
        // either product is missing, no listener is bound.
        if (isBlack5Pay) {
          showLoadingDialog()
          val oldProduct = mEnterData.localMarketProductOld
          val newProduct = mEnterData.localMarketProductNew
          val deviceNum = mEnterData.localMarketDeviceNum
          if (oldProduct != null && newProduct != null) {
            val prodList = ArrayList<PayParams>()
            prodList.add(
              PayParams.createGoogleSubscribe(
                oldProduct.subscriptionGroupId, oldProduct.productId.toString()
              )
            )
            prodList.add(
              PayParams.createGoogleSubscribe(
                newProduct.subscriptionGroupId, newProduct.productId.toString()
              )
            )
            // The instance passed to the query callback is the same one the click handler buys
            // later.
            val outputProductOld = ProductList.copy(oldProduct)
            val outputProductNew = ProductList.copy(newProduct)
            PayManager.get().queryGoogleProductList(
              this, prodList, mEnterSource, FreeProductQueryCallback(this, outputProductOld, outputProductNew, deviceNum)
            )
            mBottomABUI.toBuyButton.setOnClickListener {
              onSingleProductSubscribeClick(outputProductNew)
            }
          } else {
            LogUtils.d(TAG, "oldProduct or newProduct is null")
          }
        } else if (mBottomUIABHited) {
          // Monthly products come from recommendProductList and yearly ones from
          // recommendProductYearList. All of them go into pParams and subscribeProductList, so a
          // single query covers both.
          val recommendProductList = mEnterData.recommendProductDO?.recommendProductList
          if (recommendProductList != null) {
            val subscribeProductList = ArrayList<ProductList>()
            val monthlyProductList = ArrayList<ProductList>()
            val yearlyProductList = ArrayList<ProductList>()
            val pParams = ArrayList<PayParams>()
            if (mBottomUIABHited) {
              //月卡一直要
              recommendProductList.forEach { product ->
                addProductToLists(product, pParams, subscribeProductList, monthlyProductList)
              }
              mEnterData.recommendProductDO?.recommendProductYearList?.forEach { product ->
                addProductToLists(product, pParams, subscribeProductList, yearlyProductList)
              }
            } else {
              recommendProductList.forEach { product ->
                addProductToLists(product, pParams, subscribeProductList, monthlyProductList)
              }
            }
            showLoadingDialog()
            PayManager.get()
              .queryGoogleProductList(
                this, pParams, mEnterSource, PaymentFreeQueryCallback(this, monthlyProductList, yearlyProductList, subscribeProductList)
              )

            mBottomABUI.toBuyButton.setOnClickListener {
              onYearlyMonthlySubscribeClick(yearlyProductList, monthlyProductList)
            }
          }
        }
      } else {
        // The price is kept in a mutable reference so the query callback can set it later and the
        // click reads the current value. A click before the callback sets it sends "".
        val price = Ref.ObjectRef<String>().apply { element = "" }
        // Defaults to 0 when no recommended product exists.
        val productId: Int = mEnterData.recommendProduct?.productId ?: 0
        mBottomABUI.toBuyButton.setOnClickListener {
          onPriceSubscribeClick(productId, price.element)
        }
        showLoadingDialog()
        PayManager.get()
          .queryGoogleProduct(
            this,
            PayParams.createGoogleSubscribe(mSubscriptionGroupId, productId.toString()),
            mEnterSource,
            PaymentFreeResultCallback(this, price)
          )
      }
    }
  }

  private fun initChinaPay() {
    // China pay skips product queries; the listener receives this activity and the code 2.
    mBottomABUI.toBuyButton.setOnClickListener(PaymentFreeClickListener(this, 2))
  }

  /**
   * Has no network or readiness checks. It counts and tracks, fetches the creative only to log how
   * many configs it has, and then hands over to PaymentFreeActivityInitChinaPay in the lifecycle
   * scope.
   */
  private fun startChinaPay() {
      //中国定制化版不等待toBuyButton是否可点
      subscribeClickCount++
      trackPageClick("subscribe_btn")
      val soltAndSolutionId = gettSoltIdAndSolutionId()
      payClickTrack(mBottomABUI.toBuyButton, *soltAndSolutionId)
      lifecycleScope.launch {
        if (soltName.isNotEmpty()) {
          val result = CreativeManage.getInstance(this@PaymentFreeActivity)
            .getCreative(soltName)
          LogUtils.d(logTag, "创意方案获取成功--${result?.config?.size}条创意方案")
        } else {
          LogUtils.d(TAG, "没有创意方案id")
        }
        PaymentFreeActivityInitChinaPay(this@PaymentFreeActivity)(this)
      }
  }

  /**
   * The same ProductList instance is added to both the combined list and the period list, so
   * changes made through one list show in the other. The order of pParams matches the order of the
   * products.
   */
  private fun addProductToLists(
    product: ShouldReminderResponse.RecommendProduct,
    pParams: ArrayList<PayParams>,
    subscribeProductList: ArrayList<ProductList>,
    productList: ArrayList<ProductList>
  ) {
    pParams.add(
      PayParams.createGoogleSubscribe(
        product.subscriptionGroupId, product.productId.toString()
      )
    )
    ProductList().apply {
      productId = product.productId
      deviceNum = product.maxDeviceNum
      subscriptionGroupId = product.subscriptionGroupId
      subscribeProductList.add(this)
      productList.add(this)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    AppUtils.unregisterAppStatusChangedListener(this)
  }

  /**
   * When a fragment is showing, the earlier enter time is kept, so time spent on a fragment page
   * still counts toward page_on_time.
   */
  override fun onStart() {
    super.onStart()
    if (FragmentUtils.haveFragment(supportFragmentManager)) {
      return
    }
    pageEnterTime = (SystemClock.elapsedRealtime() / 1000).toInt()
  }

  override fun onStop() {
    super.onStop()
    layout?.stopAnimate()
  }

  private fun onPrivacyClick() {
    val url = AppUrlManager.getInstance().privacyPolicy
    WebViewActivity.start(
      this@PaymentFreeActivity,
      url,
      getString(R.string.privacy_policy)
    )
    trackPageClick("privacy_policy")
  }

  /**
   * Black5 closes the page; other flows track the click, stop the animation and open the
   * comparison fragment.
   */
  private fun onCancelClick() {
    if (isBlack5Pay) {
      finish()
    } else {
      mTracker?.trackThanksButton(findViewById<TextView>(R.id.tv_cancel))
      trackPageClick("thanks_btn")
      layout?.stopAnimate()
      jumpToPage(VipContrastFragment())
    }
  }

  /**
   * Requires the network and a ready product. With PaymentFreeBottomView2, an available unlimited
   * product is bought directly unless the comparison page is on top. Otherwise the first entry of
   * the yearly or monthly list sets the product id, so that list must be non-empty and its first
   * id non-null.
   */
  private fun onYearlyMonthlySubscribeClick(
    yearlyProductList: ArrayList<ProductList>,
    monthlyProductList: ArrayList<ProductList>
  ) {
    if (!NetworkUtils.isNetworkAvailable(this)) {
      ToastUtils.showShort(R.string.phone_no_net)
      return
    }
    if (!mBottomABUI.isProductReady()) {
      showProductLoadFailed()
      return
    }
    showLoadingDialog()
    subscribeClickCount++
    trackPageClick("subscribe_btn")
    if (mBottomUIABHited) {
      (mBottomABUI as? PaymentFreeBottomView2)?.run {
        val ab3UnlimitProduct = getAb3UnlimitProduct()
        if (ab3UnlimitProduct != null && !isVipContrastPageTop()) {
          startGooglePay(
            ab3UnlimitProduct.subscriptionGroupId ?: "",
            ab3UnlimitProduct.productId,
            "${ab3UnlimitProduct.currency}${ab3UnlimitProduct.currentPrice}"
          )
          payClickTrack(mBottomABUI.toBuyButton, *buildTrackPairs(ab3UnlimitProduct.productId))
          return
        }
      }
      val selectedProductList = if (mBottomABUI.isYearlyProduct()) yearlyProductList else monthlyProductList
      val selectedProductId = selectedProductList[0].productId!!
      val isMonthly = !mBottomABUI.isYearlyProduct()
      lifecycleScope.launch {
        onSubscribeClick(
          selectedProductList.toTypedArray(), isMonthly,
          selectedProductId
        )
      }
      // Tracking uses the bottom view's selected product, or -1 when there is none or the view is
      // another type.
      val productId =
        ((mBottomABUI as? PaymentFreeBottomView2)?.getSelectedProduct()?.productId ?: -1)
      payClickTrack(mBottomABUI.toBuyButton, *buildTrackPairs(productId))
    } else {
      // Without the flag only the monthly list is used, and its first entry is required.
      val monthlyProductId = monthlyProductList[0].productId!!
      lifecycleScope.launch {
        onSubscribeClick(monthlyProductList.toTypedArray(), true, monthlyProductId)
      }
      payClickTrack(
        mBottomABUI.toBuyButton, *buildTrackPairs(monthlyProductList[0].productId)
      )
    }
  }

  /**
   * The price comes from the reference read at click time; an empty string is passed as is.
   */
  private fun onPriceSubscribeClick(productId: Int, price: String) {
    if (!NetworkUtils.isNetworkAvailable(this)) {
      ToastUtils.showShort(R.string.phone_no_net)
      return
    }
    if (!mBottomABUI.isProductReady()) {
      showProductLoadFailed()
      return
    }
    subscribeClickCount++
    payClickTrack(mBottomABUI.toBuyButton, *buildTrackPairs(productId))
    trackPageClick("subscribe_btn")
    showLoadingDialog()
    startGooglePay(mSubscriptionGroupId, productId, price)
  }

  /**
   * Buys exactly the given product, with the price formed by joining currency and amount, e.g.
   * "USD" and "4.99" give "USD4.99".
   */
  private fun onSingleProductSubscribeClick(product: ProductList) {
    if (!NetworkUtils.isNetworkAvailable(this)) {
      ToastUtils.showShort(R.string.phone_no_net)
      return
    }
    if (!mBottomABUI.isProductReady()) {
      showProductLoadFailed()
      return
    }
    showLoadingDialog()
    subscribeClickCount++
    trackPageClick("subscribe_btn")
    startGooglePay(
      subscriptionGroupId = product.subscriptionGroupId ?: "",
      productId = product.productId,
      price = "${product.currency}${product.currentPrice}"
    )
    val productId = product.productId
    payClickTrack(mBottomABUI.toBuyButton, *buildTrackPairs(productId))
  }

  private fun onRetryClick() {
    setupBuyButton()
  }

  /**
   * Example: the page was entered at 1200 s since boot and the click happens at 1245 s, so
   * page_on_time is 45. card_show_num sends the set as text, e.g. "[1, 3]".
   */
  private fun trackPageClick(clickType: String) {
    val eventBean = PaymentTrack.TrackEvent("subscription_guide_page_click")
        .with("click_type", clickType)
        .with("subscribe_count", subscribeClickCount)
        .with("card_show_num", cardShowNums.toString())
        .with("page_on_time", (SystemClock.elapsedRealtime() / 1000) - pageEnterTime)
        .with("source", PaymentTrack.get().parsePaymentSource(mEnterSource))
    if (mEnterSource == 1) {
      eventBean.with(
        "property_show_num",
        PreferenceStore.getInstance(getContext()).getInt("key_purchase_dialog_show_times", 0).toString()
      )
    }
    eventBean.report()
  }

  /**
   * A null productId becomes the string "null" through Kotlin's toString on a nullable value.
   */
  private fun startGooglePay(subscriptionGroupId: String, productId: Int?, price: String?) {
    PayOprationHelper.startGooglePay(
      this@PaymentFreeActivity, productId.toString(), subscriptionGroupId, true,
      mEnterSource, price, PaymentFreeResultListener(this@PaymentFreeActivity)
    )
  }

  /**
   * Gives helper classes access to the pay start while keeping startGooglePay private.
   */
  internal fun startPay(productId: Int?, subscriptionGroupId: String, price: String?) {
    startGooglePay(subscriptionGroupId, productId, price)
  }

  internal fun setDescriptionText(text: String) {
    mBottomABUI.setBottomPayButtonAndProductData(text)
  }

  /**
   * isPayment and success together pick one of four result types. Both dialogs intercept back. A
   * failure uses free-trial wording under China pay and payment wording otherwise.
   */
  internal fun payResult(success: Boolean, isPayment: Boolean) {
    if (isPayment) {
      PaymentTrack.TrackEvent("subscribe_result_alert_show")
        .with("type", if (success) "payment_success" else "payment_failure")
        .report()
    } else {
      PaymentTrack.TrackEvent("subscribe_result_alert_show")
        .with("type", if (success) "free_trial_success" else "free_trial_failure")
        .report()
    }
    if (success) {
      CustomLayoutDialog.Builder(this)
        .fullScrren(true)
        .setInterruptBack()
        .layout(R.layout.common_pop_dialog)
        .text(R.id.title_text, GlobalSwap.string(R.string.plan_activated_alert_title, this))
        .text(R.id.content_text, GlobalSwap.string(R.string.plan_activated_alert_descr, this))
        .text(R.id.confirm, GlobalSwap.string(R.string.confirm, this))
        .click(R.id.confirm, PaymentFreeDialogListener(this))
        .show()
    } else {
      CustomLayoutDialog.Builder(this)
        .fullScrren(true)
        .setInterruptBack()
        .layout(R.layout.common_pop_dialog)
        .text(
          R.id.title_text,
          GlobalSwap.string(
            if (AppFuntionHelper.isChinaPay()) R.string.free_trial_fail_alert_title
            else R.string.payment_fail_alert_title,
            this
          )
        )
        .text(
          R.id.content_text,
          GlobalSwap.string(
            if (AppFuntionHelper.isChinaPay()) R.string.free_trial_fail_alert_descr
            else R.string.payment_fail_alert_descr,
            this
          )
        )
        .text(R.id.confirm, GlobalSwap.string(R.string.close_btn, this))
        .click(R.id.confirm, DismissDialogListener())
        .show()
    }
  }

  /**
   * While the comparison page is on top only the slot and solution pairs are sent; otherwise
   * selected_product_id is added, with -1 for null.
   */
  private fun buildTrackPairs(productId: Int?): Array<Pair<String, Any>> {
    return if (isVipContrastPageTop()) {
      gettSoltIdAndSolutionId()
    } else {
      gettSoltIdAndSolutionId().plus(Pair("selected_product_id", productId ?: -1))
    }
  }

  /*
  * 检查当前显示的页面是否是VIP对比详情页
  * */
  private fun isVipContrastPageTop(): Boolean {
    val currentTopFragment = FragmentUtils.getCurrentTopFragment(supportFragmentManager)
    val topFragment = currentTopFragment is VipContrastFragment
    LogUtils.d(
      TAG,
      "currentTopFragment :${currentTopFragment?.javaClass?.simpleName} ,isThePage :$topFragment"
    )
    return topFragment
  }

  /**
   * Retry calls setupBuyButton, which queries the products again.
   */
  private fun showProductLoadFailed() {
    payTrack(mProductLoadFailedDialogTrackCView)
    CommonCornerDialog(this@PaymentFreeActivity)
      .setMessage(R.string.payment_get_product_list_error)
      .setLeftText(R.string.cancel)
      .setRightText(R.string.retry2)
      .setRightClickListener {
        onRetryClick()
      }
      .show()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // A result from request code 0 starts pay with the returned product; an explicit id of 0
    // cancels.
    if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
      val productId = data?.getIntExtra("productId", 0)
      val subscriptionGroupId = data?.getStringExtra("subscriptionGroupId") ?: ""
      val price = data?.getStringExtra("price")
      if (productId != null && productId == 0) {
        return
      }
      startGooglePay(subscriptionGroupId, productId, price)
    }

  }

  /**
   * Switches the source and the page tag to the comparison page, then reuses whichever handler is
   * bound to the buy button.
   */
  fun onBuyClick() {
    mEnterSource = 3
    Tracker.setTrackNode(this, PageTrackNode(this, "spmB" to "vip_feature_compare_page"))
    mBottomABUI.toBuyButton.performClick()
  }

  /**
   * Returns an empty array when no tracker has been created.
   */
  fun gettSoltIdAndSolutionId(): Array<Pair<String, Any>> =
    mTracker?.gettSoltIdAndSolutionId() ?: arrayOf()

  fun postPageDelay() {
    layout?.startAnimate()
  }

  fun removeDelay() {
    layout?.stopAnimate()
  }

  /**
   * Reports the monthly/yearly flag to helper classes.
   */
  internal fun isYearlyPay(): Boolean = mBottomUIABHited

  /**
   * coroutineScope suspends until every coroutine the delegate starts in that scope has finished.
   */
  private suspend fun loadVipContrastPageData() = coroutineScope {
    PaymentFreeActivityLoadVipContrastPageData(this@PaymentFreeActivity)(this)
  }

  /**
   * The array is turned back into a list for the delegate, and the call waits like
   * loadVipContrastPageData.
   */
  private suspend fun onSubscribeClick(productList: Array<ProductList>, isMonthly: Boolean, productId: Int) = coroutineScope {
    PaymentFreeActivityOnSubscribeClick(this@PaymentFreeActivity, productList.toList(), isMonthly, productId)(this)
  }

  companion object {
    fun onYearlyMonthlySubscribeClick(activity: PaymentFreeActivity, yearlyProductList: List<ProductList>, monthlyProductList: List<ProductList>) =
      activity.onYearlyMonthlySubscribeClick(ArrayList(yearlyProductList), ArrayList(monthlyProductList))

    fun onSingleProductSubscribeClick(activity: PaymentFreeActivity, product: ProductList) =
      activity.onSingleProductSubscribeClick(product)

    /**
     * The reference's element must hold a String, or the cast throws.
     */
    fun onPriceSubscribeClick(activity: PaymentFreeActivity, productId: Int, price: Ref.ObjectRef<*>) =
      activity.onPriceSubscribeClick(productId, price.element as String)

    @JvmStatic
    fun onPrivacyClick(activity: PaymentFreeActivity) = activity.onPrivacyClick()

    @JvmStatic
    fun onThanksClick(activity: PaymentFreeActivity) = activity.onCancelClick()

    @JvmStatic
    fun startChinaPay(activity: PaymentFreeActivity) = activity.startChinaPay()

    @JvmStatic
    fun onRetryClick(activity: PaymentFreeActivity) = activity.onRetryClick()

    /**
     * The source is always written; the data extra is added only when data is non-null, and
     * mEnterData requires it.
     */
    fun buildIntent(
      context: Activity, source: Int, data: ShouldReminderResponse.ShouldReminderData?
    ): Intent {
      return Intent(
        context, PaymentFreeActivity::class.java
      ).apply {
        data?.let { putExtra("recommend_product_data", it) }
        putExtra("source", source)
      }
    }
  }
}
