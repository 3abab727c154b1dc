/*
 * Dialog button handler that dismisses the dialog, then sets RESULT_OK on PaymentFreeActivity and
 * finishes it, so the dialog closes before its activity goes away.
 */
package com.payment.activity

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.ai.addxbase.view.dialog.CustomLayoutDialog

class PaymentFreeDialogListener constructor(
    private val paymentFreeActivity: PaymentFreeActivity
) :
    CustomLayoutDialog.ClickListener {
    override fun onClick(v: View, dialog: Dialog) {
        dialog.dismiss()
        paymentFreeActivity.setResult(Activity.RESULT_OK)
        paymentFreeActivity.finish()
    }
}
