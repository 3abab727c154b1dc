/*
 * Handles a tap on a bird-info button in two independent steps: it can post a click tracking
 * event, then open the AI bird analysis page for a trace.
 */
package com.a4x.a4xlibrary.utils

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.a4x.a4xvideoanalysis.AiBirdAnalysisLauncher
import com.a4x.tracker_core.SpmEventType
import com.a4x.tracker_core.Tracker

class BirdInfoClickListener(private val showTrack:Boolean, private val itemTagView: FrameLayout,private val iconName:String,private val traceId: String,private val view: ViewGroup): View.OnClickListener{

    override fun onClick(v: View?){
        if (showTrack) {
            // The event is posted against a new View built from itemTagView's context, not the
            // clicked view, and iconName is sent as the species.
            Tracker.postTrack(
                View(itemTagView.context),
                SpmEventType.CLK,
                mapOf(
                    "spmB" to "library_player_page",
                    "spmC" to "media_module",
                    "spmD" to "bird_info_btn",
                    "species" to iconName
                )
            )
        }
        // An empty traceId skips navigation, so the tap may only be tracked.
        if (traceId.isNotEmpty()) {
            AiBirdAnalysisLauncher.launchAiBirdAnalysisPage(
                view.context,
                traceId
            )
        }
    }
}
