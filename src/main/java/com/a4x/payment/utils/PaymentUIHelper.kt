/*
 * Builds shared UI for the payment flow: rows comparing the free plan with the VIP plan, a feature
 * page's image, title and description found by resource naming rules, two one-button alert
 * dialogs, the free-trial note text and an annual-vs-monthly savings figure. Every helper sits in
 * the companion object and keeps no state, so calls can come in any order. generateItemView passes
 * its text mode to generateTextItemView. getPageInfo and getAwarenessPageInfo share the private
 * title and description lookups. The purchase-limit dialog also attaches tracking nodes to its
 * window after it is shown.
 */
package com.a4x.payment.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import com.ai.addx.model.response.cloudsave.ShouldReminderResponse
import com.ai.addxbase.CommonHelper
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.view.dialog.CustomLayoutDialog
import com.fennolor.paymentcore.PayManager
import com.a4x.paymentcore.model.response.CopywriteDiff
import com.a4x.paymentcore.model.response.DiffBean
import com.a4x.paymentcore.track.payTrack
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import com.payment.R
import java.io.Serializable
import java.util.Locale
import kotlin.math.roundToInt

/**
 * 支付流程通用UI工具类
 * 提供支付流程中各个页面共用的UI构建和样式设置方法
 */
class PaymentUIHelper {
    /**
     * Holds stateless helpers that are called without an instance; each one takes its Context or
     * Activity as an argument.
     */
    companion object {
        /**
         * 创建简化的文本项视图
         * 将多个TextView的功能整合到一个单独的方法中
         */
        fun generateTextItemView(
            activity: FragmentActivity, title: String,
            freeTitle: String?, vipTitle: String?,
            root: ViewGroup, lineDelay: Boolean = false,
        ): View {
            // Inflated with attachToRoot false, so the caller must add the returned row to root;
            // root only shapes the layout params.
            val view = LayoutInflater.from(activity).inflate(R.layout.item_vip_contract, root, false)

            // When lineDelay is set, the params from inflation are replaced by LinearLayout params
            // with full width and a fixed 65dp height.
            if (lineDelay) {
                view.setLayoutParams(
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        GlobalSwap.dp(65f)
                    )
                )


            }

            // 标题设置
            view.findViewById<AppCompatTextView>(R.id.item_title).apply {
                setText(title)
                // 开启时自动缩放字体并加粗
                if (lineDelay) {
                    // Uniform autosize runs from 10sp to 16sp in 1sp steps, so long text shrinks
                    // to fit the fixed 65dp row.
                    setAutoSizeTextTypeUniformWithConfiguration(
                        10, 16, 1,
                        TypedValue.COMPLEX_UNIT_SP
                    )
                    setTypeface(Typeface.DEFAULT_BOLD)
                }
            }

            // 免费区域文本设置
            view.findViewById<AppCompatTextView>(R.id.item_free_title).apply {
                visibility = View.VISIBLE
                // freeTitle may be null, and a TextView shows null as empty text, so the free cell
                // can be blank but still takes space.
                setText(freeTitle)
                // 开启时自动缩放字体并加粗
                if (lineDelay) {
                    setAutoSizeTextTypeUniformWithConfiguration(
                        10, 16, 1,
                        TypedValue.COMPLEX_UNIT_SP
                    )
                    setTypeface(Typeface.DEFAULT_BOLD)
                }
            }

            // VIP区域文本设置
            view.findViewById<AppCompatTextView>(R.id.item_vip_title).apply {
                // The VIP column always gets this fixed color, whether or not lineDelay is set.
                setTextColor(
                    activity.resources.getColor(R.color.color_333333)
                )
                visibility = View.VISIBLE
                setText(vipTitle)
                // 开启时自动缩放字体并加粗
                if (lineDelay) {
                    setAutoSizeTextTypeUniformWithConfiguration(
                        10, 16, 1,
                        TypedValue.COMPLEX_UNIT_SP
                    )
                    setTypeface(Typeface.DEFAULT_BOLD)
                }
            }

            return view
        }

