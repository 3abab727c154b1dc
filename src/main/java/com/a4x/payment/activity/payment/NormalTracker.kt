/*
 * Reports the free-trial page view with slot name and solution id, and adds a numeric query id
 * only when the entered one parses as an integer.
 */
package com.a4x.payment.activity.payment

import com.a4x.paymentcore.track.payPVTrack

class NormalTracker : PayFreeTracker() {

    private val queryIdLazy = lazy { mEnterData.queryId ?: "null" }

    override fun gettSoltIdAndSolutionId(): Array<Pair<String, Any>> {
        return arrayOf(
            "slot_name" to getSlotName2(),
            "solution_id" to (getSolution()?.solutionId ?: "default_asset")
        )
    }

    override fun trackPagePV() {
        val queryId = queryIdLazy.value
        // Values that are not integers, including the null fallback text, skip query_id; for
        // example 42 is sent, abc is not.
        if (queryId.toIntOrNull() != null) {
            payPVTrack(activity,  "query_id" to queryId.toIntOrNull(), *gettSoltIdAndSolutionId())
        } else {
            payPVTrack(activity, *gettSoltIdAndSolutionId())
        }
    }


}
