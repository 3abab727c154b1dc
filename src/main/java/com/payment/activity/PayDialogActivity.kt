/*
 * Shows a bottom-anchored device picker for a subscription purchase: the user chooses which
 * devices to cover, sees the matching product's price and renewal note, and the chosen product
 * goes back to the caller. buildIntent packs the inputs as extras, and initData reads them,
 * preselects devices, builds the list, sets up the window and fills in prices. A row tap goes to
 * onItemClick, which applies the selection limits, flips the device's checkout flag, updates
 * selectedDevices and refreshes prices. The select-all row and the continue button go to
 * toggleSelectAll and confirmPurchase. The devices list, the adapter's data and selectedDevices
 * hold the same Device objects, so a device's checkout flag and its membership in selectedDevices
 * must be changed together.
 */
package com.payment.activity

import app.prefs.AppPrefs
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payment.R
import com.a4x.paymentcore.model.response.ProductList
import com.a4x.paymentcore.model.response.PurchaseDevice
import com.a4x.paymentcore.track.payClickTrack
import com.a4x.paymentcore.track.paySPMCTrack
import com.a4x.paymentcore.track.payTrack
import com.a4x.tracker_core.PageTrackNode
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import com.belvovia.common.utils.DensityUtils
import com.bumptech.glide.Glide
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.adapter.base.BaseQuickAdapter
import com.ai.addxbase.adapter.base.BaseViewHolder
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.addxbase.mvvm.ToolBarActivity
import com.ai.addxbase.util.AppFuntionHelper
import util.ToastUtils
import com.google.android.material.checkbox.MaterialCheckBox

class PayDialogActivity : ToolBarActivity(), BaseQuickAdapter.OnItemClickListener {

    /**
     * Created in initData over the devices list itself; toggleSelectAll hands that same list back
     * through setNewData.
     */
    private var adapter: PayDeviceAdapter? = null
    /**
     * Shallow ArrayList copy of the deviceList extra, so its Device objects are the ones shown by
     * the adapter and stored in selectedDevices.
     */
    private var devices: ArrayList<PurchaseDevice.Device>? = null
    /**
     * Read from the "productList" extra, or empty when the extra is missing or not a list; every
     * product lookup searches this list.
     */
    private var products: List<ProductList>? = null
    /**
     * From the "currentAwareness" extra, default 0. getCurrentProduct and the select-all row
     * branch on 0 versus anything else, while the selection limits in onItemClick test for 1
     * specifically.
     */
    private var currentAwareness = 0
    /**
     * Index into devices of the choosable device that onItemClick removes when a new one is picked
     * beside an unavailable device. selectDefaultDevices always sets it to 1, and toggleSelectAll
     * sets it to null, in which case index 1 is used.
     */
    private var selectedPosition: Int? = null
    /**
     * Filled from the "freeTrialDay" extra, default 30. updatePriceInfo uses it to pick the trial
     * wording.
     */
    private var freeTrialDay: Int? = null

    /**
     * Only the value false, together with currentAwareness 0, selects the free-trial wording in
     * updatePriceInfo.
     */
    private var tierReceive: Boolean? = null
    /**
     * State of the select-all row. onItemClick sets it to false so that a later performClick turns
     * select-all on.
     */
    private var selectAllChecked = false
    /**
     * Set in initData when any device has canChoose == false. It controls whether the plan-change
     * reminder is shown.
     */
    private var hasUnavailableDevice = false
    private var isPlusTier = false  // 是否是 Plus 计划
    /**
     * Any value other than 0 is treated as yearly, both for the unit label and for the renewal
     * notes.
     */
    private var billingPeriod = 0     // 0-按月， 1-按年
    /**
     * True only while select-all is on. getCurrentProduct then returns the deviceNum 0 product,
     * and updatePriceInfo then reads the third entry of products. selectDefaultDevices and
     * onItemClick clear it.
     */
    private var allChecked = false
    /**
     * One-shot flag, so the reminder text is tracked only once per activity instance.
     */
    private var showReminder = true

