/*
 * Acts as both an item-click listener and a dialog callback for several owners, choosing the
 * behaviour by kind. In each branch, target and items are cast to the types that branch expects,
 * so the caller must pair the kind with a matching target and list.
 */
package com.a4x.a4xvideoanalysis

import android.view.View
import com.a4x.tracker_core.SpmEventType
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.postTrack
import com.a4x.tracker_core.setTrackNode
import com.belvovia.common.ActivityLauncher
import com.ai.addx.model.response.BirdModel
import com.ai.addxbase.adapter.base.BaseQuickAdapter
import com.ai.addxbase.theme.ItemEntry
import com.ai.addxvideo.addxvideoplay.LiveFullScreenMenuPopupWindow
import com.ai.theme.MineThemeFragment
import app.permission.PermissionPageStep
import actions.MineDataItem
import com.belvovia.common.BindState2

// kind selects which owner's handler this instance runs for
internal class ClickDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val items: List<*>,
) : BaseQuickAdapter.OnItemClickListener, ActivityLauncher.DialogCallback {

    /**
     * Builds the bird-list case, which is kind 0 with the activity as target.
     */
    constructor(activity: AiBirdAnalysisActivity, models: List<*>) : this(0, activity, models)

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                val activity = target as AiBirdAnalysisActivity
                // The click is tracked before the model is stored on the activity and the detail
                // page opens.
                setTrackNode(view, TrackNode(Pair("spmD", "birds_possible_species")))
                view.postTrack(SpmEventType.CLK)
                // Position indexes items, so this list must be in the same order as the adapter's
                // rows.
                val model = items[position] as BirdModel
                activity.birdModel = model
                activity.toDetailPage(model)
            }
            1 -> {
                // The click is passed on to the popup's static handler with an unchecked cast of
                // the list to List<Int>.
                LiveFullScreenMenuPopupWindow.onMenuItemClick(items as List<Int>, target as LiveFullScreenMenuPopupWindow, view, position)
            }
            else -> {
                // Any kind other than 0 or 1 lands here.
                val fragment = target as MineThemeFragment
                val entry = items[position] as ItemEntry
                val listener = fragment.mItemClickListener
                // When the fragment has no listener, the click is dropped.
                if (listener != null) {
                    listener.onClickListener(view, (entry.data as MineDataItem).type)
                }
            }
        }
    }

    /**
     * result is not read. Here kind 0 expects a PermissionPageStep target, unlike in onItemClick.
     */
    override fun onCallback(result: ActivityLauncher.Result2) {
        // Kind 0 calls notifyCallback, and every other kind calls onRequestResult with the same
        // target and list.
        when (kind) {
            0 -> PermissionPageStep.notifyCallback(target as PermissionPageStep, items as List<BindState2.AppTrack>)
            else -> PermissionPageStep.onRequestResult(target as PermissionPageStep, items as List<BindState2.AppTrack>)
        }
    }
}
