/*
 * Dialog click handler that only dismisses the dialog it receives, whichever view was clicked.
 */
package com.a4x.payment.fragment

import android.app.Dialog
import android.view.View
import com.ai.addxbase.view.dialog.CustomLayoutDialog

class DismissDialogListener : CustomLayoutDialog.ClickListener {
    override fun onClick(v: View, dialog: Dialog) {
        dialog.dismiss()
    }
}
