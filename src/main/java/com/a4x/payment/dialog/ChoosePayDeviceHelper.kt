/*
 * Drives the device-selection step of a subscription purchase. startPayWithDialog checks
 * eligibility with the payment API, then either pays directly for a single device or opens a
 * bottom dialog listing devices. All dialog state lives in the isCheckout flags of one shared
 * device list. handleDeviceCheckChanged takes the clicked row's view and position, flips those
 * flags and refreshes the price and tip views. Those views and payWithSelectedDevices map the
 * checked count to a product through findProductForDeviceCount; payWithSelectedDevices then saves
 * the checked serial numbers and starts Google Play billing. Every tracking call goes through
 * trackPayEvent, which sends events only for sources 4 and 5.
 */
package com.a4x.payment.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPrefs
import toast.ToastUtils
import com.payment.PayOprationHelper
import com.payment.R
import com.a4x.payment.utils.PaymentUIHelper
import com.fennolor.paymentcore.PayApiClient
import com.a4x.paymentcore.model.request.ProductEntry
import com.a4x.paymentcore.model.request.Vip4GRequest
import com.a4x.paymentcore.model.response.ProductList
import com.a4x.paymentcore.model.response.PurchaseDevice
import com.a4x.paymentcore.track.PaymentTrack
import com.a4x.paymentcore.track.payClickTrack
import com.a4x.paymentcore.track.payTrack
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtils
import com.belvovia.common.utils.StringUtils
import com.ai.addxbase.CommonHelper
import com.ai.addxbase.DeviceCacheManager
import com.ai.addxbase.adapter.base.BaseQuickAdapter
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxbase.view.dialog.CustomLayoutDialog
import com.ai.addxsettings.dialog.CommonBottomDialog
import com.google.android.material.checkbox.MaterialCheckBox
import kotlinx.coroutines.launch

/**
 * 支付设备选择辅助类
 */
object ChoosePayDeviceHelper {

    /**
     * 处理设备复选框变化的逻辑
     */
    @JvmStatic
    fun handleDeviceCheckChanged(
        deviceList: List<PurchaseDevice.Device>,        //总
        activeDevice: List<PurchaseDevice.Device>,      //仅激活设备
        activity: BaseActivity,
        purchaseDevice: List<ProductList>,
        tvPayPriceTotal: TextView,
        tvPayTips: TextView,
        source: Int,
        haveFreeTrial: Boolean,
        tvActiveDeviceTips: TextView,
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // Without a clicked row there is no checkbox to read, so the click is ignored.
        if (view == null) return

        // The checkbox still shows the state before this click: isChecked true means the user is
        // trying to uncheck, false means trying to check; the model flag is set to the inverse
        // further down.
        val checkboxCompat: MaterialCheckBox = view.findViewById(R.id.cb_pay_device)
        // Snapshot of the checked count before the toggle, compared with the count afterwards to
        // decide whether prices need refreshing.
        val checkedDevices = deviceList.filter { it.isCheckout }

        // 最少保留一个设备
        if (checkedDevices.size <= activeDevice.size + 1 && checkboxCompat.isChecked) {
            // Reached when unchecking would leave no more than activeDevice.size checked rows;
            // activeDevice holds the devices that cannot be chosen, so at least one more must stay
            // selected. Example: 2 such devices and 3 checked, tapping a checked row gives 3 <= 3
            // and is refused.
            ToastUtils.showShort(
                CommonHelper.string(
                    R.string.select_device_at_least_one,
                    activity
                )
            )
            return
        }

        // 达到上限时：取消一个已选可选设备的勾选，或禁止再勾选
        if (activeDevice.size == 7 && checkedDevices.size >= 8 && !checkboxCompat.isChecked) {
            // With exactly 7 non-choosable devices and 8 or more checked, checking another row
            // becomes a swap: the first checked device with canChoose true, in list order, is
            // unchecked so the tapped one can take its place. Example: 8 checked, one unchecked
            // then one checked, the count stays 8, so prices are not refreshed below.
            val device = deviceList
                .first { it.isCheckout && it.canChoose == true }
            device.isCheckout = false

            LogUtils.d("jdoe", device.deviceName + "---isCheckout=" + device.isCheckout)

        } else if (checkedDevices.size >= 8 && !checkboxCompat.isChecked) {
            // Any other attempt to check an eighth or further row is refused with the
            // purchase-limit message and leaves the list unchanged.
            ToastUtils.showShort(
                CommonHelper.string(
                    R.string.purchase_limit_4g_popup_descr,
                    activity
                )
            )
            return
        }

        // 更新选中状态
        deviceList.getOrNull(position)?.isCheckout = !checkboxCompat.isChecked
        // The row at position has just been set to the opposite of the checkbox's old state;
        // getOrNull ignores a position outside the list. The whole list is redrawn because the
        // swap above may have changed a second row.
        adapter?.notifyDataSetChanged()

        // 如果选中数量发生变化，刷新价格与提示
        val newSize = deviceList.filter { it.isCheckout }.size
        // Price and tips depend only on the checked count, so they are refreshed only when it
        // changed; refused clicks return earlier and the swap case keeps the count.
        if (checkedDevices.size != newSize) {
            updatePriceViews(
                deviceList,
                purchaseDevice,
                tvPayPriceTotal,
                tvPayTips,
                source,
                activity,
                haveFreeTrial
            )
            updateActiveDeviceTips(activity, source, tvActiveDeviceTips, deviceList)
        }
    }

