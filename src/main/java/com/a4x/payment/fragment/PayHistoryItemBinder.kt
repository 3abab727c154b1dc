/*
 * Fills one purchase-history row from a PayhistoryBean by looking up each child view by id and
 * setting its text or image. The flag chooses whether the row shows the next renewal time or the
 * purchase time. The order status, month count and payment source then fill the state text, count
 * and icon. A null time or status gives an empty string, not an error.
 */
package com.a4x.payment.fragment

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import util.TimeFormatHelper
import com.payment.R
import com.ai.addx.model.PayhistoryBean
import com.ai.addxbase.GlobalSwap

/**
 * z true shows the next-renewal label plus nextSubscriptionTime; the default false shows the
 * purchase label plus boughtTime.
 */
fun setItemInfo(c: Context, item: PayhistoryBean, itemView: View, z: Boolean = false) {

    item.let {
        itemView.findViewById<TextView>(R.id.item_title).text = it.tierName
        if (z) {
            // The label and the formatted time are joined directly, with no separator added here.
            itemView.findViewById<TextView>(R.id.item_content).text =
                if (it.nextSubscriptionTime != null) GlobalSwap
                    .resConfig(R.string.purchase_history_next_renewal_time).config()
                        .toString() + TimeFormatHelper.formatYearDaySecond(
                    it.nextSubscriptionTime
                ) else ""
        } else {
            itemView.findViewById<TextView>(R.id.item_content).text =
                if (it.boughtTime != null) GlobalSwap
                    .resConfig(R.string.purchase_history_purchase_time).config()
                        .toString() + TimeFormatHelper.formatYearDaySecond(
                    it.boughtTime
                ) else ""
        }
        // Only orderStatus 4 gets the refunded label; null and every other value clear the text.
        itemView.findViewById<TextView>(R.id.item_content_state).text =
            if (it.orderStatus != null) {
                when (it.orderStatus) {
                    4 -> {
                        GlobalSwap
                            .resConfig(R.string.purchase_history_refunded).config()
                    }
                    else -> {
                        ""
                    }

                }
            } else {
                ""
            }
        itemView.findViewById<TextView>(R.id.item_bottom_count).text =
            it.month
        // boughtFrom is matched exactly and case-sensitively. Null or any other value gives 0,
        // which leaves the ImageView with no drawable.
        itemView.findViewById<ImageView>(R.id.item_bottom_image)
            .setImageResource(
                when (it.boughtFrom) {
                    "WECHAT" -> {
                        R.mipmap.ic_a4x_wechat_pay
                    }
                    "ALI" -> {
                        R.mipmap.ic_a4x_alipay
                    }
                    "APPLE" -> {
                        R.mipmap.ic_a4x_appstore_pay
                    }
                    "GOOGLE" -> {
                        R.mipmap.ic_a4x_playstore_pay
                    }
                    else -> {
                        0
                    }
                }
            )

    }

}
