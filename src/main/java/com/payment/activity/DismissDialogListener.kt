/*
 * Generic CustomLayoutDialog button handler that only dismisses the dialog and leaves its activity
 * untouched.
 */
package com.payment.activity

import android.app.Dialog
import android.view.View
import com.ai.addxbase.view.dialog.CustomLayoutDialog

class DismissDialogListener : CustomLayoutDialog.ClickListener {

    override fun onClick(v: View, dialog: Dialog) {
        dialog.dismiss()
    }
}
