/*
 * Shows an install guide with a toolbar skip button and two choices, each wired to
 * DeviceInstallGuideClickListener with its own action index (0 for skip, then 1 and 2). start()
 * only changes the target component of the caller's intent, so any extras the caller put on it
 * reach this screen. When a request-code-1000 result comes back OK, the screen's own intent is
 * passed on to BindJumpUtils.onBindGuideSuccess.
 */
package com.ai.addxbind.devicebind.ui

import app.devicebind.jump.BindJumpUtils
import android.content.Context
import android.content.Intent

import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbind.R
import kotlinx.android.synthetic.main.activity_guide_install.*

class DeviceInstallGuaideActivity: BaseToolBarActivity() {

    companion object {
        const val defaultIndex = 0
        fun start(context: Context, intent: Intent) {
            // setClass changes only the target, so extras already on the intent are kept.
            intent.setClass(context,DeviceInstallGuaideActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_guide_install
    }

    override fun initData() {
        myToolBar.setRightText(R.string.skip)
            .setOnRightClickListener(DeviceInstallGuideClickListener(this,action = defaultIndex))

        doorbell_line
            .setOnClickListener(DeviceInstallGuideClickListener(this,
                action = 1)
            )

        doorbell_battery
            .setOnClickListener(DeviceInstallGuideClickListener(this,
                action = 2)
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a result other than RESULT_OK, does nothing beyond the super
        // call.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            BindJumpUtils.onBindGuideSuccess(this,intent)
        }
    }

    override fun getToolBarTitle(): String {
        return ""
    }


}
