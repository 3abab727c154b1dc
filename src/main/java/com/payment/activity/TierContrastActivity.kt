/*
 * Shows a screen that compares the basic and paid service tiers. initData first increments a
 * stored show counter. It then builds three comparison rows through addTierItem and inflates one
 * of three bottom plan layouts, chosen by app-mode flags. It also wires the toolbar back, buy and
 * free-trial controls to TierContrastClickListener with codes 0, 1 and 2. The companion handlers
 * take the activity: back and to-pay send a show-end event tagged with how the screen ended, while
 * free asks MineViewModel for a free membership, whose freeVipResult observer reports the outcome.
 * The app-state listener registered in initData is removed in onDestroy.
 */
package com.payment.activity

import android.annotation.SuppressLint
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.payment.R
import com.a4x.payment.fragment.CloudSaveFragment
import com.belvovia.common.utils.DensityUtils
import com.belvovia.common.utils.DrawableUtils
import com.belvovia.common.utils.PreferenceStore
import com.belvovia.common.utils.Utils
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addx.model.response.cloudsave.UserVipResponse
import com.ai.addxbase.AccountVipManager
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.MineViewModel
import com.ai.addxbase.util.AppFuntionHelper
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import app.prefs.AppPrefs
import report.LiveReportHolder
import util.AppUtils
import util.ToastUtils

class TierContrastActivity : BaseToolBarActivity(), Utils.AppStateListener, AndroidExtensions by AndroidExtensionsImpl() {

    /**
     * Assigned in initData; handleFreeVipClick dereferences it with !!, so that handler must not
     * run before initData.
     */
    var mineViewModel: MineViewModel? = null

    var userInfo: UserVipResponse.UserVipData? = null

    override fun getLayoutId2(): Int {
        return R.layout.activity_tier_constrast
    }

    /**
     * Maps the claim result to property_error_code: 1 for success, -1 for failure, including a
     * null LiveData value.
     */
    private fun reportFreeVipClickEvent(success: Boolean) {
        LiveReportHolder.get().apply {
            val segmentation = getSegmentation(LiveReportHolder.events.VIPSERVER_INTRODUCTION_SHOW_FREE_CLICK)
            segmentation["property_error_code"] = (if (success) 1 else -1).toString()
            reportEvent(segmentation)
        }
    }

    /**
     * Reads the counter that initData already incremented, so the first display reports a show
     * count of 1. Every call sends the show event with endWay, and the to-pay end also sends a
     * separate to-pay click event.
     */
    private fun reportShowEnd(endWay: String) {
        val showTimes =
            PreferenceStore.getInstance(this).getInt("key_tire_contrast_activity_show_times", 0)
        LiveReportHolder.get().apply {
            val segmentation = getSegmentation(LiveReportHolder.events.VIPSERVER_INTRODUCTION_SHOW)
            segmentation["property_show_num"] = showTimes.toString()
            segmentation["end_way"] = endWay
            LiveReportHolder.get().reportEvent(segmentation)
        }
        // Exact match with the string passed by handleToPayClick; other end ways send only the
        // show event.
        if (endWay == "introduction_toPay_click") {
            LiveReportHolder.get().apply {
                val segmentation = getSegmentation(LiveReportHolder.events.VIPSERVER_INTRODUCTION_TOPAY_CLICK)
                LiveReportHolder.get().reportEvent(segmentation)
            }
        }
    }

