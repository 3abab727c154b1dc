/*
 * Routes clicks on the sleep settings main screen. Action 0 dismisses the fragment, and any other
 * action opens a new SleepTimeSettingFragment.
 */
package com.ai.addxsettings.ui.fragment

import android.view.View

class SleepSettingMainClickListener(
    private val fragment: SleepSettingMainFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.onDismiss()
            else -> fragment.jumpToPage(SleepTimeSettingFragment())
        }
    }
}