        /**
         * 构建合同项目视图
         */
        fun generateItemView(
            activity: FragmentActivity, dayMode: Boolean, bean: DiffBean?,
            diff: CopywriteDiff?, root: ViewGroup
        ): View {
            // dayMode picks a text row with formatted values; otherwise the row shows
            // checkmark-style icons. In both branches bean and bean.title must be non-null, or the
            // !! throws.
            return if (dayMode) {
                generateTextItemView(
                    activity,
                    GlobalSwap.stringValue(bean!!.title!!, activity),
                    String.format(
                        Locale.US,
                        bean.value?.let {
                            // bean.value is a string key, and its resolved text is used as a
                            // format pattern. If the pattern is "%s days" and diff or its
                            // storageDayCount is null, the cell reads "7 days". A null value gives
                            // an empty pattern and an empty cell.
                            GlobalSwap.stringValue(it, activity)
                        } ?: "",
                        (diff?.storageDayCount ?: 7).toString()
                    ),
                    String.format(
                        Locale.US,
                        bean.vipValue?.let {
                            // The VIP pattern gets "60" when PayManager reports V4 pay and "30"
                            // otherwise; Locale.US keeps the digits ASCII.
                            GlobalSwap.stringValue(it, activity)
                        } ?: "",
                        if (PayManager.get().isV4Pay) "60" else "30"
                    ),
                    root
                )
            } else {
                val title = GlobalSwap.stringValue(
                    bean!!.title!!, activity
                )
                // Only the exact string "true" counts as included. Null, "TRUE" or "yes" all give
                // the unselected drawable.
                val bFree = bean.value == "true"
                val bVip = bean.vipValue == "true"
                val view = LayoutInflater.from(activity).inflate(
                    R.layout.item_vip_contract,
                    root,
                    false
                )

                // 设置标题文本
                (view.findViewById<TextView>(R.id.item_title)).setText(title)

                // 设置免费图标状态
                val freeIcon = view.findViewById<View>(R.id.item_free_icon)
                // Only the free icon is made visible here; the VIP icon keeps the visibility set
                // in the layout and only its background changes.
                freeIcon.setVisibility(View.VISIBLE)
                freeIcon.setBackground(
                    ResourcesCompat.getDrawable(
                        activity.resources,
                        if (bFree) R.drawable.bg_free_contract_select_free else R.drawable.bg_vip_contrack_unselect_free,
                        null
                    )
                )

                // 设置VIP图标状态
                view.findViewById<View>(R.id.item_vip_icon).setBackground(
                    ResourcesCompat.getDrawable(
                        activity.resources,
                        if (bVip) R.drawable.bg_gen_two_select_vip else R.drawable.bg_vip_contrack_unselect_free,
                        null
                    )
                )
                view
            }
        }

        /**
         * Same lookup as getPageInfo, except the image is "awareness_<key>_img". For key "x" it
         * needs mipmap awareness_x_img, string vip_x_descr and vip_x_title. If any of the three is
         * missing, it returns null.
         */
        fun getAwarenessPageInfo(context: Context, key: String): PageInfo? {
            var imageResId = 0
            if (key.isNotEmpty()) {
                try {
                    // getIdentifier returns 0 for an unknown name, and any exception is swallowed,
                    // which also leaves 0, so a failed lookup leads to null.
                    imageResId = context.getResources().getIdentifier(
                        "awareness_" + key + "_img",
                        "mipmap", context.getPackageName()
                    )
                } catch (ignored: Exception) {
                }
            }

            // Title and description are looked up even when the image failed; both return 0 for an
            // empty key.
            val descriptionResId = getDescriptionResId(context, key)
            val titleResId = getTitleResId(context, key)

            return if (imageResId != 0 && descriptionResId != 0 && titleResId != 0) {
                PageInfo(imageResId, descriptionResId, titleResId)
            } else {
                null
            }
        }

        /**
         * Gets page information for a specific feature
         */
        fun getPageInfo(context: Context, key: String): PageInfo? {
            // The image name here is "vip_<key>_img"; otherwise it works like
            // getAwarenessPageInfo.
            var imageResId = 0
            if (key.isNotEmpty()) {
                try {
                    imageResId = context.getResources().getIdentifier(
                        "vip_" + key + "_img",
                        "mipmap", context.getPackageName()
                    )
                } catch (ignored: Exception) {
                }
            }

            val descriptionResId = getDescriptionResId(context, key)
            val titleResId = getTitleResId(context, key)

            // Returns a PageInfo only when all three ids are non-zero, so callers never get a
            // partially filled PageInfo.
            return if (imageResId != 0 && descriptionResId != 0 && titleResId != 0) {
                PageInfo(imageResId, descriptionResId, titleResId)
            } else {
                null
            }
        }