    @SuppressLint("StringFormatInvalid")
    override fun initData() {
        // A missing key reads as 0, so the first display stores 1, and this runs before any
        // reportShowEnd can read it.
        PreferenceStore.getInstance(this).apply {
            val times = getInt("key_tire_contrast_activity_show_times", 0) + 1
            put("key_tire_contrast_activity_show_times", times)
        }
        // This registration is what makes onBackground fire; onDestroy removes it.
        AppUtils.registerAppStatusChangedListener(this, this)
        getMyToolBar().setOnLeftClickListener(TierContrastClickListener(this, 0))
        mineViewModel = ViewModelUtils.get(MineViewModel::class.java, this)

        // With userVipInfosMode1 the cloud row uses the _hg description and VIP icon; the other
        // two rows are the same in both modes.
        if (AppFuntionHelper.userVipInfosMode1()) {
            addTierItem(
                R.mipmap.payment_cloud, R.string.cloud_strorage, R.string.service_cloud_desc_hg,
                R.mipmap.tier_common_cloud, R.string.common_service,
                R.mipmap.tier_vip_cloud_hg, R.string.payment_cloud_save
            )
        } else {
            addTierItem(
                R.mipmap.payment_cloud, R.string.cloud_strorage, R.string.service_cloud_desc,
                R.mipmap.tier_common_cloud, R.string.common_service,
                R.mipmap.tier_vip_cloud, R.string.payment_cloud_save
            )
        }
        // Rows appear in call order, and addTierItem gives each row after the first a top margin.
        addTierItem(
            R.mipmap.paymeng_ai_notify, R.string.dialog_payment_ling_title, R.string.dialog_payment_ling_content,
            R.mipmap.tier_common_notify, R.string.common_service,
            R.mipmap.tier_vip_notify, R.string.payment_cloud_save
        )
        addTierItem(
            R.mipmap.paymeng_ai_area, R.string.activity_zones, R.string.dialog_payment_zone_content,
            R.mipmap.tier_common_area, R.string.common_service,
            R.mipmap.tier_vip_area, R.string.payment_cloud_save
        )

        val bottomLayout: ViewGroup = findViewById<ViewGroup>(R.id.tab_layout)
        // The first matching branch wins, so isMONKEY takes priority over userVipInfosMode1 even
        // when both are true. Each branch inflates its layout directly into tab_layout, then fills
        // the plan text views. The safe calls skip any id the inflated layout lacks.
        when {

            AppFuntionHelper.isMONKEY() -> {
                LayoutInflater.from(this).inflate(R.layout.activity_tier_constrast_bottom_monkey, bottomLayout, true)
                bottomLayout.findViewById<TextView>(R.id.no_tier)?.text = getString(R.string.tier_name_no_plan, "")
                // cloud_storage_params is formatted with an integer and a string argument and then
                // parsed as HTML; here 7 and "1" fill vip_0.
                bottomLayout.findViewById<TextView>(R.id.vip_0)?.text = Html.fromHtml(
                    getString(
                        R.string.cloud_storage_params,
                        7,
                        "1"
                    )
                )
                bottomLayout.findViewById<TextView>(R.id.vip_1)?.text = Html.fromHtml(
                    getString(
                        R.string.cloud_storage_params,
                        30,
                        "3"
                    )
                )
                bottomLayout.findViewById<TextView>(R.id.vip_2)?.text = Html.fromHtml(
                    getString(
                        R.string.cloud_storage_params,
                        30,
                        "6"
                    )
                )
                bottomLayout.findViewById<TextView>(R.id.vip_3)?.text = Html.fromHtml(
                    getString(
                        R.string.cloud_storage_params,
                        30,
                        "15"
                    )
                )
            }

            // This layout fills only three plan views, vip_0 to vip_2, with no vip_3.
            AppFuntionHelper.userVipInfosMode1() -> {
                LayoutInflater.from(this).inflate(R.layout.activity_tier_constrast_bottom_tier_1, bottomLayout, true)

                bottomLayout.findViewById<TextView>(R.id.vip_0)?.text = Html.fromHtml(
                    getString(
                        R.string.cloud_storage_params,
                        3,
                        "0.5"
                    )
                )
                bottomLayout.findViewById<TextView>(R.id.vip_1)?.text = Html.fromHtml(
                    getString(
                        R.string.cloud_storage_params,
                        30,
                        "3"
                    )
                )
                bottomLayout.findViewById<TextView>(R.id.vip_2)?.text = Html.fromHtml(
                    getString(
                        R.string.cloud_storage_params,
                        30,
                        "8"
                    )
                )
            }

            else -> {
                // Fallback when neither flag is set; it fills four plans, from 3 and "0.5" up to
                // 60 and "10".
                LayoutInflater.from(this).inflate(R.layout.activity_tier_constrast_bottom_normal, bottomLayout, true)
                bottomLayout.findViewById<TextView>(R.id.vip_0)?.text = Html.fromHtml(
                    getString(
                        R.string.cloud_storage_params,
                        3,
                        "0.5"
                    )
                )
                bottomLayout.findViewById<TextView>(R.id.vip_1)?.text = Html.fromHtml(
                    getString(
                        R.string.cloud_storage_params,
                        15,
                        "3"
                    )
                )
                bottomLayout.findViewById<TextView>(R.id.vip_2)?.text = Html.fromHtml(
                    getString(
                        R.string.cloud_storage_params,
                        30,
                        "5"
                    )
                )
                bottomLayout.findViewById<TextView>(R.id.vip_3)?.text = Html.fromHtml(
                    getString(
                        R.string.cloud_storage_params,
                        60,
                        "10"
                    )
                )
            }
        }

        // The extra defaults to false, so the button bar shows unless the caller passes true.
        val hideBuyButton = intent.getBooleanExtra("HIDE_BUY_BUTTON", false)
        findViewById<View>(R.id.ll_btn).visibility = if (hideBuyButton) View.GONE else View.VISIBLE
        // If the free tier was already received, the free button is hidden from the start; the
        // observer below also hides it after a successful claim.
        if (AppPrefs.getInstance(MyApp.getInstance()).isUserVipTierReceive) {
            findViewById<View>(R.id.tv_go_buy_free).visibility = View.GONE
        }
        // Reserves 80dp of bottom padding when tv_go_buy's visibility is VISIBLE, and none
        // otherwise.
        findViewById<View>(R.id.content_container).setPaddingRelative(
            0,
            0,
            0,
            if (findViewById<View>(R.id.tv_go_buy).visibility == View.VISIBLE) DensityUtils.dp2px(80f) else 0
        )

        // Both headings are formatted with the same fixed argument that addTierItem passes for
        // names.
        findViewById<TextView>(R.id.little_title).text = getString(R.string.smart_common_contrast, "EOOEIES")
        findViewById<TextView>(R.id.text1).text = getString(R.string.smart_service_desc, "EOOEIES")

        // Listener codes: 0 is the toolbar back, 1 is buy and 2 is the free claim.
        findViewById<View>(R.id.tv_go_buy).setOnClickListener(TierContrastClickListener(this, 1))

        findViewById<TextView>(R.id.tv_go_buy_free).apply {

            text = getString(R.string.free_30d_plus, "EOOEIES")
            setOnClickListener(TierContrastClickListener(this@TierContrastActivity, 2))

        }

        // The observer is tied to this activity's lifecycle. A null value is reported as failure,
        // and only true refreshes membership info, shows the toast and hides the free button.
        mineViewModel?.freeVipResult?.observe(this) { aBoolean ->
            val success = aBoolean ?: false
            reportFreeVipClickEvent(success)
            if (aBoolean == true) {
                // 去查询会员信息
                AccountVipManager.get().queryVipInfoAutoCancel(this)
                ToastUtils.showShort(R.string.receive_scuess)
                findViewById<View>(R.id.tv_go_buy_free).visibility = View.GONE
            }
        }
    }