    /**
     * Compared with the "tierLevel" extra and with each ProductList.tierLevel.
     */
    private val plusTierLevel = "plus"
    private val basicTierLevel = "basic"
    /**
     * Makes selectDefaultDevices check only the first choosable device. toggleSelectAll must reset
     * it before it calls selectDefaultDevices again.
     */
    private var firstDeviceSelected = false
    /**
     * Keeps insertion order. Its size drives product choice in getCurrentProduct, and its serial
     * numbers are saved in confirmPurchase.
     */
    private var selectedDevices: LinkedHashSet<PurchaseDevice.Device> = linkedSetOf()
    private var slotName: String? = null
    private var solutionId: String? = null
    /**
     * When true, each tracking call also sends slot_name (empty if null) and solution_id
     * ("default_asset" if null).
     */
    private var isReportSlot: Boolean = false


    override fun canCancelLoading(): Boolean {
        return false
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_pay_dialog
    }

    /**
     * Picks the product for the current selection. For currentAwareness 0, it chooses by device
     * count: 1 or 2 selected matches deviceNum 1 or 2, and any other count, including 0, uses
     * deviceNum 0. Otherwise, 1 or 2 selected matches tier plus count, and any other count takes
     * the first product. For example, with awareness 0 and three selected, the deviceNum 0 product
     * is returned and renamed to the unlimited title.
     */
    private fun getCurrentProduct(): ProductList? {
        Log.i(logTag, "current check device size" + selectedDevices.size)
        // Select-all returns the deviceNum 0 product without renaming it here.
        if (allChecked) {
            // 全选时返回 deviceNum 为 0 的产品
            return findProductByDeviceNum(0)
        }
        // 根据具体设备数量提供对应产品
        val product = if (currentAwareness == 0) {
            when (selectedDevices.size) {
                1 -> {
                    // apply renames the ProductList object held in products, so the new name stays
                    // on it until another branch overwrites it.
                    findProductByDeviceNum(selectedDevices.size)?.apply {
                        productName = getString(R.string.gen2_single_plan_title)
                    }
                }

                2 -> {
                    findProductByDeviceNum(selectedDevices.size)?.apply {
                        productName = getString(R.string.two_device_plan)
                    }
                }

                else -> {
                    findProductByDeviceNum(0)?.apply {
                        productName = getString(R.string.unlimited_cams_card_title)
                    }
                }
            }

        } else {
            when (selectedDevices.size) {
                1 -> {
                    if (isPlusTier) {    // Plus 计划
                        // find can return null; the safe call inside apply leaves null unchanged,
                        // and null flows to callers as "no product".
                        findPlusProduct(selectedDevices.size).apply {
                            this?.productName = getString(R.string.tier_message_name_plus_one_device)
                        }
                    } else {       // Basic 计划
                        findBasicProduct(selectedDevices.size).apply {
                            this?.productName = getString(R.string.tier_message_name_basic_one_device)
                        }
                    }
                }

                2 -> {
                    if (isPlusTier) {
                        findPlusProduct(selectedDevices.size).apply {
                            this?.productName = getString(R.string.tier_message_name_plus_two_device)
                        }
                    } else {
                        findBasicProduct(selectedDevices.size).apply {
                            this?.productName = getString(R.string.tier_message_name_basic_two_device)
                        }
                    }
                }
                // 其他数量时取第一个产品
                else -> products?.get(0)
            }
        }
        Log.i(logTag, product.toString())
        return product
    }

