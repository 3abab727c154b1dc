/*
 * Dialog click handler that posts EVENT_REFRESH_BIRD_TAB on the default RxBus and then dismisses
 * the dialog.
 */
package com.a4x.payment.fragment

import android.app.Dialog
import android.view.View
import com.ai.addxbase.view.dialog.CustomLayoutDialog
import com.blankj.rxbus.RxBus

class RefreshBirdTabDialogListener : CustomLayoutDialog.ClickListener {
    override fun onClick(v: View, dialog: Dialog) {
        RxBus.getDefault().post("", "EVENT_REFRESH_BIRD_TAB")
        dialog.dismiss()
    }
}
