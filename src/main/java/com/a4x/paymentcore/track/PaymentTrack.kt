/*
 * Builds and sends payment analytics events. A caller creates a TrackEvent, chains key and value
 * pairs with `with`, then calls report. That call goes through the lazily created singleton's
 * track2 to an EventReporter tracker for "payment", which adds the user id. PaymentSource codes
 * become text labels for the pay_position and source fields. getPayCommon separately fills a
 * caller's map with VIP and device state, and it reads mSource, which has to be set before the
 * call.
 */
package com.a4x.paymentcore.track

import androidx.annotation.IntDef
import com.a4x.log.track.DeviceInfoTracker
import com.fennolor.paymentcore.ApiResult
import com.fennolor.paymentcore.PayParams
import com.fennolor.paymentcore.PayResult
import com.fennolor.paymentcore.PayType
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.PreferenceStore
import com.ai.addxbase.AccountManager
import com.ai.addxbase.AccountVipManager
import com.ai.addxbase.DeviceCacheManager
import com.ai.addxbase.contentprovider.MyApp
import analytics.tracking.EventReporter

class PaymentTrack {
  /**
   * 付费入口 事件
   */
  object TrackEventKey {
    const val PAY_ENTRY = "vipServer_subscription_show"
    const val PAY_ENTRY_CLICK = "vipserver_subscription_topay_click"

    // 各种入口点击事件
    const val PAY_ENTRY_OTHER_CLICK = "profile_premium_entry_click"
    // 查询可购买商品的事件
    const val QUERY_SKU_DETAIL = "dev_fetch_product_from_store_result"
  }

  /**
   * Read only by getPayCommon: codes 1 and 2 add a source label, and null or any other code adds
   * nothing.
   */
  var mSource: Int? = null

  @Retention(AnnotationRetention.RUNTIME)
  @IntDef(
    PaymentSource.PAYMENT_BY_NORMAL,
    PaymentSource.PAYMENT_BY_BIND,
    PaymentSource.PAYMENT_BY_STORAGE,
    PaymentSource.PAYMENT_BY_VIP_COMPARE,
    PaymentSource.PAYMENT_BY_VIP_4G,
    PaymentSource.PAYMENT_BY_4G
  )
  /**
   * Integer codes for where a payment was started; IntDef lets lint flag other values passed to
   * annotated parameters.
   */
  annotation class PaymentSource {
    companion object PaymentSourceChecker {
      const val PAYMENT_BY_NORMAL: Int = 0// 一般商品支付
      const val PAYMENT_BY_BIND: Int = 1// 绑定设备成功 弹窗页入口
      const val PAYMENT_BY_STORAGE: Int = 2// 满存Bar入口
      const val PAYMENT_BY_VIP_COMPARE: Int = 3 // VIP升级包比较页面入口
      const val PAYMENT_BY_VIP_4G: Int = 4 // VIP 4G入口
      const val PAYMENT_BY_4G: Int = 5

      // is for 4g kind
      fun is4GPay(@PaymentSource source: Int): Boolean {
        // True only for codes 4 and 5.
        return source == PAYMENT_BY_VIP_4G || source == PAYMENT_BY_4G
      }
      // is for normal cloud
      fun isCloudPay(@PaymentSource source: Int): Boolean {
        // Also accepts 6 and 7, which have no named constant here; code 5 returns false.
        return source == PAYMENT_BY_NORMAL
          || source == PAYMENT_BY_BIND
          || source == PAYMENT_BY_STORAGE
          || source == PAYMENT_BY_VIP_COMPARE
          || source == 6
          || source == 7
      }
    }
  }


  /**
   * One tracker factory for the "payment" category, shared by every event this singleton sends.
   */
  private var tracker = EventReporter.EventFactory.with(DeviceInfoTracker(), "payment")

  private fun track2(eventName: String, params: HashMap<String, Any?>, pageTag: String? = null) {
    // The local tracker shadows the field. A non-null pageTag selects a page event instead of a
    // simple one, and the tag's value is not passed on.
    val tracker = if (pageTag != null) tracker.page() else tracker.simple()

    tracker.with(
        "property_user_id",
        AccountManager.getInstance().userId.toString()
      )
      .extras(params)
      .track(eventName)
  }

  /**
   * 新增公共参数
   * 1.当前用户是否是VIP
   * 2.当前用户已绑定设备个数
   * 3.当前用户是VIP时，传入当前VIP状态
   * 4. 4G
   */
  fun getPayCommon(segmentation: MutableMap<String, Any>): MutableMap<String, Any> {
    // Writes into the map it is given and returns that same map, overwriting any existing keys
    // with these names.
    segmentation["is_vip"] = AccountVipManager.get().isUserVip()
    segmentation["device_number"] = DeviceCacheManager.getInstance().deviceVersion
    //4G
    segmentation["is_4g_vip"] = AccountVipManager.get().isUserVip4G()
    segmentation["4g_device_number"] = DeviceCacheManager.getInstance().syncVersion
    // State keys are added only for VIP users, and they default to 0 when nothing is stored.
    if (AccountVipManager.get().isUserVip()) {
      segmentation["current_vip_state"] = PreferenceStore.getInstance(MyApp.appHolder.instance).getInt(
          "KEY_CURRENT_VIP_STATE",
          0
      )
    }
    //4G
    if (AccountVipManager.get().isUserVip4G()) {
      segmentation["current_4g_vip_state"] =
          PreferenceStore.getInstance(MyApp.appHolder.instance).getInt(
              "KEY_CURRENT_VIP_4G_STATE",
              0
          )
    }

    LogUtils.i("MyApp", "${mSource}" + "source")

    mSource?.let {
      // Code 1 also adds the stored dialog show count. For example, mSource = 2 gives source =
      // storage_full_banner and no show_num.
      if (it == 1) {
        val sp = PreferenceStore.getInstance(MyApp.appHolder.instance)
        segmentation["source"] = "bind_success"
        segmentation["show_num"] = sp.getInt("key_purchase_dialog_show_times", 0)
      }
      if (it == 2) {
        segmentation["source"] = "storage_full_banner"
      }
    }


    return segmentation
  }