    /**
     * 支付逻辑
     */
    fun payWithSelectedDevices(
        deviceList: List<PurchaseDevice.Device>,
        purchaseDevice: List<ProductList>,
        activity: BaseActivity,
        source: Int
    ) {
        // The product is chosen by how many devices are checked, not by which ones.
        val selectedDeviceProduct = findProductForDeviceCount(deviceList, purchaseDevice)
        if (selectedDeviceProduct != null) {
            // 存储设备列表 sn
            val selectList = filterCheckedDevices(deviceList).mapNotNull { it.serialNumber }
            // Serial numbers of the checked devices are saved before billing starts, dropping null
            // serials. The price label passed to billing joins currency and price with no space,
            // unlike the dialog text, and a null group id becomes an empty string.
            AppPrefs.getInstance(activity).vipsnList = selectList

            // 启动支付
            PayOprationHelper.startGooglePay(
                activity,
                selectedDeviceProduct.productId.toString(),
                selectedDeviceProduct.subscriptionGroupId ?: "",
                true,
                source,
                "${selectedDeviceProduct.currency}${selectedDeviceProduct.currentPrice}",
                PayResultHandler(source, activity)
            )

            // The continue click is tracked as a click event, with the product id or 0 when it is
            // null.
            trackPayEvent(
                activity,
                true,
                source,
                "spmC" to "select_device_popup",
                "spmD" to "continue_button",
                "selected_product_id" to (selectedDeviceProduct.productId ?: 0)
            )
        } else {
            // Reached when no product in purchaseDevice matches the checked count.
            ToastUtils.showShort(R.string.error_no_net)
        }
    }

    /**
     * 根据已勾选设备数量找到对应的 ProductList
     */
    private fun findProductForDeviceCount(
        deviceList: List<PurchaseDevice.Device>,
        purchaseDevice: List<ProductList>
    ): ProductList? {
        // A product matches when either its deviceNum or its maxDeviceNum equals the checked
        // count, and the first match in list order wins. Example: with 3 checked and products
        // [deviceNum 2 / maxDeviceNum 3, deviceNum 3], the first is returned. Null when nothing
        // matches.
        val payDeviceNumber = filterCheckedDevices(deviceList).size
        for (list in purchaseDevice) {
            if (list.deviceNum == payDeviceNumber || list.maxDeviceNum == payDeviceNumber)
                return list
        }
        return null
    }

