/*
 * Routes a click to one of three actions chosen by the tag given at construction: tag 0 opens the
 * package guide inside the activity, tag 1 starts a tier comparison screen, and any other tag runs
 * the activity's finish step.
 */
package com.ai.addxsettings.ui

import android.content.Intent
import android.view.View
import com.belvovia.common.utils.ActivityStartUtils
import com.ai.addxsettings.ui.fragment.PackageGuideFragment

class AISettingClickListener(val activity: AISettingActivity, val tag: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (tag) {
            0 -> {
                activity.jumpToPage(PackageGuideFragment())
            }
            1 -> {
                val intent = Intent()
                // The screen is named by a string, so the compiler cannot check that this class
                // exists.
                intent.setClassName(activity.context, "com.ai.guard.vicohome.TierContrastActivity")
                intent.putExtra("HIDE_BUY_BUTTON", false)
                ActivityStartUtils.startActivity(activity.context, intent)
            }
            else -> {
                activity.finishAndMaybeOpenNotifications()
            }
        }
    }
}
