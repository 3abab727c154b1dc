/*
 * Post-registration screen that offers to add a device or to skip to HomeActivity, and swallows
 * the back key so that one of these actions must be chosen. Skipping and adding another both open
 * HomeActivity, finish this screen and post the REGISTER_COMPLETED string on the default RxBus.
 * RegisterBindCallback opens HomeActivity in a fresh task once a bind succeeds.
 */
package com.ai.guard.vicohome.modules

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.mvvm.BaseActivity
import com.blankj.rxbus.RxBus
import com.mb.eooeies.R
import kotlinx.android.synthetic.main.activity_guide_register.*

class GuideRegisterActivity : BaseActivity() {
    override fun getLayoutId2(): Int = R.layout.activity_guide_register


    override fun initData() {
        jump.setOnClickListener {
            launchActivity(HomeActivity::class.java)
            finish()
            RxBus.getDefault().post("REGISTER_COMPLETED")
        }
        // Unlike the other two buttons, this one leaves the screen open.
        add_device.setOnClickListener { SelectDeviceUtil.toSelectDeviceActivity(this) }
        add_other.setOnClickListener {
            launchActivity(HomeActivity::class.java)
            finish()
            RxBus.getDefault().post("REGISTER_COMPLETED")
        }


    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is swallowed on this screen
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * Register bind callback
     *
     * @param context
     */
    class RegisterBindCallback internal constructor(private val context: GuideRegisterActivity) :
        ADDXBind.BindCallback {


        override fun onBindSccess(sn: String) {
            val homeIntent = Intent(context, HomeActivity::class.java)
            // NEW_TASK with CLEAR_TASK drops every activity in the old task, including this one,
            // so back cannot return here.
            homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(homeIntent)
        }


        /**
         * Start and cancel events are ignored; only a successful bind navigates.
         */
        override fun onBindStart(callBackUrl: String) {

        }

        override fun onBindCancel() {

        }

    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, GuideRegisterActivity::class.java)
            context.startActivity(intent)
        }
    }


}
