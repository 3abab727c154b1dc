/*
 * Dismisses the dialog it was built with whenever it is clicked. All action values run the same
 * dismiss call, so action has no effect on the result.
 */
package com.ai.addxavlinkage.ui

import android.view.View
import com.ai.addxbase.view.dialog.CommonCornerDialog

class DialogActionListener(dialog: CommonCornerDialog, action: Int) : View.OnClickListener {
        val dialog: CommonCornerDialog = dialog
        public val action: Int = action
        override fun onClick(v: View?) {
            when (action) {
                0 -> dialog.dismiss()
                1 -> dialog.dismiss()
                else -> dialog.dismiss()
            }
        }
}