        /**
         * Resolves the string resource ID for feature descriptions
         * Handles special case for feature_bird which has a different naming pattern
         *
         * @param context Context for accessing resources
         * @param key The feature key
         * @return The resolved resource ID or 0 if not found
         */
        private fun getDescriptionResId(context: Context, key: String): Int {
            // Returns 0 for an empty key, an unknown name or any exception thrown by the lookup.
            var resId = 0
            try {
                if (key.isEmpty()) {
                    return 0
                }
                // Special case for feature_bird which has a different string naming pattern
                val stringName = if (key == "feature_bird") "feature_bird_description" else "vip_" + key + "_descr"
                resId = context.getResources().getIdentifier(
                    stringName,
                    "string", context.getPackageName()
                )
            } catch (e: Exception) {
            }
            return resId
        }

        /**
         * Resolves the string resource ID for feature titles
         * Handles special case for feature_bird which has a different naming pattern
         *
         * @param context Context for accessing resources
         * @param key The feature key
         * @return The resolved resource ID or 0 if not found
         */
        private fun getTitleResId(context: Context, key: String): Int {
            var resId = 0
            try {
                if (key.isEmpty()) {
                    return 0
                }
                // Special case for feature_bird which has a different string naming pattern
                val stringName: String
                // The V4 pay check comes first. With V4 pay, "cloud_storage" maps to
                // vip_cloud_storage_60_day_title; without it, it maps to vip_cloud_storage_title.
                if (PayManager.get().isV4Pay && key == "cloud_storage") {
                    stringName = "vip_cloud_storage_60_day_title"
                } else if (key == "feature_bird") {
                    stringName = "feature_bird_title"
                } else {
                    stringName = "vip_" + key + "_title"
                }
                resId = context.getResources().getIdentifier(
                    stringName,
                    "string", context.getPackageName()
                )
            } catch (e: Exception) {
            }
            return resId
        }

        /**
         * Utility method to get string resource by key
         */
        @SuppressLint("DiscouragedApi")
        fun getTextByStringKey(context: Context, stringKey: String): Int {
            // Returns a resource id, not the text; 0 means the key was empty or not found. Callers
            // must check for 0 before calling getString.
            var resId = 0
            if (stringKey.isNotEmpty()) {
                try {
                    resId = context.resources.getIdentifier(
                        stringKey, "string",
                        context.packageName
                    )
                } catch (ignored: Exception) {
                }
            }
            return resId
        }

        fun showNoDeviceDialog(activity: Activity) {
            // Full-screen common_pop_dialog with setInterruptBack applied; the confirm button only
            // dismisses the dialog.
            val listener =
                CustomLayoutDialog.Builder(activity)
                    .fullScrren(true)
                    .setInterruptBack()
                    .layout(R.layout.common_pop_dialog)
                    .text(R.id.title_text, activity.getString(R.string.no_device_alert_title))
                    .text(
                        R.id.content_text,
                        activity.getString(R.string.no_device_alert_description)
                    )
                    .text(R.id.confirm, activity.getString(R.string.get_it_button))
                    .click(R.id.confirm, object : CustomLayoutDialog.ClickListener {
                        override fun onClick(v: View, dialog: Dialog) {
                            dialog.dismiss()
                        }
                    })

            // The shown dialog is not kept, and no tracking is attached, unlike
            // showReachedLimitsDialog.
            listener.show()
        }

