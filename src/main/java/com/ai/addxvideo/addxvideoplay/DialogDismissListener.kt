package com.ai.addxvideo.addxvideoplay

import android.view.View
import com.ai.addxbase.view.dialog.CustomLayoutDialog

// type tells which dialog button the listener belongs to; every button dismisses the dialog.
class DialogDismissListener(val dialog: CustomLayoutDialog, val type: Int) : View.OnClickListener {

    /**
     * Types 0, 1 and any other value all reach the same dismiss call.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> dialog.dismiss()
            1 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