    /**
     * Writes tv_pay_sum first, because the reminder and the renewal tips are built from that
     * TextView's text. It is called from initData, onItemClick, toggleSelectAll and from each
     * adapter row bind.
     */
    private fun updatePriceInfo() {
        if (allChecked) {
            // With select-all on, the price comes from the third entry of products rather than
            // from getCurrentProduct.
            findViewById<TextView>(R.id.tv_pay_sum).text =
                StringBuilder().append(products?.get(2)?.currency?.plus(" ")).append(products?.get(2)?.currentPrice).toString()
        } else {
            findViewById<TextView>(R.id.tv_pay_sum).text =
                StringBuilder().append(getCurrentProduct()?.currency?.plus(" ")).append(getCurrentProduct()?.currentPrice)
                    .toString()
        }

        // Visible only when initData found an unavailable device; the reminder names the current
        // product.
        if (findViewById<TextView>(R.id.tv_pay_unlimit_tip).visibility == View.VISIBLE) {
            findViewById<TextView>(R.id.tv_pay_unlimit_tip).text =
                GlobalSwap.resConfig(R.string.vip_change_reminder).configWith(getCurrentProduct()?.productName.toString())
            
            // The first time the reminder is shown, its exposure is tracked and the flag is
            // cleared, so later refreshes skip tracking.
            if (showReminder) {
                showReminder = false
                if (isReportSlot) {
                    payTrack(
                        findViewById<TextView>(R.id.tv_pay_unlimit_tip),
                        "reminder_info" to findViewById<TextView>(R.id.tv_pay_unlimit_tip).text,
                        "slot_name" to (slotName ?: ""),
                        "solution_id" to (solutionId ?: "default_asset"),
                    )
                } else {
                    payTrack(
                        findViewById<TextView>(R.id.tv_pay_unlimit_tip),
                        "reminder_info" to findViewById<TextView>(R.id.tv_pay_unlimit_tip).text,
                    )
                }
            }
        }

        when {
            // Branch order matters. This one is a monthly trial. The next one catches the same
            // condition with any nonzero billingPeriod as yearly. The last two use plain renewal
            // notes. For example, tierReceive=false, awareness 0, billingPeriod 0 and freeTrialDay
            // 7 append the "7 days" tip to the per-month text and fill in the shown price.
            tierReceive == false && currentAwareness == 0 && billingPeriod == 0 -> { // tierReceive 为 false & 月计划
                freeTrialDay?.also { day ->
                    when (day) {
                        // Exactly 30 days uses the first-month wording instead of a day count.
                        30 -> findViewById<TextView>(R.id.tv_pay_tips).text =
                            GlobalSwap.resConfig(R.string.free_trial_descr_per_month_long).append(
                                GlobalSwap.resConfig(R.string.free_trial_descr_period_first_month).config()
                            ).configWith(findViewById<TextView>(R.id.tv_pay_sum).text.toString())

                        // A value of 0 means no trial, so the plain monthly renewal note is shown.
                        0 -> findViewById<TextView>(R.id.tv_pay_tips).text =
                            GlobalSwap.resConfig(R.string.price_note_renew_monthly)
                                .configWith(findViewById<TextView>(R.id.tv_pay_sum).text.toString())

                        in 1..Int.MAX_VALUE -> {
                            // Reached for any positive count other than 30. Negative values match
                            // no branch and leave tv_pay_tips unchanged.
                            val daysTip = GlobalSwap.resConfig(
                                R.string.free_trial_descr_period_days_count
                            ).configWith(day.toString())
                            findViewById<TextView>(R.id.tv_pay_tips).text =
                                GlobalSwap.resConfig(R.string.free_trial_descr_per_month_long).append(daysTip)
                                    .configWith(findViewById<TextView>(R.id.tv_pay_sum).text.toString())
                        }
                    }
                } ?: run {
                    // A null freeTrialDay falls back to the generic free-trial note.
                    findViewById<TextView>(R.id.tv_pay_tips).text =
                        GlobalSwap.resConfig(R.string.price_note_free_trial)
                            .configWith(findViewById<TextView>(R.id.tv_pay_sum).text.toString())
                }

            }

            // Same day-count handling as the monthly case, but with the yearly strings.
            tierReceive == false && currentAwareness == 0 -> { // tierReceive 为 false & 年计划
                freeTrialDay?.also { day ->
                    when (day) {
                        30 -> findViewById<TextView>(R.id.tv_pay_tips).text =
                            GlobalSwap.resConfig(R.string.free_trial_descr_per_year_long).append(
                                GlobalSwap.resConfig(R.string.free_trial_descr_period_first_month).config()
                            ).configWith(findViewById<TextView>(R.id.tv_pay_sum).text.toString())

                        0 -> findViewById<TextView>(R.id.tv_pay_tips).text =
                            GlobalSwap.resConfig(R.string.price_note_renew_annually)
                                .configWith(findViewById<TextView>(R.id.tv_pay_sum).text.toString())

                        in 1..Int.MAX_VALUE -> {
                            val daysTip = GlobalSwap.resConfig(
                                R.string.free_trial_descr_period_days_count
                            ).configWith(day.toString())
                            findViewById<TextView>(R.id.tv_pay_tips).text =
                                GlobalSwap.resConfig(R.string.free_trial_descr_per_year_long).append(daysTip)
                                    .configWith(findViewById<TextView>(R.id.tv_pay_sum).text.toString())
                        }
                    }
                } ?: run {
                    findViewById<TextView>(R.id.tv_pay_tips).text =
                        GlobalSwap.resConfig(R.string.price_note_free_trial_for_annual)
                            .configWith(findViewById<TextView>(R.id.tv_pay_sum).text.toString())
                }
            }

            // Reached when tierReceive is true or null, or when currentAwareness is non-zero.
            billingPeriod == 0 -> { // 月计划
                findViewById<TextView>(R.id.tv_pay_tips).text =
                    GlobalSwap.resConfig(R.string.price_note_renew_monthly)
                        .configWith(findViewById<TextView>(R.id.tv_pay_sum).text.toString())
            }

            else -> { // 年计划
                findViewById<TextView>(R.id.tv_pay_tips).text =
                    GlobalSwap.resConfig(R.string.price_note_renew_annually)
                        .configWith(findViewById<TextView>(R.id.tv_pay_sum).text.toString())

            }
        }
    }

