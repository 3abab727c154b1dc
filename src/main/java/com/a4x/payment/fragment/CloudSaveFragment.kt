/*
 * Runs the cloud-save VIP purchase page as an activity. It first queries PayManager for products
 * and descriptions. The tier list that reaches setProductsListUI is stored, and after a post to
 * the tab row it becomes a row of overlapping tab cards. Picking a tab runs updateTierUi, which
 * refills two check containers, common-and-sub products and upgrade products, whose check
 * listeners clear each other; selectedProduct reads them back and updatePayButton labels the pay
 * button. setProductsListUI must run before getUsingTire, onTabSelected or selectTab, since they
 * read the lateinit mTierList, and reportEndWay sends each exit reason with the selected product
 * id.
 */
package com.a4x.payment.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.prefs.AppSettings
import app.util.AppUtils
import app.util.DateLogUtils
import app.util.ToastUtils
import app.util.UrlConfig
import com.payment.PayOprationHelper
import com.payment.R
import com.payment.activity.PaymentFreeActivity
import com.payment.activity.TierContrastActivity
import com.a4x.payment.fragment.adapter.TierDescAdapter
import com.fennolor.paymentcore.PayManager
import com.a4x.paymentcore.track.PaymentTrack
import com.a4x.paymentcore.track.payClickTrack
import com.a4x.paymentcore.track.payPVTrack
import com.a4x.paymentcore.track.payTrack
import com.a4x.tracker_core.PageTrackNode
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.StringUtils
import com.belvovia.common.utils.Utils
import com.ai.addx.model.ProductBean
import com.ai.addx.model.response.ProductDescReponse
import com.ai.addx.model.response.TierListResponseV2
import com.ai.addx.model.response.cloudsave.UserVipResponse
import com.ai.addxbase.AccountVipManager
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.addxbase.mvvm.WebViewActivity
import com.ai.addxbase.parseVipName
import com.ai.addxbase.util.AppFuntionHelper
import com.ai.addxbase.util.PaymentUtil
import com.ai.guard.vicohome.weiget.view.CheckLinearLayoutContainer
import com.alibaba.fastjson.JSON
import com.base.resmodule.view.MyToolBar
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.fragment_cloud_service.*
import kotlinx.coroutines.launch

/**
 * Gets foreground and background changes through onBackground and onForeground; that listener and
 * the VIP change listener are registered in initData and dropped in onDestroy.
 */
class CloudSaveFragment : BaseActivity(), Utils.AppStateListener {
    /**
     * Read once when the page object is created; it picks the tag "pay" over "subscribe" in
     * updatePayButton, and its negation is the second argument of the product query.
     */
    private val isChinaPay = AppFuntionHelper.isChinaPay()