  /**
   * Null, PAYMENT_BY_4G (5) and any other code all map to "unknown".
   */
  fun parsePaymentSource(@PaymentSource source: Int?): String {
    return when(source) {
      PaymentSource.PAYMENT_BY_BIND -> "bind_success"
      PaymentSource.PAYMENT_BY_STORAGE -> "storage_full_banner"
      PaymentSource.PAYMENT_BY_VIP_COMPARE -> "vip_compare_page"
      PaymentSource.PAYMENT_BY_VIP_4G -> "vip_purchase_page_4g"
      PaymentSource.PAYMENT_BY_NORMAL -> "vip_purchase_page"
      else -> "unknown"
    }
  }


  /**
   * show / click of profile premium / free entry
   */
  fun reportProfileEvent(remove4g: Boolean = true, status: Int) {
    // Status 0, 1 and 2 map to vip, non_vip_try_free and non_vip_upgrade; any other status stays
    // "unknown".
    var entry = "unknown"
    when (status) {
      0 -> {
        entry = "vip"
      }
      1 -> {
        entry = "non_vip_try_free"
      }
      2 -> {
        entry = "non_vip_upgrade"
      }
    }
    // remove4g picks the event: true sends the entry show event, and false sends the entry click
    // event.
    if (remove4g) {
      //入口展示
      TrackEvent("profile_premium_entry_show")
          .with("user_status", entry)
          .report()
    } else {
    //入口点击
    TrackEvent(TrackEventKey.PAY_ENTRY_OTHER_CLICK)
        .with("user_status", entry)
        .report()
    }
  }


  fun reportPayResultEvent(
    success: Boolean,
    product: PayParams,
    result: PayResult,
    rb: ApiResult<*>?,
    @PaymentSource source: Int,
    orderId: String? = null,
  ) {
    val productId = product.id

    // The result goes out under the click event key with 1 or 0 for success. When rb is null,
    // error_info is "none" and error_key becomes "response_code_null".
    TrackEvent(TrackEventKey.PAY_ENTRY_CLICK)
      .with("property_pay_result", if (success) 1 else 0)
      .with(
        "pay_type", when (result.payType) {
          PayType.Ali -> "支付宝"
          PayType.WeChat -> "微信"
          PayType.Google -> "Android内购"
        }
      )

      .with("pay_content", productId)

      // ProductId
      .with("product_id", productId)
      //三方支付结果
      .with("property_error_code", result.code)

      //支付失败信息
      .with("error_info", rb?.message ?: "none")
      //支付失败信息
      .with("error_key", "response_code_${rb?.code}")

      .with("order_info", orderId ?: "none")

      //支付入口
      .with("pay_position", parsePaymentSource(source))

      .report()
  }


  fun reportQueryFreeProductResult(success: Boolean, err: String?, @PaymentSource source: Int) {
    // A null err is sent as an empty error_info.
    TrackEvent(TrackEventKey.QUERY_SKU_DETAIL)
      //查询结果
      .with("fetch_result", if (success) "success" else "fail")
      //失败信息
      .with("error_info", err ?: "")
      //支付入口
      .with("source", parsePaymentSource(source))
      .report()

  }

  companion object {
    /**
     * Synchronized lazy initialization makes get return one shared instance, created on first use.
     */
    private val instanceHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PaymentTrack() }
    fun get() = instanceHolder
    /**
     * launch pay entry，this for outer use, only launch way
     */
    fun reportPageEvent(launchWay: String) {
      // Lives in the companion so callers need no instance, but report still routes through the
      // singleton.
      TrackEvent(TrackEventKey.PAY_ENTRY)
        .with("launch_way", launchWay)
        .report()
    }
  }

  /**
   * 收集事件参数，并通过 [PaymentTrack] 单例上报
   */
  internal class TrackEvent(var eventKey: String) {

    /**
     * Each TrackEvent owns its own map, so a repeated key in a later with call replaces the
     * earlier value.
     */
    private var params: HashMap<String, Any?> = HashMap()
    fun with(key: String, value: Any?): TrackEvent {
      params[key] = value
      return this
    }

    /**
     * Sends a simple event because no page tag is passed.
     */
    fun report() {
      get().track2(eventKey, params)
    }

    /**
     * Passes a page tag, so track2 sends a page event instead of a simple one.
     */
    fun reportPage() {
      get().track2(eventKey, params, "onShow")
    }
  }

}