    /**
     * Sends the price text currently shown, so call it only after updatePriceInfo has refreshed
     * tv_pay_sum.
     */
    private fun trackPriceExposure() {
        if (isReportSlot) {
            payTrack(
                findViewById<TextView>(R.id.tv_pay_sum),
                "local_price" to findViewById<TextView>(R.id.tv_pay_sum).text,
                "slot_name" to (slotName ?: ""),
                "solution_id" to (solutionId ?: "default_asset"),
            )
        } else {
            payTrack(
                findViewById<TextView>(R.id.tv_pay_sum),
                "local_price" to findViewById<TextView>(R.id.tv_pay_sum).text,
            )
        }
    }

    /**
     * Checks every unavailable device and the first choosable one, and unchecks the rest. A null
     * canChoose counts as choosable. It neither clears selectedDevices nor resets
     * firstDeviceSelected, so callers must do both first. For example, [U(canChoose=false), A, B]
     * leaves U and A selected and sets selectedPosition to 1, which is A here.
     */
    private fun selectDefaultDevices() {
        devices?.forEach { device ->
            if (device.canChoose == false) {
                // 不可选设备始终选中
                device.checkout = true
                selectedDevices.add(device)
            } else {
                // 可选设备默认选中第一条可选数据
                if (!firstDeviceSelected) {
                    firstDeviceSelected = true
                    device.checkout = true
                    selectedDevices.add(device)
                    selectedPosition = 1
                } else {
                    device.checkout = false
                }
            }
        }
        allChecked = false
    }

