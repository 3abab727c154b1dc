/*
 * Receives the candidate bird species for the activity's trace and builds the feedback list page
 * from them. A null or empty list sends the activity to onQueryInfoOrPageFailed. Otherwise the
 * first entry's image is shown as a round icon and the list view gets a BirdListAdapter. Tapping a
 * row stores its position on the activity and asks for confirmation. Confirming commits that
 * species through BirdRecognizeCore, and FeedbackCallback handles the reply. A request error
 * finishes the activity.
 */
package com.a4x.a4xvideoanalysis

import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.belvovia.common.ui.BaseRecycleView
import com.ai.addx.model.response.BirdModel
import com.a4x.a4xvideoanalysis.network.BirdRecognizeCore
import com.ai.addxbase.ResultListener
import com.base.resmodule.view.GlideCircleTransform
import com.bumptech.glide.Glide

class BirdListCallback(private val activity: AiBirdAnalysisActivity) : ResultListener<List<BirdModel>> {
    override fun onSuccess(code: Int, msg: String, entity: List<BirdModel>?) {
        // After this check the compiler treats entity as non-null, and the entity[0] reads below
        // rely on the list having at least one element.
        if (entity.isNullOrEmpty()) {
            activity.onQueryInfoOrPageFailed()
            return
        }

        activity.showListPage(false)
        //显示图片
        Glide.with(activity)
            .load(entity[0].imageUrl)
            .transform(GlideCircleTransform(activity))
            .into(activity.findViewById<ImageView>(R.id.bird_feedback_icon))

        (activity.findViewById<BaseRecycleView>(R.id.bird_list_list)).apply {
            // The same adapter is stored on the activity and then set on the list view at the end
            // of this block.
            var adapter = BirdListAdapter(entity)
            activity.birdListAdapter = adapter
            adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
                activity.selectedPosition = i
                var dialog = AlertDialog
                    .Builder(activity)
                    .setTitle(R.string.analysis_feedback_choose_bird_exit_title)
                    .setMessage(R.string.analysis_feedback_choose_bird_exit_message)
                    .setPositiveButton(R.string.library_search_bird_feedback_yes) { dialogInterface, _ ->
                        run {
                            dialogInterface.dismiss()

                            // The chosen species goes back as this trace's answer, with the
                            // first (most likely) species beside it. FeedbackCallback dismisses
                            // this loading dialog on both success and error.
                            activity.showLoadingDialog()
                            // A null matchName or stdName is sent as an empty string rather than
                            // skipping the commit.
                            BirdRecognizeCore.getInstance().commitBirdName(
                                activity.traceId,
                                entity[activity.selectedPosition].matchName ?: "",
                                entity[activity.selectedPosition].stdName ?: "",
                                entity[0].stdName ?: "",
                                FeedbackCallback(activity)
                            )
                        }
                    }
                    .setNegativeButton(R.string.library_search_bird_feedback_no) { dialogInterface, which ->
                        dialogInterface.dismiss()
                    }.create()
                dialog.show()
            }
            this.adapter = adapter
        }
    }

    /**
     * An error finishes the screen outright, while an empty result goes through
     * onQueryInfoOrPageFailed instead.
     */
    override fun onError(code: Int, msg: String?) {
        activity.finish()
    }
}
