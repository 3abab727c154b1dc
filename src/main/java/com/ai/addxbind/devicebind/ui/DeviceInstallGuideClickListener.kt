/*
 * Routes install guide clicks: action 0 continues binding through BindJumpUtils, and any other
 * action opens a doorbell guide page in WebViewActivity. Every branch passes the activity's own
 * intent along.
 */
package com.ai.addxbind.devicebind.ui

import app.devicebind.jump.BindJumpUtils
import app.util.AppUrlManager
import android.view.View
import com.ai.addxbase.mvvm.WebViewActivity

/**
 * DeviceInstallGuaideActivity 点击监听
 */
class DeviceInstallGuideClickListener(
    private val activity: DeviceInstallGuaideActivity, private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> BindJumpUtils.onBindGuideSuccess(
                activity, activity.intent
            )

            // Action 1 asks for the guide with false and the else branch with true; otherwise the
            // two calls are identical.
            1 -> WebViewActivity.startResult(
                activity,
                AppUrlManager.getInstance().getDoorbellGuide(false),
                "",
                1000,
                activity.intent
            )

            else -> WebViewActivity.startResult(
                activity,
                AppUrlManager.getInstance().getDoorbellGuide(true),
                "",
                1000,
                activity.intent
            )
        }
    }
}
