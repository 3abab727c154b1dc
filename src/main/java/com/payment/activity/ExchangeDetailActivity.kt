/*
 * Displays the plan behind a redeemed exchange code, read from the Serializable "data" intent
 * extra: a title, a subtitle with the month count, and one inflated row for each tier description.
 * initData hides the toolbar's left icon, makes it transparent, pads the content below the status
 * bar, then fills the views and calls setItemInfo for each row. Back key presses are consumed, so
 * the back key does not close this screen.
 */
package com.payment.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.payment.R
import com.belvovia.common.utils.StatusBarUtils
import com.ai.addx.model.ExchangeCodeDetail
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.parseVipName
import com.bumptech.glide.Glide

/**
 * Shows the details of a redeemed exchange code and the features of its plan.
 **/
class ExchangeDetailActivity : BaseToolBarActivity() {

    companion object {
        private const val DEFAULT_FLAG = 0;
    }

    override fun getLayoutId2(): Int {
        return R.layout.fragment_exchange_vip_detail
    }

    override fun getToolBarTitle(): String {
        return ""
    }

    @SuppressLint("InflateParams")
    override fun initData() {
        myToolBar.setTitle("").apply {
            leftImageView.visibility = View.INVISIBLE
            setBackgroundColor(Color.alpha(0))
        }
        findViewById<TextView>(R.id.next_btn).setOnClickListener(
            ExchangeDetailClickListener(this, DEFAULT_FLAG)
        )

        // The status bar is made translucent, so without this top padding the content would be
        // drawn underneath it.
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        findViewById<LinearLayout>(R.id.content).setPaddingRelative(0, statusBarHeight, 0, 0)
        StatusBarUtils.setTranslucentStatus(this)
        val dataBean =
            intent?.getSerializableExtra("data") as? ExchangeCodeDetail.DataBean
        if (dataBean != null) {
            // Example: name "Gold" is used as is; with an empty name and a tierNameKey that
            // resolves to "Premium", the title is the app name plus " Premium"; if the key is null
            // or resolves to empty, parseVipName builds it.
            val title = if (!dataBean.name.isNullOrEmpty()) {
                dataBean.name!!
            } else {
                // Fall back to the localized tier name, then to the parsed VIP name
                val tierName =
                    dataBean.tierNameKey?.let { GlobalSwap.stringValue(it, activity) } ?: ""
                if (tierName.isNotEmpty()) AppConfigHolder.AppInfo.appName + " " + tierName
                else parseVipName(this, null, dataBean.tierNameKey)
            }
            findViewById<TextView>(R.id.title_text).text = title
            // The month count falls back to "1" when the product or its month is null.
            findViewById<TextView>(R.id.content_text).text =
                getString(R.string.get_coupon_sec, title, dataBean.product?.month ?: "1")
            // A null list leaves item_detail empty; rows are built with arrow false, so each shows
            // the completion icon and gets no click listener.
            dataBean.tierDescribeList?.forEachIndexed { _, it ->
                val view = LayoutInflater.from(this)
                    .inflate(R.layout.item_cloud_service_package, null, false)
                setItemInfo(false, view, it)
                findViewById<LinearLayout>(R.id.item_detail).addView(view)
            }
        }
    }

    fun setItemInfo(
        arrow: Boolean,
        view: View,
        item: ExchangeCodeDetail.DataBean.TierTermListBean
    ) {
        view.findViewById<TextView>(R.id.title_text).text = item.title
        // An empty or null describe leaves content_text with whatever visibility the item layout
        // gives it.
        if (!item.describe.isNullOrEmpty()) {
            view.findViewById<TextView>(R.id.content_text).apply {
                visibility = View.VISIBLE
                text = item.describe
            }
        }
        // With arrow true the row shows its arrow and is made clickable with flag 1; otherwise
        // only the complete icon is shown.
        if (arrow) {
            view.findViewById<ImageView>(R.id.iv_arrow).visibility = View.VISIBLE
            view.setOnClickListener(
                ExchangeDetailClickListener(this, 1)
            )
        } else {
            view.findViewById<ImageView>(R.id.complete).visibility = View.VISIBLE
        }
        Glide.with(this).load(item.url).into(view.findViewById<ImageView>(R.id.icon))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true marks the back key as handled, so super never receives it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
