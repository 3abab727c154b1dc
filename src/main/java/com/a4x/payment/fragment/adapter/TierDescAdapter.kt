/*
 * Binds one tier description item per row, showing its title, an optional description and an icon
 * loaded by Glide and tinted with the theme colour.
 */
package com.a4x.payment.fragment.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.payment.R
import com.ai.addx.model.response.TierListResponseV2
import com.ai.addxbase.adapter.base.BaseQuickAdapter
import com.ai.addxbase.adapter.base.BaseViewHolder
import com.bumptech.glide.Glide

class TierDescAdapter(layoutResId: Int, data: List<Any>) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Each list item must be a TierDescribeListBean. Any other type makes this cast throw a
        // ClassCastException.
        val bean = item as TierListResponseV2.DataBean.TierBean.TierDescribeListBean
        holder.setText(R.id.title, bean.title)
        holder.setText(R.id.desc, bean.describe)
        // An empty or null describe hides the description view entirely rather than leaving a
        // blank line.
        holder.getView<TextView>(R.id.desc).visibility =
            if (TextUtils.isEmpty(bean.describe)) View.GONE else View.VISIBLE
        Glide.with(mContext).load(bean.url).into((holder.getView<View>(R.id.icon) as ImageView).apply {
            setColorFilter(context.resources.getColor(R.color.theme_color))
        })
    }

}
