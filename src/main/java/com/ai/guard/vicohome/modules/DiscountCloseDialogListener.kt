/*
 * Handles the close button of a discount dialog: it dismisses the dialog, clears shouldShowAlert
 * on the helper's discount info when that info exists, sends a click-tracking event with the
 * helper's base dialog params, and then asks the helper to show the banner if it can.
 */
package com.ai.guard.vicohome.modules

import android.app.Dialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity

import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.view.dialog.CustomLayoutDialog

class DiscountCloseDialogListener (private val helper:PayDisacountHelper,private val activity:AppCompatActivity):CustomLayoutDialog.ClickListener{
    override fun onClick(v: View, dialog: Dialog) {
        dialog.dismiss()
        helper.discountInfo?.shouldShowAlert = false
        GlobalSwap.clkFullTrack(
            arrayOf(
                "spmD" to "promo_plus_window_close_button"
            ),
            helper.baseDialogPrams(),
        )
        helper.showBannerIfCan(activity)
    }

}
