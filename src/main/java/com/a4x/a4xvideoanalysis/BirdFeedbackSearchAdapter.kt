/*
 * Binds searched bird results into rows, styling each match name with the theme color through
 * StringUtils.getSingleSpan.
 */
package com.a4x.a4xvideoanalysis

import android.widget.TextView
import com.belvovia.common.utils.StringUtils
import com.ai.addx.model.response.BirdSearchedModel
import com.ai.addxbase.adapter.base.BaseQuickAdapter
import com.ai.addxbase.adapter.base.BaseViewHolder

/**
 * The list is cast to MutableList<Any> without a check.
 */
class BirdFeedbackSearchAdapter(data: List<*>) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_ai_bird_searched, data as MutableList<Any>) {
    /**
     * This is passed to getSingleSpan together with the match name and stays empty until a caller
     * sets it.
     */
    var colorItem: String = ""

    override fun convert(helper: BaseViewHolder, item: Any) {
        // Any element that is not a BirdSearchedModel throws ClassCastException here.
        val model = item as BirdSearchedModel
        helper.itemView.findViewById<TextView>(R.id.searched_title).text = StringUtils.getSingleSpan(
            model.matchName,
            colorItem,
            mContext.resources.getColor(R.color.theme_color)
        )
    }
}
