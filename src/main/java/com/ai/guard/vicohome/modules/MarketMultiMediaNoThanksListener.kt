/*
 * Handles the no-thanks button of a marketing multimedia popup: it records a close-button click
 * with the slot's popup tracking params, dismisses the dialog, and then reports the refusal for
 * that slot through reportNoThanks.
 */
package com.ai.guard.vicohome.modules

import android.app.Dialog
import android.view.View

import com.ai.addx.model.MarketMultiMediaResponse
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.view.dialog.CustomLayoutDialog

class MarketMultiMediaNoThanksListener(private val payHelper: MarketMultiMediaPayHelper,private val mediaItem: MarketMultiMediaResponse.SolutionSlot): CustomLayoutDialog.ClickListener {
    override fun onClick(v: View, dialog: Dialog) {
        GlobalSwap.clkFullTrack(arrayOf("spmD" to "close_button"),
            MarketMultiMediaPayHelper.popupTrackParams(mediaItem)
        )
        dialog.dismiss()
        MarketMultiMediaPayHelper.reportNoThanks(mediaItem)
    }
}
