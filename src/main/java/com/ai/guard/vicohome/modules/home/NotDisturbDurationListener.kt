/*
 * Turns the item picked in a bottom dialog into a do-not-disturb length in seconds and passes it
 * to the fragment's setNotDisturb.
 */
package com.ai.guard.vicohome.modules.home

import android.annotation.SuppressLint
import com.ai.addxsettings.dialog.CommonBottomDialog

class NotDisturbDurationListener internal constructor(
    internal val fragment: CameraFragment
) : CommonBottomDialog.ItemClickListener {
    @SuppressLint("AnimatorKeep")
    override fun onItemClick(which: Int, value: String) {
        fragment.setNotDisturb(
            when (which) {
                // Item 1 gives 7200 s and item 2 gives 43200 s; any other index, 0 included, falls
                // back to 1800 s.
                1 -> 2 * 60 * 60
                2 -> 12 * 60 * 60
                else -> 30 * 60
            }
        )
    }
}
