/*
 * Binds each TierDescribeList entry to a list row by filling the title and description. The
 * description view is hidden when the text is null or empty. The row icon is tinted with the theme
 * color, and Glide loads the entry's url image into it.
 */
package com.payment.activity

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.payment.R
import com.ai.addxbase.adapter.base.BaseQuickAdapter
import com.ai.addxbase.adapter.base.BaseViewHolder
import com.a4x.paymentcore.model.response.TierDescribeList

class TierDescAdapter(layoutResId: Int, data: List<TierDescribeList>)
    : BaseQuickAdapter<TierDescribeList, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: TierDescribeList) {
        helper.setText(R.id.title, item.title)
        helper.setText(R.id.desc, item.describe)
        (helper.getView<TextView>(R.id.desc)).visibility =
            if (TextUtils.isEmpty(item.describe)) View.GONE else View.VISIBLE
        val requestBuilder: RequestBuilder<Drawable> = Glide.with(mContext).load(item.url)
        val icon = helper.getView<View>(R.id.icon) as ImageView
        // The ImageView keeps this color filter, so the drawable that Glide loads later is also
        // tinted.
        icon.setColorFilter(icon.context.resources.getColor(R.color.theme_color))
        requestBuilder.into(icon)
    }
}
