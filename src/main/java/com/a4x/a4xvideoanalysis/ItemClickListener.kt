/*
 * Routes list item clicks to a screen chosen by targetType: 0 goes to the bird analysis search
 * results, 1 to feedback history, 2 to question selection, and any other value to the region
 * picker. Each branch casts the stored activity to the type it expects, so the targetType and the
 * activity passed in must match, or the cast throws ClassCastException on the first click.
 */
package com.a4x.a4xvideoanalysis

import android.view.View
import com.ai.addxbase.adapter.base.BaseQuickAdapter
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.feedbackui.FeedbackUI
import com.ai.feedbackui.ui.FeedbackHistoryActivity
import com.ai.feedbackui.ui.SelectionQuestionActivity
import com.ai.guard.vicohome.modules.home.selectCountry.SelectRegionActivity

class ItemClickListener(private val targetType: Int, private val activity: BaseActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {

        // targetType picks which activity's item click handler runs
        when (targetType) {
            0 -> (activity as AiBirdAnalysisActivity).onSearchedItemClicked(i)

            1 -> FeedbackHistoryActivity.openRequest(activity as FeedbackHistoryActivity, i)
            2 -> (activity as SelectionQuestionActivity).let {
                // The check position is set first, and only then is the adapter's question list
                // handed on.
                it.selectionQuestionAdapter.setCheckPosition(i)
                FeedbackUI.instance.toQuestionScanOrSelectDeviceActivity(
                    it,
                    it.selectionQuestionAdapter.getListQuestion()
                )
            }
            else -> {
                val activity = activity as SelectRegionActivity
                SelectRegionActivity.onCountryItemClick(activity,adapter,i)
            }
        }
    }
}