        /**
         * 显示套餐达到购买上限弹窗
         * @param activity 当前Activity
         * @param gene_cycle 0是gen2，1是gen1
         */
        fun showReachedLimitsDialog(activity: Activity, gene_cycle: Int) {
            val listener =
                CustomLayoutDialog.Builder(activity)
                    .fullScrren(true)
                    .setInterruptBack()
                    .layout(R.layout.common_pop_dialog)
                    .text(
                        R.id.title_text, CommonHelper
                            .string(R.string.purchase_limit_alert_title, activity)
                    )
                    .text(
                        R.id.content_text, CommonHelper
                            .string(R.string.purchase_limit_alert_description, activity)
                    )
                    .text(R.id.confirm, activity.getString(R.string.get_it_button))
                    .click(R.id.confirm, object : CustomLayoutDialog.ClickListener {
                        override fun onClick(v: View, dialog: Dialog) {
                            dialog.dismiss()
                        }
                    })

            // Tracking is attached after show(), once the dialog window and its decor view exist.
            val dialog = listener.show()
            val dialogWindow = dialog.getWindow()
            if (dialogWindow != null) {
                val decorViewDialog = dialogWindow.getDecorView()
                if (decorViewDialog != null) {
                    val parentView = activity.window.decorView
                    // The dialog decor first inherits the activity's track node, so its events
                    // carry the page context. Then root is marked with spmC
                    // "purchase_limit_alert", and payTrack is called with plan_type.
                    Tracker.setTrackNode(decorViewDialog, Tracker.getTrackNode(parentView))
                    val root = decorViewDialog.findViewById<View>(R.id.root)
                    Tracker.setTrackNode(root, TrackNode("spmC" to "purchase_limit_alert"))
                    payTrack(decorViewDialog, "plan_type" to if (gene_cycle == 0) "gen2" else "gen1")
                }
            }

        }

        /**
         * A null or non-positive freeDays hides the view. This method never sets it back to
         * VISIBLE, so a view hidden by an earlier call stays hidden.
         */
        fun updateFreeTrialNote(freeDays: Int?, tvBuyNoteTv: TextView) {
            freeDays?.let {
                // Exactly 30 days uses the "first month" wording, not a day count.
                if (it == 30) {
                    tvBuyNoteTv.text = (GlobalSwap.resConfig(R.string.free_trial_descr_short).configWith(
                        GlobalSwap.resConfig(R.string.free_trial_descr_period_first_month).config())
                            )
                } else if (freeDays > 0) {
                    // For example, freeDays 14 puts "14" into the days-count string, and that text
                    // goes into the short trial note.
                    val first  =
                        GlobalSwap.resConfig(R.string.free_trial_descr_period_days_count).configWith(freeDays.toString())

                    tvBuyNoteTv.text = (GlobalSwap.resConfig(R.string.free_trial_descr_short).configWith(first))
                } else {
                    tvBuyNoteTv.visibility = View.GONE
                }
            } ?: run {
                tvBuyNoteTv.visibility = View.GONE
            }
        }

        /**
         * 计算年度计划相较月度计划的节省百分比
         * @param annualPrice 年度套餐的售价
         * @param monthlyPrice 月度套餐的售价
         */
        fun calculateSavingsPercentage(annualPrice: Long, monthlyPrice: Long): Int {
            // Example: monthly 999 and annual 9999 give an equivalent of 11988, and (11988 − 9999)
            // / 11988 × 100 ≈ 16.59, which rounds to 17. An annual price above twelve months gives
            // a negative result.
            val monthlyEquivalent = monthlyPrice.toDouble() * 12 // 当前月费 x 12
            val savings = ((monthlyEquivalent - annualPrice) / monthlyEquivalent) * 100 // 节省百分比
            // When both prices are 0, the result is NaN, roundToInt throws, and the method returns
            // 0. A zero monthly price with a positive annual price gives negative infinity, which
            // roundToInt clamps to Int.MIN_VALUE.
            return try {
                savings.roundToInt()
            } catch (e: Exception) {
                0
            }
        }

        /**
         * A null product gives false, because null never equals "subscribe_btn".
         */
        fun isSubscribed(recommendProduct: ShouldReminderResponse.RecommendProductDO?): Boolean {
            // 判断是否为订阅购买项
            return recommendProduct?.buttonFeatureGroup == "subscribe_btn"
        }
    }

    /**
     * Encapsulates page information such as an image resource ID,
     * a description resource ID, and a title resource ID.
     */
    class PageInfo(var image: Int, var content: Int, var title: Int):  Serializable
}
