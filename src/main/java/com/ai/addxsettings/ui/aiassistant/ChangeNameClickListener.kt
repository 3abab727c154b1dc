/*
 * Handles a click by either opening a save-confirmation dialog or saving the activity; the
 * dialog's save button is a new instance of this listener with action 1, so both paths end in
 * activity.save().
 */
package com.ai.addxsettings.ui.aiassistant

import android.view.View
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxsettings.R

/**
 * Action 0 asks whether to save unsaved changes; any other action saves.
 */
class ChangeNameClickListener(private val activity: CarMarkChangeNameActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any value other than 0, negatives included, saves at once.
        when (action) {
            0 -> {
                CommonCornerDialog(activity)
                    .setTitleText(R.string.change_not_save)
                    .setLeftText(R.string.cancel)
                    .setRightText(R.string.save)
                    .setRightClickListener(ChangeNameClickListener(activity, 1))
                    .show()
            }
            else -> activity.save()
        }
    }

}