    /**
     * Builds one comparison row: a theme-tinted service icon, a name, a description, and an icon
     * and label for each of the two tiers. It then appends the row to container.
     */
    private fun addTierItem(
        @DrawableRes serviceIcon: Int, @StringRes serviceName: Int, @StringRes desc: Int,
        @DrawableRes tier1Icon: Int, @StringRes tier1Name: Int,
        @DrawableRes tier2Icon: Int, @StringRes tier2Name: Int
    ) {


        // The row is inflated with no parent, so it has no layout params until the margin branch
        // below sets them.
        val layout = View.inflate(getContext(), R.layout.item_tier_contrast, null)
        layout.findViewById<ImageView>(R.id.iv_service_icon).setImageDrawable(
            DrawableUtils.tintDrawable(
                getContext(), serviceIcon,
                R.color.theme_color
            )
        )
        layout.findViewById<TextView>(R.id.tv_service_name).text = getString(serviceName, "EOOEIES")
        layout.findViewById<TextView>(R.id.tv_service_desc).text = getString(desc)
        layout.findViewById<ImageView>(R.id.icon_tier_1).setImageResource(tier1Icon)
        layout.findViewById<TextView>(R.id.tv_tier_1_name).text = getString(tier1Name, "EOOEIES")
        layout.findViewById<ImageView>(R.id.icon_tier_2).setImageResource(tier2Icon)
        layout.findViewById<TextView>(R.id.tv_tier_2_name).text = getString(tier2Name, "EOOEIES")

        val container: ViewGroup = findViewById(R.id.container)
        // The first row keeps its default params, and each later row gets a 12dp top margin; with
        // three calls, rows two and three are spaced.
        if (container.childCount != 0) {
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.topMargin = DensityUtils.dp2px(12f)
            layout.layoutParams = params
        }
        container.addView(layout)
    }

    /**
     * System back lets super handle the back first, then reports "back_click".
     */
    override fun onBackPressed() {
        super.onBackPressed()
        reportShowEnd("back_click")
    }

    override fun onForeground() {
    }

    /**
     * The event fires on each move to background, so a single display can send several show-end
     * events.
     */
    override fun onBackground() {
        reportShowEnd("to_background")
    }

    override fun getToolBarTitle(): String {
        return getString(R.string.service_detail);
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.unregisterAppStatusChangedListener(this)
    }

    companion object {
        @JvmStatic
        fun handleBackClick(activity: TierContrastActivity) {
            // Reports "back_click", then finishes the activity.
            activity.reportShowEnd("back_click")
            activity.finish()
        }

        @JvmStatic
        fun handleToPayClick(activity: TierContrastActivity) {
            activity.reportShowEnd("introduction_toPay_click")
            // The to-pay end sends both the show event and the to-pay event; the purchase screen
            // opens on top, and this activity is not finished.
            activity.startActivity(CloudSaveFragment.buildIntent(activity))
        }

        @JvmStatic
        fun handleFreeVipClick(activity: TierContrastActivity) {
            // The outcome arrives asynchronously through the freeVipResult observer set up in
            // initData, not as a return value.
            activity.mineViewModel!!.getFreeVip(activity)
        }
    }
}