    /**
     * 过滤出不可选设备
     */
    private fun filterNotChoosable(list: List<PurchaseDevice.Device>): ArrayList<PurchaseDevice.Device> {
        val cameraList = ArrayList<PurchaseDevice.Device>()
        for (each in list) {
            // Only an explicit false counts; a device whose canChoose is null is not included.
            if (each.canChoose == false) {
                cameraList.add(each)
            }
        }
        return cameraList
    }

    /**
     * 过滤出已选设备列表
     */
    private fun filterCheckedDevices(list: List<PurchaseDevice.Device>): ArrayList<PurchaseDevice.Device> {
        val checkedCameraList = ArrayList<PurchaseDevice.Device>()
        for (device in list) {
            if (device.isCheckout) checkedCameraList.add(device)
        }
        return checkedCameraList
    }

    /**
     * 更新价格视图
     */
    private fun updatePriceViews(
        deviceList: List<PurchaseDevice.Device>,
        purchaseDevice: List<ProductList>,
        tvPayPriceTotal: TextView,
        tvPayTips: TextView,
        @PaymentTrack.PaymentSource source: Int,
        activity: BaseActivity,
        haveFreeTrial: Boolean
    ) {
        val payProduct = findProductForDeviceCount(deviceList, purchaseDevice)
        if (payProduct != null) {
            val currency = payProduct.currency
            // The display price puts a space between currency and price, e.g. "USD" and 9.99 give
            // "USD 9.99"; a null currency yields an empty string instead of a bare number.
            val priceTotal = if (currency != null) {
                "$currency ${payProduct.currentPrice}"
            } else ""

            tvPayPriceTotal.text = priceTotal
            // The note wording depends on whether a free trial applies; the price string is filled
            // into it and then highlighted in black by getSingleSpan.
            val msg = CommonHelper.resConfig(
                if (haveFreeTrial) R.string.select_camera_popup_4g_trial_note
                else R.string.price_note_renew_monthly
            ).configWith(priceTotal)

            val tipTextSpan = StringUtils.getSingleSpan(msg, priceTotal, Color.BLACK)
            tvPayTips.text = tipTextSpan

            // Each refresh that finds a product sends one view event carrying the shown price.
            trackPayEvent(
                activity,
                false,
                source,
                "spmC" to "select_device_popup",
                "spmD" to "price_info",
                "local_price" to priceTotal
            )
        } else {
            // Without a matching product both views are cleared so no stale price remains.
            tvPayPriceTotal.text = ""
            tvPayTips.text = ""
        }
    }

    /**
     * 更新激活设备提示文本
     */
    private fun updateActiveDeviceTips(
        activity: BaseActivity,
        source: Int,
        view: TextView,
        deviceList: List<PurchaseDevice.Device>
    ) {
        val oldList = filterNotChoosable(deviceList)
        val currentList = filterCheckedDevices(deviceList)
        // The tip is built from two counts: the number of non-choosable devices is appended first,
        // then the number of checked devices is configured in, e.g. 2 non-choosable and 4 checked
        // devices fill the string with 2 and 4.
        val tip = CommonHelper
            .resConfig(R.string.select_camera_popup_upgrade_subscrip_note)
            .append("${oldList.size}")
            .configWith("${currentList.size}")

        view.text = tip

        // Tracked only while the tip is visible; showPayDialog hides it when no device is
        // non-choosable, so later clicks then update the hidden text without tracking.
        if (view.visibility == View.VISIBLE) {
            trackPayEvent(
                activity,
                false,
                source,
                "spmC" to "select_device_popup",
                "spmD" to "plan_change_reminder",
                "reminder_info" to view.text.toString()
            )
        }
    }