    /**
     * Both listeners pass this activity to the companion functions, which act on its private
     * state.
     */
    override fun initListener() {
        findViewById<ConstraintLayout>(R.id.cl_pay_unlimit).setOnClickListener { toggleSelectAll(this) }
        findViewById<TextView>(R.id.tv_pay_continue).setOnClickListener { confirmPurchase(this) }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun initData() {
        Tracker.setTrackNode(this, PageTrackNode(this, "spmB" to "vip_purchase_product_page"))
        Tracker.setTrackNode(findViewById<LinearLayout>(R.id.ll_pay_root), TrackNode("spmC" to "select_device_popup"))
        Tracker.setTrackNode(findViewById<TextView>(R.id.tv_pay_sum), TrackNode("spmD" to "price_info"))
        val serializableExtra = intent.getSerializableExtra("trackNode")
        val node = serializableExtra as? TrackNode
        // The caller's node, packed by buildIntent, is applied to the activity after the page
        // node. It is null when the extra is missing or not a TrackNode.
        Tracker.setTrackNode(this, node)
        currentAwareness = intent.getIntExtra("currentAwareness", 0)

        tierReceive = intent.getBooleanExtra("tierReceive", false)

        freeTrialDay = intent.getIntExtra("freeTrialDay", 30)

        // Only an exact "plus" string selects the Plus tier; anything else, including null, means
        // Basic.
        isPlusTier = intent.getStringExtra("tierLevel") == plusTierLevel

        billingPeriod = intent.getIntExtra("isMonthOrYear", 0)

        slotName = intent.getStringExtra("slot_id")

        solutionId = intent.getStringExtra("solution_id")

        isReportSlot = intent.getBooleanExtra("isReportSlot", false)

        products = intent.getSerializableExtra("productList") as? List<ProductList> ?: emptyList()

        val devicePurchase = intent.getSerializableExtra("deviceList") as? PurchaseDevice
        devices = ArrayList(devicePurchase?.data?.deviceList)

        // return@forEach only ends this one lambda call, so the scan continues; the result is the
        // same either way.
        devices!!.forEach {
            if (it.canChoose == false) {
                hasUnavailableDevice = true
                return@forEach
            }
        }

        // The select-all row exists only for currentAwareness 0.
        if (currentAwareness == 0) {
            findViewById<ConstraintLayout>(R.id.cl_pay_unlimit).visibility = View.VISIBLE
        } else {
            findViewById<ConstraintLayout>(R.id.cl_pay_unlimit).visibility = View.GONE
        }

        if (hasUnavailableDevice) {
            findViewById<TextView>(R.id.tv_pay_unlimit_tip).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_pay_unlimit_tip).visibility = View.GONE
        }

        Tracker.setTrackNode(findViewById<TextView>(R.id.tv_pay_unlimit_tip), TrackNode("spmD" to "plan_change_reminder"))


        // These header fields are filled before selectDefaultDevices, so selectedDevices is still
        // empty. Awareness 0 therefore shows the deviceNum 0 product with the unlimited title, and
        // other values show the first product.
        findViewById<TextView>(R.id.tv_item_price).text =
            StringBuilder().append(getCurrentProduct()?.currency + " ").append(getCurrentProduct()?.currentPrice)
                .toString()

        findViewById<TextView>(R.id.tv_item_unit).text =
            if (billingPeriod == 0) getString(R.string.per_month) else getString(R.string.per_year)

        findViewById<TextView>(R.id.tv_item_title).text = getCurrentProduct()?.productName

        // Must run before the adapter is created so the first bind shows the default checkboxes.
        selectDefaultDevices()

        var layoutParams: ViewGroup.LayoutParams?
        val linearLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rcv_pay_device)?.layoutManager = linearLayoutManager
        layoutParams = findViewById<RecyclerView>(R.id.rcv_pay_device)?.layoutParams
        if (devices != null) {
            // Fixed height of 2.5 rows of 56dp, so about two and a half rows show and the rest
            // scroll. If dp2px(56F) returns 168, the height is 420 pixels.
            layoutParams?.height = (2.5 * DensityUtils.dp2px(56F)).toInt()
            findViewById<RecyclerView>(R.id.rcv_pay_device)?.layoutParams = layoutParams
        }
        adapter = PayDeviceAdapter(R.layout.item_pay_device, devices)
        adapter?.setOnItemClickListener(this)
        findViewById<RecyclerView>(R.id.rcv_pay_device)?.adapter = adapter
        // The button label depends on AppFuntionHelper.isChinaPay().
        if (AppFuntionHelper.isChinaPay()) {
            findViewById<TextView>(R.id.tv_pay_continue).setText(R.string.payment_to_buy)
        } else {
            findViewById<TextView>(R.id.tv_pay_continue).setText(R.string.go_on)
        }
        // Zero padding, full width and bottom gravity make the window sit at the bottom of the
        // screen like a sheet.
        window.decorView.setPadding(0, 0, 0, 0)
        val layoutAttributes = window.attributes
        layoutAttributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutAttributes.gravity = Gravity.BOTTOM
        window.attributes = layoutAttributes
        overridePendingTransition(R.anim.bottom_menu_enter, R.anim.bottom_menu_exit)

