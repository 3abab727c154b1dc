/*
 * Carries out one of four actions, picked by the integer option given at construction and checked
 * on each click. Option 0 calls PlatformActivity.showArticles2 and option 2 calls
 * PlatformActivity.bindPlatform. Option 1 closes the activity, and any other value opens a yes/no
 * confirmation dialog.
 */
package com.ai.addxavlinkage.ui

import android.view.View
import com.a4x.a4xlibrary.videoview.ClickDispatcher
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxsettings.R

/**
 * Any option outside 0..2, negatives included, falls through to the dialog branch.
 */
class ActionClickListener(val activity: PlatformActivity, val option: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (option) {
            0 -> PlatformActivity.showArticles2(activity)
            /**
             * 稍后授权
             * 结束当前界面
             */
            1 -> {
                activity.finish()
            }
            /**
             * 前往授权
             */
            2 -> PlatformActivity.bindPlatform(activity)
            else -> {
                val dialog: CommonCornerDialog = CommonCornerDialog(activity)
                // With outside touches disabled, the dialog can only be closed through its two
                // buttons or the back key.
                dialog.setCanceledOnTouchOutside(false)
                // The "no" button gets DialogActionListener with action 0, which dismisses the
                // dialog. The "yes" button is handled by ClickDispatcher with code 5, the activity
                // and this same dialog.
                dialog.setTitleText(R.string.alexa_auth_cancel_bt)
                    .setMessage(com.example.addxavlinkage.R.string.alexa_auth_cancel_pop_window_text)
                    .setLeftText(R.string.no)
                    .setRightText(R.string.yes)
                    .setLeftClickListener(DialogActionListener(dialog, 0))
                    .setRightClickListener(ClickDispatcher(5, activity, dialog))
                dialog.show()
            }
        }
    }
}