    /**
     * 统一的 track 封装
     */
    private fun trackPayEvent(
        activity: BaseActivity,
        clickTrack: Boolean,
        @PaymentTrack.PaymentSource source: Int,
        vararg pairs: Pair<String, Any>
    ) {
        // Only sources 4 and 5 map to a page name; any other source makes the helper return
        // without sending anything.
        val spmBPair = when (source) {
            4 -> "spmB" to "4g_vip_purchase_page"
            5 -> "spmB" to "4g_free_trial_guide_page"
            else -> null
        }

        // 添加 null 检查
        val pairList = listOf(spmBPair).filterNotNull()
        if (pairList.isEmpty()) return

        // The list holds at most one pair, so spm is that page pair and otherArray is always
        // empty.
        val spm = pairList.first()
        val otherArray = pairList.drop(1).toTypedArray()
        // A new View built on the activity serves as receiver for the payTrack and payClickTrack
        // extensions.
        val activityTrack = View(activity)

        if (clickTrack) {
            activityTrack.payClickTrack(spm, *pairs, *otherArray)
        } else {
            activityTrack.payTrack(spm, *pairs, *otherArray)
        }
    }

    /**
     * 显示支付对话框
     */
    @JvmStatic
    fun showPayDialog(
        activity: BaseActivity,
        deviceList: List<PurchaseDevice.Device>,
        purchaseDevice: List<ProductList>,
        @PaymentTrack.PaymentSource source: Int,
        haveFreeTrial: Boolean
    ) {
        // Opening the dialog is tracked before any selection state changes.
        trackPayEvent(
            activity, false, source,
            "spmC" to "select_device_popup",
        )

        // 依次选中设备，直到第一个 canChoose == true 的设备（含）为止
        for (device in deviceList) {
            // Devices are checked in list order up to and including the first with canChoose true;
            // e.g. [false, false, true, true] leaves the first three checked. Flags set before
            // this call are never cleared here, and if no device has canChoose true, all are
            // checked.
            device.isCheckout = true
            if (device.canChoose == true) {
                break
            }
        }

        val dialog = CommonBottomDialog.Builder(activity)
            .LayoutId(R.layout.dialog_payment_choose_device)
            .create()

        val rvPayDeviceList = dialog.findViewById<RecyclerView?>(R.id.rcv_pay_device)
        val tvPayPriceTotal = dialog.findViewById<TextView>(R.id.tv_pay_sum)
        val tvActiveDeviceTips = dialog.findViewById<TextView>(R.id.tv_pay_unlimit_tip)
        val tvPayTips = dialog.findViewById<TextView>(R.id.tv_pay_tips)
        val tvPayContinue = dialog.findViewById<TextView>(R.id.tv_pay_continue)

        // 设置激活设备提示
        val activeDeviceCount = filterNotChoosable(deviceList)
        // The tip row is shown only when at least one device is non-choosable; visibility must be
        // set before updateActiveDeviceTips, which tracks only when the view is visible.
        if (activeDeviceCount.isNotEmpty()) {
            tvActiveDeviceTips.visibility = View.VISIBLE
            updateActiveDeviceTips(activity, source, tvActiveDeviceTips, deviceList)
        } else tvActiveDeviceTips.visibility = View.GONE

        // 初次价格展示
        updatePriceViews(deviceList, purchaseDevice, tvPayPriceTotal, tvPayTips, source, activity, haveFreeTrial)

        // RecyclerView 设置
        rvPayDeviceList?.layoutManager = LinearLayoutManager(activity)
        val params = rvPayDeviceList?.layoutParams
        // The list height is 2.5 times CommonHelper.dp(56f), truncated to an integer by toInt.
        params?.height = (CommonHelper.dp(56f) * 2.5).toInt()
        rvPayDeviceList?.layoutParams = params


        val adapter = Adapter(R.layout.item_pay_device, deviceList)
        // The item listener and the continue listener receive the same deviceList instance, whose
        // isCheckout flags are the selection state both read.
        val itemClick = ChoosePayDeviceItemListener(deviceList, activeDeviceCount, activity,purchaseDevice,tvPayPriceTotal,tvPayTips,source, haveFreeTrial,tvActiveDeviceTips)
        adapter.setOnItemClickListener(itemClick)
        rvPayDeviceList?.adapter = adapter

        tvPayContinue.setOnClickListener(
            ClickDispatchListener(
                source, deviceList,purchaseDevice,
                activity
            )
        )

        // 设置对话框背景
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * 入口：点击开始支付
     */
    fun startPayWithDialog(
        activity: BaseActivity,
        productList: List<ProductList>,
        @PaymentTrack.PaymentSource source: Int,
        haveFreeTrial: Boolean
    ) {
        // With no products nothing is shown, not even the loading dialog.
        if (productList.isEmpty()) return

        // The network calls below are awaited one after another inside the activity's lifecycle
        // scope.
        activity.lifecycleScope.launch {
            activity.showLoadingDialog()
            // Defaults to the first product; only the 4G path may replace it.
            var currentPurchaseProduct: ProductList? = productList[0]

            // 4G 购买流程
            if (PaymentTrack.PaymentSource.is4GPay(source)) {
                // A syncVersion of 0 leads to the no-device dialog before any network call.
                if (DeviceCacheManager.getInstance().syncVersion == 0) {
                    activity.dismissLoadingDialog()
                    PaymentUIHelper.showNoDeviceDialog(activity)
                    return@launch
                }
                val response = CommonHelper.await(PayApiClient.sInstance.getVipUserServiceInfo(Vip4GRequest(1)))
                // A null response or any nonzero result code stops the flow with a network toast.
                if (response == null || response.result != 0) {
                    ToastUtils.showShort(R.string.network_low)
                    activity.dismissLoadingDialog()
                    return@launch
                }

                // 判断当前激活设备对应的 tier
                if (response.data?.serviceActiveDevice?.tierId == 0) {
                    // An active tier id of 0 keeps the first product.
                    currentPurchaseProduct = productList[0]
                } else {
                    // With a nonzero tier and a null or empty notInTierDeviceList, the flow stops
                    // with the change-plan block alert.
                    if (response.data?.notInTierDeviceList.isNullOrEmpty()) {
                        activity.dismissLoadingDialog()
                        // 切换方案受限
                        trackPayEvent(
                            activity,
                            false,
                            source,
                            "spmC" to "change_plan_block_alert",
                        )
                        CommonCornerDialog(activity)
                            .setTitleText(R.string.change_plan_block_alert_title)
                            .setMessage(R.string.change_plan_block_descr)
                            .setConfirmText(R.string.got_it)
                            .show()
                        return@launch
                    }

                    // 尝试匹配更高一档的产品
                    val tier = (response.data?.serviceActiveDevice?.maxDeviceNum ?: 0) + 1
                    // Looks for the product whose maxDeviceNum or deviceNum is one above the
                    // active plan's maxDeviceNum; e.g. an active plan with maxDeviceNum 2 looks
                    // for 3. A null maxDeviceNum counts as 0, so the search is for 1.
                    currentPurchaseProduct = productList.firstOrNull { it.maxDeviceNum == tier || it.deviceNum == tier }
                    // No product for that count ends the flow with the purchase-limit dialog.
                    if (currentPurchaseProduct == null) {
                        activity.dismissLoadingDialog()
                        trackPayEvent(
                            activity,
                            false,
                            source,
                            "spmC" to "purchase_limit_alert"
                        )
                        CustomLayoutDialog.Builder(activity)
                            .fullScrren(true)
                            .setInterruptBack()
                            .layout(R.layout.common_pop_dialog)
                            .text(R.id.title_text, CommonHelper.string(R.string.purchase_limit_alert_title, activity))
                            .text(R.id.content_text, CommonHelper.string(R.string.purchase_limit_4g_popup_descr, activity))
                            .text(R.id.confirm, activity.getString(R.string.get_it_button))
                            .click(R.id.confirm, DismissClickListener())
                            .show()
                        return@launch
                    }
                }
            }

            // A missing product or product id stops here before the device request.
            if (currentPurchaseProduct?.productId == null) return@launch

            // The purchasable devices are fetched for the chosen product; the non-null assertion
            // holds because the check above returned otherwise.
            val deviceResponse = CommonHelper.await(PayApiClient.sInstance.getPurchaseDevice(
                ProductEntry().apply { this.productId = currentPurchaseProduct!!.productId }
            ))

            if (deviceResponse == null || deviceResponse.result != 0) {
                ToastUtils.showShort(R.string.network_low)
                activity.dismissLoadingDialog()
                return@launch
            }

            // 不可购买时提示已达上限
            if (!PaymentTrack.PaymentSource.is4GPay(source)) {
                // The availableForPurchase limit is checked only outside the 4G path; only an
                // explicit false blocks, null passes.
                if (deviceResponse.data?.availableForPurchase == false) {
                    activity.dismissLoadingDialog()

                    trackPayEvent(
                        activity,
                        false,
                        source,
                        "spmC" to "purchase_limit_alert"
                    )
                    CustomLayoutDialog.Builder(activity)
                        .fullScrren(true)
                        .setInterruptBack()
                        .layout(R.layout.common_pop_dialog)
                        .text(R.id.title_text, CommonHelper.string(R.string.purchase_limit_alert_title, activity))
                        .text(R.id.content_text, CommonHelper.string(R.string.purchase_limit_4g_popup_descr, activity))
                        .text(R.id.confirm, activity.getString(R.string.get_it_button))
                        .click(R.id.confirm, DismissClickListener())
                        .show()
                    return@launch
                }
            }

            // When allSimThirdParty is true, a SIM notice is shown and no purchase is started.
            if (deviceResponse.data?.allSimThirdParty == true) {
                activity.dismissLoadingDialog()

                CommonCornerDialog(activity)
                    .setCancelOutside(false)
                    .setTitleText(CommonHelper
                        .resConfig(R.string.no_official_sim_detected_popup)
                        .configAppName())
                    .setMessage(CommonHelper
                        .resConfig(R.string.select_official_sim_card_subtitle)
                        .configAppName())
                    .setConfirmText(R.string.get_it_button)
                    .show()

                return@launch
            }

            // Branches on the number of purchasable devices; a null list also falls into the else
            // branch.
            when (deviceResponse.data?.deviceList?.size) {
                0 -> {
                    PaymentUIHelper.showNoDeviceDialog(activity)
                }

                1 -> {
                    // 仅一台设备，直接支付
                    AppPrefs.getInstance(activity)
                        .vipsnList = deviceResponse.data?.deviceList?.mapNotNull { it.serialNumber } ?: emptyList()

                    // A single device is paid for with the first product for exactly one device;
                    // if none exists the flow returns here.
                    val payProduct = productList.firstOrNull { it.maxDeviceNum == 1 || it.deviceNum == 1 } ?: return@launch

                    PayOprationHelper.startGooglePay(
                        activity,
                        payProduct.productId.toString(),
                        payProduct.subscriptionGroupId ?: "",
                        true,
                        source,
                        "${payProduct.currency}${payProduct.currentPrice}",
                        PayResultHandler(source, activity)
                    )
                }

                else -> {
                    // Network availability is checked again just before opening the device dialog.
                    if (!NetworkUtils.isNetworkAvailable(activity)) {
                        ToastUtils.showShort(com.ai.addxbase.R.string.phone_no_net)
                    } else {
                        showPayDialog(
                            activity,
                            deviceResponse.data?.deviceList ?: emptyList(),
                            productList,
                            source,
                            haveFreeTrial
                        )
                        activity.dismissLoadingDialog()
                    }
                }
            }
            // Reached after every branch of the when, except when the single-device case returns
            // early.
            activity.dismissLoadingDialog()
        }
    }
}
