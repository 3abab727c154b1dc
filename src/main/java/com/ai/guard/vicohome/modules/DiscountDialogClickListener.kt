/*
 * Handles the purchase button of a discount dialog: the click is tracked, then a Google Pay flow
 * starts for the product pair with the nested callback. That callback acts only on a successful
 * payment: it dismisses the dialog, clears both the alert and banner flags on the discount info,
 * and syncs the closed banner to the server.
 */
package com.ai.guard.vicohome.modules

import android.app.Dialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity

import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.view.dialog.CustomLayoutDialog
import com.fennolor.paymentcore.OutcomeCallback
import com.fennolor.paymentcore.PayResult
import com.fennolor.paymentcore.ProductInfo

public class DiscountDialogClickListener(private val helper:PayDisacountHelper,private val activity:AppCompatActivity,private val pair:Pair<ProductInfo, ProductInfo>):CustomLayoutDialog.ClickListener{
    class DiscountPayResultListener(private val dialog:Dialog,private val helper: PayDisacountHelper,private val activity:AppCompatActivity):OutcomeCallback{
        override fun onResult(result: PayResult) {
            if (result.isSuccess) {
                dialog.dismiss()
                helper.discountInfo?.shouldShowAlert = false
                helper.discountInfo?.shouldShowBanner = false
                helper.closeBannerSyncToServer(activity);
            }
        }
    }
    override fun onClick(v: View, dialog: Dialog) {
        GlobalSwap.clkFullTrack(
            arrayOf(
                "spmD" to "promo_plus_window_button"
            ),
            helper.baseDialogPrams(),
        )
        // The dialog is handed to the callback, so it stays open while paying and closes only
        // after a successful payment.
        val oo = DiscountPayResultListener(dialog,helper,activity)
        helper.startGooglePay(activity,pair,6,oo)
    }
}