        // Runs after the defaults are selected, so the footer price matches the checked rows.
        updatePriceInfo()

        // The popup exposure is tracked only when there are devices to show.
        if (!devices.isNullOrEmpty()) {
            if (isReportSlot) {
                paySPMCTrack(
                    findViewById<LinearLayout>(R.id.ll_pay_root),
                    "slot_name" to (slotName ?: ""),
                    "solution_id" to (solutionId ?: "default_asset"),
                )
            } else {
                paySPMCTrack(findViewById<LinearLayout>(R.id.ll_pay_root))
            }
        }
        trackPriceExposure()
    }

    override fun finish() {
        super.finish()
        // Applies the sheet animation on close as well as on open.
        overridePendingTransition(R.anim.bottom_menu_enter, R.anim.bottom_menu_exit)
    }

    /**
     * cbPayDevice.isChecked is the row's state before this tap, so "checked" means the user is
     * deselecting. Guards 1 and 2 return early. Step 3 may first evict a device, and then the
     * tapped device is flipped and selectedDevices is updated.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, v: View?, position: Int) {
        if (v == null) return
        val cbPayDevice = v.findViewById<MaterialCheckBox>(R.id.cb_pay_device)

        // 1. 用户无法取消最后一个选中的设备
        if (selectedDevices.size == 1 && cbPayDevice.isChecked) {
            ToastUtils.showShort(getString(R.string.select_device_at_least_one))
            return
        }

        // 2. 选中两台且其中有不可选设备时，不能再取消选中
        if (selectedDevices.size == 2 && cbPayDevice.isChecked) {
            val hasUnavailableDevice = selectedDevices.any { it?.canChoose == false }
            if (hasUnavailableDevice) {
                ToastUtils.showShort(getString(R.string.select_device_at_least_one))
                return
            }
        }

        // 3. 已选两台时再选新设备的处理
        if (selectedDevices.any { it?.canChoose == false }) { // 有不可选设备
            // Swap only happens when there are enough devices: more than 2 for awareness 1, or
            // more than 3 for awareness 0 (&& binds tighter than ||). Example: awareness 1,
            // devices [U, A, B], selection {U, A}, selectedPosition 1, tap B. A is removed and
            // unchecked, selectedPosition becomes 2, and B is checked, so two stay selected.
            // Without a swap, the tapped device is simply added.
            if (selectedDevices.size == 2 && !cbPayDevice.isChecked) {
                if (devices != null && (devices!!.size > 2 && currentAwareness == 1 || devices!!.size > 3 && currentAwareness == 0)) {
                    selectedPosition?.also { index ->
                        devices?.get(index)?.apply {
                            selectedDevices.remove(this)
                            devices?.get(index)?.checkout = false
                        }
                    } ?: run {
                        devices?.get(1)?.apply {
                            selectedDevices.remove(this)
                            devices?.get(1)?.checkout = false
                        }
                    }
                    selectedPosition = position
                }
            }
        } else {    // 无不可选设备
            // With no unavailable device, awareness 1 caps the selection at two.
            if (selectedDevices.size == 2 && !cbPayDevice.isChecked && currentAwareness == 1) {
                ToastUtils.showShort(getString(R.string.gen1_select_limit_reached))
                return
            }
        }

        // 4. 更新设备选中状态
        devices?.get(position)?.checkout = !cbPayDevice.isChecked
        // Rebinds every row, and each bind calls updatePriceInfo.
        adapter?.notifyDataSetChanged()

        // 5. 更新选中的设备集合
        devices?.get(position)?.also { select ->
            if (select.isCheckout) {
                // Membership follows the device's isCheckout value after the flip above.
                selectedDevices.add(select)
            } else {
                selectedDevices.remove(select)
            }
            if (currentAwareness == 0) {
                // More than two selected checks the select-all box. Because selectAllChecked was
                // just set to false, the performClick below turns select-all on. Example:
                // awareness 0, devices [U, A, B], selection {U, A}, tap B. The selection grows to
                // three, and toggleSelectAll then selects every device.
                findViewById<MaterialCheckBox>(R.id.mc_pay_check).isChecked = selectedDevices.size > 2
                allChecked = false
                selectAllChecked = false
                if (findViewById<MaterialCheckBox>(R.id.mc_pay_check).isChecked) {
                    findViewById<ConstraintLayout>(R.id.cl_pay_unlimit).performClick()
                }
            }
        }

        // 6. 更新价格信息
        updatePriceInfo()
        // Runs after updatePriceInfo so the tracked price is the refreshed one.
        trackPriceExposure()
    }

    /**
     * Find the product that matches the given device number and has Plus tier level.
     */
    private fun findPlusProduct(deviceNum: Int): ProductList? {
        // Returns the first match, or null when products is null or nothing matches.
        return products?.find { it.deviceNum == deviceNum && it.tierLevel == plusTierLevel }
    }

    /**
     * Find the product that matches the given device number and has Basic tier level.
     */
    private fun findBasicProduct(deviceNum: Int): ProductList? {
        return products?.find { it.deviceNum == deviceNum && it.tierLevel == basicTierLevel }
    }

    /**
     * Find the product that matches the given device number.
     */
    private fun findProductByDeviceNum(deviceNum: Int): ProductList? {
        // Ignores the tier. deviceNum 0 is the entry used for select-all and for counts above two.
        return products?.find { it.deviceNum == deviceNum }
    }

    /**
     * Inner class so that each bind can call the activity's updatePriceInfo. Items are typed Any?
     * and cast back to Device.
     */
    private inner class PayDeviceAdapter(i: Int, arrayList: List<PurchaseDevice.Device?>?) :
        BaseQuickAdapter<Any?, BaseViewHolder>(i, arrayList) {

        override fun convert(baseViewHolder: BaseViewHolder?, item: Any?) {
            val device = item as PurchaseDevice.Device?

            baseViewHolder?.setText(R.id.tv_pay_device_name, device?.deviceName)
            Glide.with(mContext)
                .load(device?.icon)
                .placeholder(R.mipmap.ic_camera_place_holder_small)
                .into(baseViewHolder?.getView<View>(R.id.iv_pay_device_icon) as ImageView)

            // Enabled state and name color are reset on every bind because row views are reused
            // for other devices.
            baseViewHolder?.getView<MaterialCheckBox>(R.id.cb_pay_device)?.isEnabled = true
            baseViewHolder?.setTextColor(R.id.tv_pay_device_name, mContext.getColor(R.color.black_333))

            if (device?.canChoose == false) {
                // 设备不可选时
                baseViewHolder?.setGone(R.id.tv_pay_already_activate, true)
                // Unavailable devices are shown at half opacity and their rows are set
                // non-clickable.
                baseViewHolder?.setAlpha(R.id.cl_pay_device_item, 0.5f)
                baseViewHolder?.itemView?.isClickable = false
            } else {
                // 设备可选时
                baseViewHolder?.itemView?.isClickable = true
                baseViewHolder?.setGone(R.id.tv_pay_already_activate, false)
                baseViewHolder?.setAlpha(R.id.cl_pay_device_item, 1.0f)
            }

            // The checkbox shows the device's isCheckout value, and onItemClick reads it back as
            // the state before a tap.
            baseViewHolder?.getView<MaterialCheckBox>(R.id.cb_pay_device)?.isChecked = if (device == null) false else {
                device.isCheckout
            }
            // Refreshes the price on every row bind, so any data change also updates the footer.
            updatePriceInfo()
        }
    }

    companion object {
        /**
         * Called with the activity instance, and apply gives access to its private state. Turning
         * it on checks every device and puts them all in selectedDevices. Turning it off clears
         * the selection and reapplies the defaults. In both cases selectedPosition is cleared and
         * the list is rebound.
         */
        @JvmStatic fun toggleSelectAll(payDialogActivity: PayDialogActivity) {
            payDialogActivity.apply {
                selectAllChecked = !selectAllChecked
                findViewById<MaterialCheckBox>(R.id.mc_pay_check).isChecked = selectAllChecked
                if (selectAllChecked) {
                    devices?.forEach {
                        it.checkout = true
                    }
                    selectedDevices.clear()
                    devices?.also { selectedDevices.addAll(it) }
                    allChecked = true
                } else {
                    // Must be reset, or selectDefaultDevices would leave every choosable device
                    // unchecked.
                    firstDeviceSelected = false
                    selectedDevices.clear()
                    selectDefaultDevices()
                }
                selectedPosition = null
                // Rebinds from the same devices list whose checkout flags were just changed.
                adapter?.setNewData(devices as List<Any?>?)
                updatePriceInfo()
            }
        }

        /**
         * Tracks the click, saves the selected serial numbers, and returns productId,
         * subscriptionGroupId and the shown price text in the result Intent before closing.
         */
        @JvmStatic fun confirmPurchase(payDialogActivity: PayDialogActivity) {
            payDialogActivity.apply {
                Tracker.setTrackNode(findViewById<TextView>(R.id.tv_pay_continue), TrackNode("spmD" to "continue_button"))
                if (isReportSlot) {
                    payClickTrack(
                        findViewById<TextView>(R.id.tv_pay_continue),
                        "selected_product_id" to getCurrentProduct()?.productId,
                        "slot_name" to (slotName ?: ""),
                        "solution_id" to (solutionId ?: "default_asset"),
                    )
                } else {
                    payClickTrack(findViewById(R.id.tv_pay_continue), "selected_product_id" to getCurrentProduct()?.productId)
                }

                // Devices without a serial number are skipped, and the order follows the selection
                // order.
                val listOfNotNull = mutableListOf<String>()
                selectedDevices.forEach {
                    val serialNumber = it.serialNumber
                    if (serialNumber != null) {
                        listOfNotNull.add(serialNumber)
                    }
                }
                // Saved before setResult and finish, so the list is already stored when the caller
                // handles the result.
                AppPrefs.getInstance(this).setVIPSNList(listOfNotNull)
                setResult(
                    RESULT_OK,
                    Intent().apply {
                        putExtra("productId", getCurrentProduct()?.productId)
                        putExtra("subscriptionGroupId", getCurrentProduct()?.subscriptionGroupId)
                        putExtra("price", findViewById<TextView>(R.id.tv_pay_sum).text)
                    },
                )
                finish()
            }
        }

        /**
         * Extra keys here must match those read in initData. productList is copied into an
         * ArrayList so it can be stored as a Serializable extra.
         */
        fun buildIntent(
            activity: BaseActivity,
            currentAwareness: Int?,
            device: PurchaseDevice?,
            productList: List<ProductList>?,
            tierLevel: String?,
            tierReceive: Boolean?,
            freeTrialDay: Int?,
            isMonthOrYear: Int?,
            slotId: String? = null,
            solutionId: String? = null,
            isReportSlot: Boolean = false,
        ): Intent {
            return Intent(activity, PayDialogActivity::class.java).apply {
                putExtra("currentAwareness", currentAwareness)
                putExtra("deviceList", device)
                putExtra("productList", ArrayList(productList))
                putExtra("tierLevel", tierLevel)
                putExtra("tierReceive", tierReceive)
                putExtra("freeTrialDay", freeTrialDay)
                putExtra("isMonthOrYear", isMonthOrYear)

                // Takes the activity's track node, or else the node of its visible fragment. It is
                // passed only if it is Serializable, and null otherwise.
                val trackNode = Tracker.getTrackNode(activity)
                    ?: activity.visibleFragment?.let { Tracker.getTrackNode(it) }

                putExtra("trackNode", trackNode as? java.io.Serializable)
                putExtra("slot_id", slotId)
                putExtra("solution_id", solutionId)
                putExtra("isReportSlot", isReportSlot)
            }
        }
    }
}
