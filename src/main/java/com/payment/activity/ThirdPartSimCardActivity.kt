/*
 * Shows two SIM card options side by side, highlights whichever one is selected and shows only
 * that option's button row, and shows a subscription price queried through PayManager. initData
 * fills the titles with the app name, tints the icons with the theme color, selects the
 * third-party option by default, wires four click targets and then starts the price query. The
 * companion functions give outside code access to the private selection switch. A result of
 * RESULT_OK from any launched activity opens VHSimCardActivity with recommendProductData and
 * closes this screen.
 */
package com.payment.activity

import app.ui.ClickActionListener
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import com.payment.R
import com.fennolor.paymentcore.ApiResult
import com.fennolor.paymentcore.PayManager
import com.fennolor.paymentcore.PayParams
import com.fennolor.paymentcore.ProductInfo
import com.fennolor.paymentcore.ResultListener
import com.a4x.paymentcore.track.payPVTrack
import com.a4x.paymentcore.track.paySPMCTrack
import com.a4x.tracker_core.PageTrackNode
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.StringUtils

class ThirdPartSimCardActivity : BaseSimCardActivity(),
    com.kanyun.kace.AndroidExtensions by com.kanyun.kace.AndroidExtensionsImpl() {

    /**
     * Lazy values are resolved on first access, which happens in initData when the drawables are
     * tinted.
     */
    private val themeColor: Int by lazy {
        ContextCompat.getColor(context, R.color.theme_color)
    }
    /**
     * One checked drawable instance is shared, and each selection change assigns it to whichever
     * checkbox is selected, so it keeps the theme tint applied in initData.
     */
    private val selectDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(this, R.mipmap.checkbox_item_checked)
    }
    private val unLimitedDataDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(this, R.mipmap.sim_unlimited_data_icon)
    }
    private val maximumSpeedDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(this, R.mipmap.sim_maximum_speed_icon)
    }
    private val multiCarrierDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(this, R.mipmap.sim_multi_carrier_icon)
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_thirdpart_simcard
    }

    override fun initData() {
        super.initData()
        Tracker.setTrackNode(
            findViewById<ConstraintLayout>(R.id.vh_sim),
            TrackNode("spmC" to "go_with_official_card")
        )
        Tracker.setTrackNode(
            findViewById<ConstraintLayout>(R.id.third_part_sim),
            TrackNode("spmC" to "go_with_own_card")
        )
        findViewById<TextView>(R.id.vh_desc_title).text =
            context.getString(
                R.string.select_official_sim_card_title,
                AppConfigHolder.AppInfo.getAppName()
            )

        findViewById<TextView>(R.id.vh_desc_info).text =
            context.getString(
                R.string.select_official_sim_card_subtitle,
                AppConfigHolder.AppInfo.getAppName()
            )
        findViewById<Button>(R.id.vh_continue).text =
            context.getString(
                R.string.install_official_sim_card_btn,
                AppConfigHolder.AppInfo.getAppName()
            )
        // The drawables are tinted before they are assigned to views; each `!!` throws
        // NullPointerException if a resource lookup returns null.
        DrawableCompat.setTintList(selectDrawable!!, ColorStateList.valueOf(themeColor))
        DrawableCompat.setTintList(unLimitedDataDrawable!!, ColorStateList.valueOf(themeColor))
        DrawableCompat.setTintList(maximumSpeedDrawable!!, ColorStateList.valueOf(themeColor))
        DrawableCompat.setTintList(multiCarrierDrawable!!, ColorStateList.valueOf(themeColor))

        findViewById<ImageView>(R.id.iv_unlimited_data).background = unLimitedDataDrawable
        findViewById<ImageView>(R.id.iv_maximum_speed).background = maximumSpeedDrawable
        findViewById<ImageView>(R.id.iv_multi_carrier).background = multiCarrierDrawable
        // The third-party option is selected on entry, and that call also sends a click track for
        // the third_part_sim panel.
        updateSimSelection(false)

        // The second argument tells the listener which target was tapped: 0 and 1 are the two card
        // panels, while 2 and 3 are the two continue buttons.
        findViewById<ConstraintLayout>(R.id.vh_sim).setOnClickListener(ThirdPartSimClickListener(this, 0))
        findViewById<ConstraintLayout>(R.id.third_part_sim).setOnClickListener(ThirdPartSimClickListener(this, 1))
        findViewById<Button>(R.id.vh_continue).setOnClickListener(ThirdPartSimClickListener(this, 2))
        findViewById<Button>(R.id.third_part_continue).setOnClickListener(ThirdPartSimClickListener(this, 3))
        // The price query starts only after the views are set up, because it hides and later fills
        // tv_vh_price.
        loadPrice()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The page track node and page-view track are set before super.onCreate. The status bar is
        // made transparent, content is laid out behind the system bars, and light status bar
        // appearance is turned off.
        Tracker.setTrackNode(this, PageTrackNode(this, "spmB" to "4g_free_trial_3rd_sim_page"))
        payPVTrack(this)
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = false
        super.onCreate(savedInstanceState)
    }

    companion object {
        /**
         * updateSimSelection is private, so these wrappers are how outside code switches the
         * selection; true highlights the vh card and false highlights the third-party card.
         */
        fun selectVhSim(activity: ThirdPartSimCardActivity) = activity.updateSimSelection(true)

        fun selectThirdPartSim(activity: ThirdPartSimCardActivity) = activity.updateSimSelection(false)
    }

    private fun loadPrice() {
        LogUtils.d(logTag, "productId----->${productId}")
        showLoadingDialog()
        // The price view stays hidden unless the query succeeds with non-null data, so a failure
        // leaves no stale price on screen.
        findViewById<TextView>(R.id.tv_vh_price).isVisible = false
        PayManager.get().queryGoogleProduct(
            this@ThirdPartSimCardActivity, PayParams.createGoogleSubscribe(subscriptionGroupId, productId.toString()),
            1, object : ResultListener<ProductInfo> {
                override fun onResult(resultCode: ApiResult<ProductInfo>) {
                    // The loading dialog is dismissed on every result, whether the query succeeds
                    // or fails.
                    dismissLoadingDialog()
                    if (resultCode.isSuccess) {
                        resultCode.data?.let { product ->
                            LogUtils.d(logTag, "queryGoogleProduct----> price:${product.price}")
                            findViewById<TextView>(R.id.tv_vh_price).isVisible = true
                            // The unit comes before the price, so a unit of "$" and a price of
                            // "4.99" give "$4.99". That text is inserted into the note string and
                            // also passed on as the part to style.
                            val noteContent = product.unit + product.price
                            val content =
                                getContext().getString(R.string.select_camera_popup_4g_trial_note, noteContent)
                            val span = StringUtils.adapterSpanString(
                                SpannableString(content),
                                content,
                                noteContent,
                                resources.getColor(
                                    R.color.color_3D3E3F
                                ),
                                true,
                                ClickActionListener(1)
                            )
                            findViewById<TextView>(R.id.tv_vh_price).text = span
                        }
                    }
                }
            }
        )
    }

    /**
     * Each call sets both panel backgrounds, both checkboxes and both button rows, so exactly one
     * option looks selected and only its continue row is visible, whatever the previous state was.
     * The selected panel is tracked on every call, including the initial one.
     */
    private fun updateSimSelection(isVHCard: Boolean) {
        if (isVHCard) {
            paySPMCTrack(findViewById(R.id.vh_sim))
            findViewById<ConstraintLayout>(R.id.vh_sim)
                .background = ContextCompat.getDrawable(
                this,
                R.drawable.bg_select_corners_12
            )
            findViewById<ConstraintLayout>(R.id.third_part_sim)
                .background = ContextCompat.getDrawable(
                this,
                R.drawable.bg_white_corners_12
            )
            findViewById<ImageView>(R.id.cb_vh).background = selectDrawable
            // The unchecked drawable is fetched fresh on each call and is left untinted.
            findViewById<ImageView>(R.id.cb_third_part).background = ContextCompat.getDrawable(
                this,
                R.mipmap.checkbox_item_unchecked
            )
            findViewById<LinearLayout>(R.id.ll_vh_button).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_third_part_button).visibility = View.GONE
        } else {
            paySPMCTrack(findViewById(R.id.third_part_sim))
            findViewById<ConstraintLayout>(R.id.vh_sim)
                .background = ContextCompat.getDrawable(
                this,
                R.drawable.bg_white_corners_12
            )
            findViewById<ConstraintLayout>(R.id.third_part_sim)
                .background = ContextCompat.getDrawable(
                this,
                R.drawable.bg_select_corners_12
            )
            findViewById<ImageView>(R.id.cb_vh).background = ContextCompat.getDrawable(
                this,
                R.mipmap.checkbox_item_unchecked
            )
            findViewById<ImageView>(R.id.cb_third_part).background = selectDrawable
            findViewById<LinearLayout>(R.id.ll_vh_button).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_third_part_button).visibility = View.VISIBLE
        }
    }

    /**
     * Any request code counts here; a result other than RESULT_OK leaves this screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // finish() runs after the new activity is started, so this screen is removed from the
            // back stack.
            startActivity(buildIntent(this, VHSimCardActivity::class.java, recommendProductData))
            finish()
        }
    }
}
