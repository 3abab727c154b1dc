/*
 * Holds the shared state for free-trial trackers and attaches tracking nodes to the page, its
 * bottom area and the cancel button. init must run first, because the lazy slot name and solution
 * read the activity and entry data it sets. Subclasses supply the slot and solution fields, which
 * every product-load and thanks-button event adds after its fixed spm fields and before the
 * caller's params.
 */
package com.a4x.payment.activity.payment

import android.app.Activity
import android.view.View
import com.fennolor.paymentcore.CreativeManage
import com.a4x.paymentcore.track.payClickTrack
import com.a4x.paymentcore.track.payTrack
import com.a4x.tracker_core.PageTrackNode
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import com.ai.addx.model.response.CreativeResponse
import com.ai.addx.model.response.cloudsave.ShouldReminderResponse
import com.payment.R

abstract class PayFreeTracker {
    lateinit var activity: Activity
    lateinit var mEnterData: ShouldReminderResponse.ShouldReminderData
    private val slotNameLazy = lazy { mEnterData.slotName ?: "" }
    /**
     * Looks up the creative once by slot name; a null result makes the subclasses fall back to
     * default_asset.
     */
    private val solutionLazy = lazy { CreativeManage.getInstance(activity).getCreative(getSlotName2()) }
    protected fun getSlotName2() = slotNameLazy.value
    protected fun getSolution() = solutionLazy.value

    open fun init(activity: Activity, map: ShouldReminderResponse.ShouldReminderData) {
        this.activity = activity
        this.mEnterData = map
        Tracker.setTrackNode(activity, PageTrackNode(activity, "spmB" to "free_trial_guide_page"))
        val rootView = activity.findViewById<View>(R.id.page_root)
        Tracker.setTrackNode(rootView, TrackNode("spmC" to "bottom_area"))
        val cancelView = activity.findViewById<View>(R.id.tv_cancel)
        Tracker.setTrackNode(cancelView, TrackNode("spmD" to "thanks_button"))
    }

    open fun trackPagePV() {}

    abstract fun gettSoltIdAndSolutionId() : Array<Pair<String,Any>>


    open fun trackBootomProductLoadState(view : View?,showResult:Boolean ,vararg params: Pair<String,Any>) {
        view?.payTrack( "spmC" to "bottom_area", "spmD" to "product_info" ,"show_result" to showResult,
            *gettSoltIdAndSolutionId(), *params)

    }



    open fun trackThanksButton(view : View?,vararg params: Pair<String,Any>) {
        view?.payClickTrack( "spmC" to "bottom_area", "spmD" to "thanks_button",
            *gettSoltIdAndSolutionId(), *params)
    }
}
