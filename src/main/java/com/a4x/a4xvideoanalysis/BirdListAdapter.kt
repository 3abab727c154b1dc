/*
 * Binds BirdModel rows showing the name, the confidence percentage, a progress bar and a round
 * icon loaded with Glide. Each bind tags the row for tracking and posts an exposure event, and
 * firstItem gives the top entry.
 */
package com.a4x.a4xvideoanalysis

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.a4x.tracker_core.SpmEventType
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.postTrack
import com.a4x.tracker_core.setTrackNode
import com.ai.addx.model.response.BirdModel
import com.ai.addxbase.adapter.base.BaseQuickAdapter
import com.ai.addxbase.adapter.base.BaseViewHolder
import com.base.resmodule.view.GlideCircleTransform
import com.bumptech.glide.Glide

class BirdListAdapter(data: List<*>) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_ai_bird_analysis_list, data as MutableList<Any>) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        val model = item as BirdModel
        val clItem = helper.getView<ConstraintLayout>(R.id.bird_analysis_item)
        // This runs on every bind, so a row that is recycled and bound again posts another
        // exposure event.
        setTrackNode(
            clItem, TrackNode(
                Pair("spmB", "library_player_page"),
                Pair("spmC", "bird_possible_species_popup"),
                Pair("spmD", "birds_possible_species")
            )
        )
        clItem.postTrack(SpmEventType.EXP)
        helper.setText(R.id.title, model.matchName)

        // The fraction is truncated, not rounded: a confidence of 0.876 gives 87.6, which becomes
        // 87, so the row shows "87%" and the progress bar is set to 87.
        val percent = (model.confidence * 100).toInt()
        helper.setText(R.id.percent, "$percent%")
        helper.itemView.findViewById<ProgressBar>(R.id.progress).progress = percent
        Glide.with(mContext).load(model.wikiBirdIcon).transform(GlideCircleTransform(mContext))
            .into(helper.getView<View>(R.id.icon) as ImageView)
    }

    /**
     * Returns null for an empty list, and otherwise returns the first element cast to BirdModel.
     */
    val firstItem: BirdModel?
        get() = if (data.isEmpty()) null else data[0] as BirdModel
}
