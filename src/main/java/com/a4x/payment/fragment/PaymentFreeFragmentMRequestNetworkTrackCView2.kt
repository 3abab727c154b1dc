/*
 * Builds a plain View tagged with the spmC tracking node for the server-request-failure toast,
 * adds it to the page_root layout and returns it; each call adds another view, and requireView
 * throws before the fragment's view exists.
 */
package com.a4x.payment.fragment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.payment.R
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker

internal class PaymentFreeFragmentMRequestNetworkTrackCView2(private val fragment: PaymentFreeFragment) {
    operator fun invoke(): View {
        val view = View(fragment.context)
        Tracker.setTrackNode(view, TrackNode("spmC" to "server_request_failed_toast"))
        fragment.requireView().findViewById<ConstraintLayout>(R.id.page_root).addView(view)
        return view
    }

}