    // tab sizes in pixels
    private val singleOffset = lazy {
        // Converted with the system display metrics, not the activity's; 12dp is both the tab
        // padding and the extra width each tab card gets beyond its slot in buildTabs.
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).toInt()
    }
    /**
     * Minimum height of an unselected tab, 36dp; highlightTab puts it back on the tab that loses
     * selection.
     */
    private val singleHeight = lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36f, Resources.getSystem().displayMetrics).toInt()
    }

    /**
     * Minimum height of the selected tab, 44dp, so the chosen card stands 8dp taller than the
     * others on the row's bottom edge.
     */
    private val singleSelectHeight = lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, Resources.getSystem().displayMetrics).toInt()
    }
    // the tabs' row: the scroll view's width (the screen less the page's padding), read once the tabs are built
    private val screenWidth = lazy { tab_group_scroll.width }

    /**
     * Upgrade products of the current tier; the checked index of llContainerUpgrade is an index
     * into this list, so its order must match that container's children.
     */
    private val upgradeProductList = ArrayList<ProductBean>()
    /**
     * Common products followed by sub products of the current tier; the checked index of
     * llContainerCommonAndSub maps straight into this list, so its order must match that
     * container's children.
     */
    private val commonAndSubProductList = ArrayList<ProductBean>()
    /**
     * Set only in setProductsListUI; getUsingTire, onTabSelected and selectTab read it and need
     * that call to have happened first.
     */
    private lateinit var mTierList: List<TierListResponseV2.DataBean.TierBean>
    /**
     * The loaded flag from setProductsListUI, reused when the pay button or refreshTier re-selects
     * or redraws a tier.
     */
    private var tierListLoaded : Boolean = false
    /**
     * The tab drawn as selected; onTabClick ignores taps on it, and highlightTab restores its
     * normal look before replacing it.
     */
    private var selectedTab: TextView? = null
    /**
     * Lazy, so the launch intent is read only when buildTabs first asks; when true and a bird tier
     * exists, that tier's tab opens first.
     */
    private val needJumpAiBird = lazy { intent.getBooleanExtra("need_jump_ai_bird", false) }
    /**
     * The tier last passed to updateTierUi, used for the bird-received check and the product
     * description text.
     */
    var currentTier: TierListResponseV2.DataBean.TierBean? = null
    /**
     * Backing list of the three-column description grid; updateTierUi fills it from the tier,
     * leaving out the last entry.
     */
    private val tierDescList =
        ArrayList<TierListResponseV2.DataBean.TierBean.TierDescribeListBean>()
    /**
     * Description data for products; while it is null, updatePayButton leaves product_desc
     * untouched.
     */
    var productDesc: ProductDescReponse.ProductDescData? = null

    /**
     * Callback each tab carries from buildTabs; the index it receives is the tab's position in
     * mTierList.
     */
    interface ItemClickListener {
        fun onClick(index: Int)
    }

    /**
     * Static entry points that forward to the page's private members.
     */
    companion object {
        /** A tab click: the tapped view, the tab's listener and its index. */
        fun onItemClicked(fragment: CloudSaveFragment, listener: ItemClickListener, tabIndex: Int, destView: View) =
            fragment.onTabClick(destView, listener, tabIndex)

        // The tab and product-check actions for the Java listeners of this page.
        @JvmStatic
        fun onTabSelected(fragment: CloudSaveFragment, index: Int, loaded: Boolean) = fragment.onTabSelected(index, loaded)

        /**
         * Mirrors the upgrade check listener set in updateTierUi: clearing the common container
         * first, then updating the pay button from the upgrade list.
         */
        @JvmStatic
        fun onUpgradeProductSelected(fragment: CloudSaveFragment, position: Int) {
            fragment.llContainerCommonAndSub.clearCheck()
            fragment.updatePayButton(fragment.upgradeProductList[position])
        }

        /**
         * Counterpart of onUpgradeProductSelected for the common-and-sub list, clearing the
         * upgrade container instead.
         */
        @JvmStatic
        fun onCommonProductSelected(fragment: CloudSaveFragment, position: Int) {
            fragment.llContainerUpgrade.clearCheck()
            fragment.updatePayButton(fragment.commonAndSubProductList[position])
        }

        /**
         * Intent that opens this page from the given activity.
         */
        fun buildIntent(activity: Activity): Intent {
            return Intent(activity, CloudSaveFragment::class.java)
        }

        /** The posted tab step: builds the tier tabs for the loaded list. */
        @JvmStatic
        fun buildTabs(fragment: CloudSaveFragment, tabs: List<TierListResponseV2.DataBean.TierBean>, isLogin: Boolean) =
            fragment.buildTabs(tabs, isLogin)

        /** The toolbar back button's action: reports the back click and closes the page. */
        @JvmStatic
        fun onBackClick(fragment: CloudSaveFragment) {
            fragment.reportEndWay("back_click")
            fragment.finish()
        }
    }

    @SuppressLint("InflateParams", "StringFormatInvalid", "ResourceType")
    override fun initData() {
        // Removed in onDestroy; while registered, onBackground reports a "to_background" exit.
        AppUtils.registerAppStatusChangedListener(this,this)
        // Tracking nodes for the page, the bottom area and the pay button are set before any click
        // can report through them.
        Tracker.setTrackNode(
            this,
            PageTrackNode(this, "spmB" to "vip_purchase_product_page")
        )
        Tracker.setTrackNode(ll_go_pay, TrackNode("spmC" to "bottom_area"))
        Tracker.setTrackNode(go_pay, TrackNode("spmD" to "pay_button"))
        setupToolbar()
        // Removed in onDestroy; each VIP change redraws the VIP card through setVipCardUi.
        AccountVipManager.get().addVipChangeListener(vipChangeListener, true)
        // The product query result goes to a CloudSaveResultListener holding this page.
        showLoadingDialog()
        val selfAbility = isChinaPay
        PayManager.get().queryProductsAndDesc(
            this,
            !selfAbility,
            0,
            CloudSaveResultListener(this)
        )
        AccountVipManager.get().queryVipInfoAutoCancel(this)

        // The description grid uses three columns and is bound to tierDescList, which updateTierUi
        // refills before notifying the adapter.
        rv_tier_desc.layoutManager = GridLayoutManager(context, 3)
        rv_tier_desc.adapter = TierDescAdapter(R.layout.item_tier_desc, tierDescList)
        // All four views share onClick below, which dispatches by view id.
        tv_tc.setOnClickListener(this)
        go_pay.setOnClickListener(this)
        vip_more_detail.setOnClickListener(this)
        cs_purchase_record.setOnClickListener(this)
        if (PaymentUtil.isMomoPay()) {
            val paymentData = PaymentUtil.PaymentData()
            paymentData.isMomoPayCheck = true
            PaymentUtil.parsePaymentInfo(this, paymentData)

        }
    }

    /**
     * Handles the four registered views; any other id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens the tier comparison page with its buy button hidden, then reports the exit
            // reason.
            R.id.tv_tc -> {
                val intent = Intent(context, TierContrastActivity::class.java)
                intent.putExtra("HIDE_BUY_BUTTON", true)
                context?.startActivity(intent)
                reportEndWay("details_introduction_click")
            }
            R.id.go_pay -> {
                // Read once so the tracked id and the branches below see the same product.
                val selectedProduct = selectedProduct
                // The tracked button state is go_pay's tag, one of the values set in
                // updatePayButton.
                payClickTrack(
                    go_pay,
                    "selected_product_id" to selectedProduct?.productId,
                    "button_state" to (go_pay.tag)
                )

                if (selectedProduct == null) {
                    ToastUtils.showShort(R.string.payment_please_choose_time)
                } else {
                    // A free bird item: a non-VIP user is moved to tab 1, a VIP user whose product
                    // has a tier uid claims it in a coroutine tied to the page's lifecycle, and
                    // any other case shows a failure toast.
                    if (selectedProduct.localCurrentFreeBirdItem) {
                        if (!AppSettings.getInstance(this).isUserVip) {
                            LogUtils.d(logTag, "bird tabIndex : 1")
                            // Switches to tab 1 with the stored loaded flag, which also redraws
                            // that tier.
                            selectTab(1,tierListLoaded)
                        } else if (!selectedProduct.localCurrentTierUid.isNullOrEmpty()){
                            lifecycleScope.launch {
                                AcquireBirdVipLambda(this@CloudSaveFragment,this@CloudSaveFragment, selectedProduct)
                            }

                        } else {
                            ToastUtils.showShort(R.string.payment_pay_failed_totally)
                        }
                    } else {
                        // Every other product goes to the normal purchase flow with a
                        // CloudSaveResultCallback for this page, and the exit reason is reported
                        // afterwards.
                        PayOprationHelper.startListPayNormal(
                            this,
                            selectedProduct,
                            CloudSaveResultCallback(this)
                        )
                        reportEndWay("pay_click")
                    }
                }
            }
            R.id.vip_more_detail -> {
                // Passes the loaded tier matching the user's VIP tier, or null when none matches.
                VipServiceOldActivity.start(this, getUsingTire())
            }
            R.id.cs_purchase_record -> {
                reportEndWay("restore_purchase_record")
                activity?.intent?.let { Tracker.putReferrerTrackNode(it, v) }
                jumpToPage(DetailVipFragment())
            }
            else -> {

            }
        }
    }

    /**
     * Sets label, tag and enabled state of the pay button from the checked product, then the
     * description text. Example: a free bird item for a VIP user whose current tier has
     * birdReceived true gets the "get free" label but is disabled; the same item for a non-VIP
     * user stays enabled with the awareness label.
     */
    private fun updatePayButton(selectedProduct: ProductBean) {
        selectedProduct.let {item->
            if (item.localCurrentFreeBirdItem) {
                go_pay.setText(
                    if (AppSettings.getInstance(this).isUserVip) {
                        R.string.get_free
                    } else {
                        R.string.get_awareness_first_bt
                    }
                )
                go_pay.tag = "bird"
            } else if (item.localCurrentFreeRecommand) {
                go_pay.setText(R.string.free_trial_btn_long)
                go_pay.tag = "free_trial"

            } else {
                // Paid products differ only in tag, "pay" on China pay and "subscribe" otherwise;
                // the label is the same.
                if (isChinaPay) {
                    go_pay.tag = "pay"
                } else {
                    go_pay.tag = "subscribe"
                }
                go_pay.setText(R.string.vip_subscribe_now)
            }
            go_pay.isEnabled = !(item.localCurrentFreeBirdItem && currentTier?.birdReceived() == true && AppSettings.getInstance(
                this
            ).isUserVip)
            // The description shows only when product descriptions exist and the helper builds
            // text; otherwise product_desc keeps its previous visibility and text.
            productDesc?.let {
                PayOprationHelper.buildVipListDescText(item,it,getUsingTire(),currentTier)?.let { descText->
                    product_desc.visibility =  View.VISIBLE
                    product_desc.apply {
                        // LinkMovementMethod makes the privacy policy span tappable, and the
                        // transparent highlight hides the tap colour.
                        movementMethod = LinkMovementMethod.getInstance()
                        highlightColor = Color.TRANSPARENT
                        // The privacy policy words inside the text become a theme-coloured link
                        // that opens the policy page and reports the exit reason.
                        text = StringUtils.getSingleSpan(
                            descText,
                            getString(R.string.privacy_policy),
                            resources.getColor(R.color.theme_color)
                        ) {
                            WebViewActivity.start(
                                context,
                                UrlConfig.getInstance().privacyPolicy,
                                getString(R.string.privacy_policy)
                            )
                            reportEndWay("statement_link_click")
                        }

                    }
                }
            }

        }

    }

    /**
     * Called from initData and again on each VIP card update; the back arrow reports "back_click"
     * before closing, like the companion's onBackClick.
     */
    private fun setupToolbar() {
        (toolbar as MyToolBar).setTitle(GlobalSwap.resConfig(R.string.payment_cloud_save).configAppName())
            .setTitleColor(resources.getColor(R.color.white))
            .setOnLeftClickListener {
                reportEndWay("back_click")
                finish()
            }
            .setStatusBarColorWhenFullScreen(activity)
            .setLeftDrawable(R.mipmap.tnav_arrow_left).setBackgroundColor(-0xcdd6da)
    }

    /**
     * Reports a "back_click" exit on every call, then answers whether this page is a
     * PaymentFreeActivity.
     */
    override fun isPaymentFreeScreen(): Boolean {
        reportEndWay("back_click")
        return this is PaymentFreeActivity
    }

    override fun getLayoutId2() = R.layout.fragment_cloud_service

    /**
     * Drops both listeners added in initData so they stop reaching this page once it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppUtils.unregisterAppStatusChangedListener(this)
        AccountVipManager.get().removeVipChangeListener(vipChangeListener)
    }

    override fun onBackground() {
        reportEndWay("to_background")
    }

    override fun onForeground() {}
    /**
     * A page view is tracked on every resume, not only the first.
     */
    override fun onResume() {
        super.onResume()
        pvTrack()
    }

    /**
     * Tracks the page view and the bottom pay area.
     */
    fun pvTrack() {
        payPVTrack(activity)
        payTrack(ll_go_pay)
    }

    private val vipChangeListener: AccountVipManager.VipChangeListener =
        object : AccountVipManager.VipChangeListener {
            override fun onChange(data: UserVipResponse.UserVipData) {
                setVipCardUi(data)
            }
        }

    /**
     * Does nothing for null; otherwise sets tier name, expiry line and background. An endTime
     * under 1000 leaves the expiry line blank, so a zero end time shows no date.
     */
    private fun setVipCardUi(vip: UserVipResponse.UserVipData?) {
        vip?.let { data->
            vip_title.text = parseVipName(this, data.tierName,data.tierNameKey)
            if (data.endTime < 1000) {
                vip_content.text = ""
            } else {
                vip_content.text =
                    GlobalSwap.resConfig(R.string.expiry_date)
                        .configWith(DateLogUtils.formatYearDaySecond(data.endTime))
            }

            // VIP users get the VIP background, others the common one; both branches rebuild the
            // toolbar.
            if (data.vip){
                iv_background.setBackgroundResource(R.drawable.bg_vip)
                setupToolbar()
            }else{
                setupToolbar()
                iv_background.setBackgroundResource(R.drawable.bg_payment_common_top)
                vip_title.text = parseVipName(this, data.tierName,data.tierNameKey)
            }
        }

    }

    /**
     * Stores the list and flag, then posts buildTabs to tab_group so the tabs are built on a later
     * pass of the main thread's queue, where the scroll row's width is read. A null list changes
     * nothing, not even the flag.
     */
    internal fun setProductsListUI(
        tierList: List<TierListResponseV2.DataBean.TierBean>?,
        loaded: Boolean
    ) {
        if (tierList == null) {
            return
        }
        mTierList = tierList
        tierListLoaded = loaded
        // The more-detail link is shown for VIP users; this call does not hide it for others.
        if (AppSettings.getInstance(this).isUserVip) {
            vip_more_detail.visibility = View.VISIBLE
        }
        tab_group.post { buildTabs(tierList, loaded) }
    }

    // the loaded tier matching the user's current VIP tier
    fun getUsingTire(): TierListResponseV2.DataBean.TierBean? {
        // Looks up the cached VIP info's tierId in mTierList; no cached info, a tierId of 0, an
        // empty list or no match all give null. Example: cached tierId 5 with tiers of ids 3 and 5
        // returns the second tier.
        val vip = AccountVipManager.get().cacheVipInfo
        vip?.let {  data ->
            if (data.tierId != 0 && mTierList.isNotEmpty()) {
                for (temTier in mTierList) {
                    if (temTier.id == data.tierId) {
                        return temTier
                    }
                }
            }
        }
        return null
    }

    /**
     * Applies the selected look without the transition, for a tab chosen by code rather than by a
     * tap.
     */
    private fun onTabLayoutReady(doWhenTabsReady: View) {
        highlightTab(doWhenTabsReady as TextView, false)

    }

    private fun onTabClick(
        destView: View,
        listener: ItemClickListener,
        tabIndex: Int
    ) {
        // A tap on the tab already selected does nothing; any other tab gets the animated
        // highlight and its listener redraws that tier.
        if (selectedTab == destView) {
            return
        }
        highlightTab(destView as TextView, true)
        listener.onClick(tabIndex)

    }

    /**
     * The index maps straight into mTierList, because buildTabs creates the tabs in list order.
     */
    private fun onTabSelected(index: Int, loaded: Boolean) {
        updateTierUi(mTierList[index], loaded)
    }

    /**
     * Highlights the tab whose tag equals the index, after a post so its left edge is known for
     * scrolling, and redraws that tier right away. The second argument is only passed on as the
     * loaded flag.
     */
    private fun selectTab(newTabIndex: Int, addTrackNode: Boolean) {
        LogUtils.d(logTag, "setCheckTabAndData index:$newTabIndex ,loaded :$addTrackNode")
        // An index at or past the tab count is ignored; with 2 tabs, index 1 passes and index 2
        // returns.
        if (newTabIndex + 1 > tab_group.childCount) {
            return
        }

        for (i in 0 until tab_group.childCount) {
            val child = tab_group.getChildAt(i)
            if (child.tag == newTabIndex) {
                child.post { onTabLayoutReady(child) }
                break
            }
        }
        updateTierUi(mTierList[newTabIndex],addTrackNode)

    }

    /**
     * Rebuilds every tab from the list, then picks the tab to show first; the error message is
     * visible only when isLogin is false.
     */
    private fun buildTabs(
        tabs: List<TierListResponseV2.DataBean.TierBean>,
        isLogin: Boolean
    ) {
        tab_group.removeAllViews()
        val tabSize = tabs.size
        if (isLogin) {
            cloud_error_msg.visibility = View.GONE

        } else {
            cloud_error_msg.visibility = View.VISIBLE
        }
        var hasBirdItem = false
        var birdItem = 0
        var birdFreeIndex = 0
        var freeTrial = false
        // One pass records the bird tier and, only when isLogin, a tier holding a free-recommended
        // sub product; a later match replaces an earlier one in both cases.
        tabs.forEachIndexed { index, temTab ->
            if (temTab.currentBirdType()) {
                birdItem = index
                hasBirdItem = true
            }
            if (temTab.haveFreeProduct() && isLogin) {
                temTab.subProductList?.forEach {
                    if (it.localCurrentFreeRecommand) {
                        freeTrial = true
                        birdFreeIndex = index
                    }
                }
            }
            val text: String = temTab.subhead
            val listener = object : ItemClickListener {
                override fun onClick(tabIndex: Int) {
                    onTabSelected(tabIndex, isLogin)
                }
            }
            // Each tab is a card with text autosized from 10sp to 14sp in 1sp steps, tagged with
            // its index so selectTab can find it.
            val textView: TextView = AppCompatTextView(context).apply {
                // A name on two lines makes the tab taller, and keeps inside its card's edge.
                setPadding(singleOffset.value, singleOffset.value / 2, singleOffset.value, singleOffset.value / 2)
                minHeight = singleHeight.value
                this.setAutoSizeTextTypeUniformWithConfiguration(
                    10,
                    14,
                    1,
                    TypedValue.COMPLEX_UNIT_SP
                )
                tag = index
                setText(text)
                gravity = Gravity.CENTER
                setTextColor(-0x99999a)
                setBackgroundResource(R.drawable.ic_normal_card_bg_gray_layer)
            }
            // The slot is the row width over the tab count, or over 3.3 past three tabs, so three
            // and a third cards show and the rest scroll. Each card is a slot plus singleOffset
            // wide and starts half that extra before its slot. Example: width 990px, 3 tabs,
            // singleOffset 36px: slot 330, card 366, offset 18, starts at -18, 312 and 642, so
            // neighbours overlap by 36px.
            var subValue = singleOffset.value + screenWidth.value / (if (tabSize > 3) 3.3f else tabSize.toFloat())
            var offset = (subValue - (screenWidth.value / (if (tabSize > 3) 3.3f else tabSize.toFloat()))) / 2
            val params = FrameLayout.LayoutParams(subValue.toInt(), FrameLayout.LayoutParams.WRAP_CONTENT)// 指定距离左边的距离
            // Bottom gravity lines the cards up on the row's bottom edge, so the taller selected
            // card grows upward.
            params.gravity = Gravity.START or Gravity.BOTTOM
            params.setMarginStart(((screenWidth.value / (if (tabSize > 3) 3.3f else tabSize.toFloat())) * index - offset).toInt())
            // The last card gets the same half offset as a negative end margin, so its overhang
            // past the slot does not add to the row's width.
            if (tabSize == index + 1) {
                params.setMarginEnd(-offset.toInt())
            }
            textView.layoutParams = params
            tab_group.addView(textView)
            // Clicks go through onTabClick with the index captured in this iteration.
            textView.setOnClickListener { onTabClick(it, listener, index) }
        }
        // First tab: the bird tier when the launch asked for it, else the tier with a free trial,
        // else the fallback below. Example: tiers [A, Bird, C] with a free trial in C and no jump
        // flag select index 2.
        if (needJumpAiBird.value && hasBirdItem) {
            selectTab(birdItem, isLogin)
        } else if (freeTrial) {
            selectTab(birdFreeIndex, isLogin)
        } else {
            // tab 1 when a bird tier exists, otherwise tab 0
            selectTab(if (hasBirdItem) 1 else 0, isLogin)
        }


    }

    // redraws the given tier after its free bird item has been claimed
    internal fun refreshTier(tier: TierListResponseV2.DataBean.TierBean) {
        // Uses the loaded flag stored by setProductsListUI.
        updateTierUi(tier, tierListLoaded)
    }

    /**
     * Sets currentTier, then, only when isLogin, swaps the bird and normal containers and rebuilds
     * both product lists; the description grid is refilled in every case.
     */
    private fun updateTierUi(tab: TierListResponseV2.DataBean.TierBean,isLogin: Boolean) {
        currentTier = tab
        if (isLogin) {
            if (tab.currentBirdType()) {
                bird_item_container.visibility = View.VISIBLE
                item_bird_bottom_desc.visibility = View.VISIBLE
                normal_item_container.visibility = View.GONE
                val supportDevices = tab.supportDeviceList
                // Old device rows are removed before each rebuild, so switching tabs does not
                // stack them.
                bird_support_device.removeAllViews()
                supportDevices?.forEach {
                    val birdSupportDevice = bird_support_device
                    val device = LayoutInflater.from(this)
                        .inflate(R.layout.item_cloud_save_bird_support_device, null, false)
                    // Each supported device row shows its icon through Glide, with a placeholder
                    // until it loads, and its name.
                    Glide.with(this).load(it.icon).placeholder(R.mipmap.ic_camera_place_holder_big)
                        .into(device
                            .findViewById<ImageView>(R.id.bird_support_device_icon))
                    device.findViewById<TextView>(R.id.bird_support_device_name).text =
                        it.deviceName
                    birdSupportDevice.addView(device)
                }

            } else {
                normal_item_container.visibility = View.VISIBLE
                bird_item_container.visibility = View.GONE
                item_bird_bottom_desc.visibility = View.GONE
            }
            // Common products go in before sub products, and the merged list is sorted only when
            // it holds two or more.
            commonAndSubProductList.clear()
            if (tab.commomProductList != null) {
                commonAndSubProductList.addAll(tab.commomProductList)
            }
            if (tab.subProductList != null) {
                commonAndSubProductList.addAll(tab.subProductList)
            }
            if (commonAndSubProductList.size > 1) {
                commonAndSubProductList.sortWith(ProductOrderSortComparator<ProductBean>())
            }
            llContainerCommonAndSub.visibility =
                if (commonAndSubProductList.isEmpty()) View.GONE else View.VISIBLE
            // Old checks and items are dropped before the new cards are added, keeping child
            // positions aligned with commonAndSubProductList.
            llContainerCommonAndSub.clearCheck()
            llContainerCommonAndSub.removeAllViews()
            // Checking an item here clears the upgrade list and updates the pay button; the
            // upgrade listener below does the reverse.
            llContainerCommonAndSub.setOnCheckedChangeListener { newPosition, _ ->
                llContainerUpgrade.clearCheck()
                updatePayButton(commonAndSubProductList[newPosition])
            }
            pay_item_root.visibility = View.VISIBLE
            upgradeProductList.clear()
            if (tab.upgradeProductList != null) {
                upgradeProductList.addAll(tab.upgradeProductList)
            }
            // Upgrade products use ProductOrderComparator, a different comparator from the common
            // list's.
            if (upgradeProductList.size > 1) {
                upgradeProductList.sortWith(ProductOrderComparator<ProductBean>())
            }
            llContainerUpgrade.visibility =
                if (upgradeProductList.isEmpty()) View.GONE else View.VISIBLE
            llContainerUpgrade.clearCheck()
            llContainerUpgrade.removeAllViews()
            llContainerUpgrade.setOnCheckedChangeListener { newPosition, _ ->
                llContainerCommonAndSub.clearCheck()
                updatePayButton(upgradeProductList[newPosition])
            }
            // Common cards show the month on top and the tier subhead as category; upgrade cards
            // show the upgrage_to_plan string, filled with the current VIP tier's subhead and this
            // tier's subhead, on top and the month as category.
            for (productBean in commonAndSubProductList) {
                addProductItem(
                    llContainerCommonAndSub, productBean,tab, productBean.month, tab.subhead!!
                )
            }
            for (productBean in upgradeProductList) {
                addProductItem(
                    llContainerUpgrade, productBean,tab,
                    getString( R.string.upgrage_to_plan, getUsingTire()?.subhead,tab.subhead),
                    productBean.month
                )
            }
            // When neither container ended up with a checked card, the first common-and-sub card
            // is checked.
            if (llContainerCommonAndSub.checkedIndex == -1 && llContainerUpgrade.checkedIndex == -1) {
                llContainerCommonAndSub.check(0)
            }
        }
        // The last description entry stays out of the grid; its title becomes the tv_tc text
        // instead. Example: four entries show three cells and the fourth's title on tv_tc. A null
        // or empty list leaves tv_tc unchanged and the grid empty.
        tierDescList.clear()
        if (!tab.tierDescribeList.isNullOrEmpty()) {
            tierDescList.addAll(tab.tierDescribeList)
            tv_tc.text = tierDescList[tierDescList.size - 1].title
            tierDescList.removeAt(tierDescList.size - 1)
        }
        rv_tier_desc.adapter?.notifyDataSetChanged()

    }

    /**
     * Inflates one product card into the container and checks it when it is the tier's default or
     * local free product.
     */
    @SuppressLint("InflateParams")
    private fun addProductItem(
        container: CheckLinearLayoutContainer,
        bean: ProductBean,
        tier: TierListResponseV2.DataBean.TierBean,
        topText: String,
        categoryText: String
    ) {
        LogUtils.d(logTag, "set Item Bean ${JSON.toJSONString(bean)}")
        val itemLayout = LayoutInflater.from(context).inflate(R.layout.item_product_desc, null)
        itemLayout.layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )
        // A free bird item in a tier that has one shows the category text on top, a fixed bird
        // plan title and a larger price size, with no price or currency filled in.
        if (tier.birdFreeItemExit() && bean.localCurrentFreeBirdItem) {
            (itemLayout.findViewById<View>(R.id.top_text) as TextView).text = categoryText
            (itemLayout.findViewById<View>(R.id.price) as TextView).textSize = 19f
            (itemLayout.findViewById<View>(R.id.item_categray) as TextView).text =
                GlobalSwap.string(R.string.bird_fans_free_plan_title)
        } else {
            (itemLayout.findViewById<View>(R.id.top_text) as TextView).text = topText
            (itemLayout.findViewById<View>(R.id.price_unit) as TextView).text = bean.currency
            (itemLayout.findViewById<View>(R.id.price) as TextView).text = bean.currentPrice
            (itemLayout.findViewById<View>(R.id.item_categray) as TextView).text = categoryText

        }

        container.addView(itemLayout)
        // default purchase item
        if (tier.defaultProductId == bean.productId) {
            // childCount - 1 is the card just added, which matches its index in the list
            // updateTierUi is looping over.
            container.check(container.childCount - 1)
        }
        if (tier.localFreeProductId == bean.productId) {
            container.check(container.childCount - 1)
        }
    }

    /**
     * Applies the selected look to a tab and restores the previous one; with the flag set, the
     * changes animate over 200ms. The scroll puts the tab's pivot at the row's middle, and a
     * view's default pivot is its centre. Example: left 312, width 366, row 990 scrolls to 312 +
     * 183 - 495 = 0.
     */
    private fun highlightTab(tabText: TextView, addTrackNode: Boolean) {
        if (addTrackNode) {
            val autoTransition = AutoTransition()
            autoTransition.duration = 200
            TransitionManager.beginDelayedTransition(tab_group, autoTransition)
        }

        tab_group_scroll.smoothScrollTo(
            (tabText.left + tabText.pivotX - screenWidth.value / 2f).toInt(),
            0
        )
        tabText.setTextColor(-0xcccccd)
        tabText.setBackgroundResource(R.drawable.ic_select_card_bg_white)
        tabText.typeface = Typeface.DEFAULT_BOLD
        tabText.minHeight = singleSelectHeight.value
        // The new minimum height takes effect through a posted layout request.
        tabText.post { tabText.requestLayout() }
        selectedTab?.apply {
            minHeight = singleHeight.value
            typeface = Typeface.DEFAULT
            setTextColor(-0x99999a)
            setBackgroundResource(R.drawable.ic_normal_card_bg_gray_layer)
        }
        selectedTab = tabText
    }

    /**
     * Sends one exit event with the reason and the selected product id, or "none" when nothing is
     * checked.
     */
    internal fun reportEndWay(endWay: String) {
        PaymentTrack.TrackEvent("vipServer_subscription_show")
            .with("end_way", endWay)
            .with("selected_content", selectedProduct?.productId?:  "none")
            .report()
    }


    /**
     * 获取当前选中商品
     * */
    private val selectedProduct: ProductBean?
        get() {
            // The common list wins when both containers report a check; with no check in either,
            // or while llContainerCommonAndSub is null, the result is null.
            var selectedProduct: ProductBean? = null
            if (llContainerCommonAndSub != null) {
                if (llContainerCommonAndSub.checkedIndex != -1) {
                    selectedProduct =
                        commonAndSubProductList[llContainerCommonAndSub.checkedIndex]
                } else if (llContainerUpgrade.checkedIndex != -1) {
                    selectedProduct = upgradeProductList[llContainerUpgrade.checkedIndex]
                }
            }
            return selectedProduct
        }

}
