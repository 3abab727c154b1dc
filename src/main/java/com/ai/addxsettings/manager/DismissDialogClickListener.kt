/*
 * Click listener that closes the given dialog.
 */
package com.ai.addxsettings.manager

import android.view.View
import com.ai.addxbase.view.NotificationDialog
import com.ai.guard.vicohome.modules.mine.account.RegisterActivity

class DismissDialogClickListener(val dialog: NotificationDialog, val action: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        // Whatever value action holds (0, 1 or any other), the click ends by dismissing the
        // dialog, so action does not change the visible outcome.
        when(action){
            0 -> {
                dialog.dismiss()
            }
            1 -> {
                dialog.dismiss()
            }
            else -> {
                RegisterActivity.DEFAULT_TYPE
                dialog.dismiss()
            }
        }
    }

}
