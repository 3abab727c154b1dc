/*
 * Click handler for one row position on the mine screen. Positions 0 to 2 set one-time preference
 * flags, and position 1 also opens the home screen. Every other position goes to the fragment's
 * pay handler.
 */
package com.ai.guard.vicohome.modules.mine.account

import android.view.View
import app.prefs.AppPrefs
import com.ai.guard.vicohome.modules.HomeActivity

class MineItemClickListener(val fragment: MineFragment, val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (position) {
            0 -> {
                AppPrefs.getInstance(fragment.context).setShownVipChange(true)
            }
            1 -> {
                AppPrefs.getInstance(fragment.context).setShownVipChange(true)
                HomeActivity.jumpAndSelectIndex(fragment.context, 11111002)
            }
            2 -> {
                AppPrefs.getInstance(fragment.context).setShownOverDay(true)
            }
            else -> {
                MineFragment.onPayButtonClick(fragment, view)
            }
        }
    }

}
