@file:JvmName("PayTrackCalls")

package com.a4x.paymentcore.track

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment

// The payment tracking calls of PayTrack.kt in the form most pages use them: the view, activity
// or fragment passed first instead of as receiver. Each posts the same event as its extension.

fun payClickTrack(view: View, vararg params: Pair<String, Any?>) {
    // Null values are reported as "null", as buildParams does for the other calls.
    view.payClickTrack(*params.map { it.first to (it.second ?: "null") }.toTypedArray())
}

fun payPVTrack(activity: Activity, vararg params: Pair<String, Any?>) {
    activity.payPVTrack(*params)
}

fun payPVTrack(fragment: Fragment, vararg params: Pair<String, Any?>) {
    fragment.payPVTrack(*params)
}

fun paySPMCTrack(fragment: Fragment, vararg params: Pair<String, Any?>) {
    fragment.paySPMCTrack(*params)
}

fun paySPMCTrack(view: View, vararg params: Pair<String, Any?>) {
    view.paySPMCTrack(*params)
}

fun payTrack(view: View, vararg params: Pair<String, Any?>) {
    view.payTrack(*params)
}
