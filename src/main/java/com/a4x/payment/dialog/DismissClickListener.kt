/*
 * Click listener for CustomLayoutDialog buttons that just dismisses the dialog that was clicked.
 */
package com.a4x.payment.dialog

import android.app.Dialog
import android.view.View
import com.ai.addxbase.view.dialog.CustomLayoutDialog

class DismissClickListener : CustomLayoutDialog.ClickListener {
    internal constructor()

    override fun onClick(v: View, dialog: Dialog) {
        dialog.dismiss()
    }
}
