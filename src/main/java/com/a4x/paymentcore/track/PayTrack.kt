/*
 * Extension helpers that report payment-member tracking events (page views, exposures and clicks)
 * through Tracker. Each helper posts the view it is called on, together with a parameter map from
 * buildParams. The SPM helpers first attach a TrackNode to the page or view and only then post, so
 * the node is in place before the event that carries it.
 */
package com.a4x.paymentcore.track

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.a4x.tracker_core.SpmEventType
import com.a4x.tracker_core.Tracker
import com.a4x.tracker_core.TrackNode

/**
 * Common payment parameters come first and the caller's pairs are added after them, so a caller
 * key equal to a common key replaces its value; among duplicate caller keys the last pair wins.
 */
private fun buildParams(vararg params: Pair<String, Any?>): Map<String, Any> {
    val pvLogEventParams = PaymentTrack.get().getPayCommon(LinkedHashMap())
    // null values are reported as the string "null"
    pvLogEventParams.putAll(mapOf(*params).mapValues { it.value ?: "null" })
    return pvLogEventParams
}

//--SPM embeddedTrack --

/**
 * 付费会员活动专区页面PV上报
 */
fun Activity.payAZPVTrack(vararg params: Pair<String, Any?>) {
    //page节点ID透传至pv上报
    Tracker.setPageTrackNode(this, TrackNode("spmB" to "settings_activity_zone_page"))
    payPVTrack(*params)
}

/**
 * 付费会员引导区域曝光上报
 */
fun payAZSPMCTrack(mGoBuyRoot: LinearLayout) {
    Tracker.setTrackNode(mGoBuyRoot, TrackNode("spmC" to "vip_activity_zone_guidance"))
    mGoBuyRoot.paySPMCTrack()
}

/**
 * 付费会员购买按钮点击上报
 */
fun payAZSPMDTrack(v: View) {
    Tracker.setTrackNode(v, TrackNode("spmD" to "vip_purchase_button"))
    v.payClickTrack()
}
//--SPM end --

fun View.payClickTrack(vararg params: Pair<String, Any>){
    Tracker.postTrack(this, SpmEventType.CLK, buildParams(*params))
}

fun Activity.payPVTrack(vararg params: Pair<String, Any?>){
    Tracker.postTrack(window.decorView, SpmEventType.PV, buildParams(*params))
}

fun Fragment.payPVTrack(vararg params: Pair<String, Any?>){
    // Without a view, for example before the fragment's view is created, nothing is posted.
    view?.let {
        Tracker.postTrack(it, SpmEventType.PV, buildParams(*params))
    }

}

fun Fragment.paySPMCTrack(vararg params: Pair<String, Any?>){
    view?.let {
        Tracker.postTrack(it, SpmEventType.EXP, buildParams(*params))
    }

}
fun View.paySPMCTrack(
    vararg params: Pair<String, Any?>) {
    Tracker.postTrack(this, SpmEventType.EXP, buildParams(*params))
}

fun View.payTrack(vararg params: Pair<String, Any?>) {
    Tracker.postTrack(this, SpmEventType.EXP, buildParams(*params))
}
