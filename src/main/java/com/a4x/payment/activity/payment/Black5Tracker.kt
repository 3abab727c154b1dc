/*
 * Reports the free-trial page view with slot name, previous and current solution ids and a source
 * value, each given a fallback when missing.
 */
package com.a4x.payment.activity.payment

import com.a4x.paymentcore.track.payPVTrack

class Black5Tracker : PayFreeTracker() {

    /**
     * Read once on first use; a missing source is sent as the text null.
     */
    private val sourceLazy = lazy { mEnterData.sourceBlack5 ?: "null" }

    override fun gettSoltIdAndSolutionId(): Array<Pair<String, Any>> {
        return arrayOf(
            "slot_name" to getSlotName2(),
            "pre_solution_id" to (mEnterData.preSolutionIdBlack5 ?: ""),
            "solution_id" to (getSolution()?.solutionId ?: "default_asset"),
            "source" to sourceLazy.value
        )
    }

    override fun trackPagePV() {
        payPVTrack(activity,  *gettSoltIdAndSolutionId())
    }



}
