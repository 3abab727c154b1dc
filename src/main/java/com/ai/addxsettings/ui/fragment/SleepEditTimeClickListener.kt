package com.ai.addxsettings.ui.fragment

import android.view.View

class SleepEditTimeClickListener(
    private val fragment: SleepEditTimeFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any action other than 0, 1 or 2 is a week-day item click on the clicked view.
        when (action) {
            0 -> fragment.onDismiss()
            1 -> fragment.showTimeDialog(true)
            2 -> fragment.showTimeDialog(false)
            else -> fragment.onWeekItemClick.onClick(view)
        }
    }
}
