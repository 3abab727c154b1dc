/*
 * Lets the user type a name for the device being bound, starting from a configured default, and
 * then moves on to the password screen. A text watcher keeps the name field's error and the Next
 * button in step with whether the field is empty, and onResume checks the button again. Next
 * passes this screen's intent to ActivityClickListener, then forwards a copy of that intent,
 * extras included, to APSetPasswordActivity.
 */
package com.ai.addxbind.devicebind.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.TextView

import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbind.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * @ClassName APSetDeviceNameActivity
 * @Description 设备昵称编辑界面
 */
class APSetDeviceNameActivity : BaseToolBarActivity(),
    com.kanyun.kace.AndroidExtensions by com.kanyun.kace.AndroidExtensionsImpl() {
    companion object {
        /**
         * Sets the target class on the caller's own intent instead of building a new one, so any
         * extras the caller put on it reach this screen.
         */
        fun start(context: Context, intent: Intent) {
            intent.setClass(context, APSetDeviceNameActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun isPaymentFreeScreen() = true

    override fun getToolBarTitle(): String? = null
    override fun getLayoutId2(): Int = R.layout.activity_ap_set_device_name

    @SuppressLint("InflateParams")
    override fun initData() {
        // The watcher is registered before the default name is written below, so setting that text
        // fires it and the default is checked at once.
        findViewById<TextInputEditText>(R.id.et_device_name).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable) {
                // An empty name shows the invalid-name tip, and any other text replaces the tip
                // with an empty error.
                findViewById<TextInputLayout>(R.id.et_device_name_root).error =
                    if (TextUtils.isEmpty(s)) getString(R.string.device_name_invalid_tips) else ""
                updateNextButtonState()
            }

        })
        myToolBar.setLeftShowDrawable(false)
        findViewById<TextView>(R.id.tv_next).setOnClickListener {
            // Saves the name and puts the device's AP extras on this intent, which the password
            // screen requires.
            ActivityClickListener(this, 1).onClick(it)
            // Finishing here means Back from the password screen will not return to this one.
            startActivity(Intent(intent).setClass(this, APSetPasswordActivity::class.java))
            finish()
        }
        val etDeviceNameValue = GlobalSwap.resConfig(R.string.default_device_name).config()
        findViewById<TextView>(R.id.et_device_name).text = etDeviceNameValue
        findViewById<TextInputLayout>(R.id.et_device_name_root).hint = GlobalSwap.resConfig(R.string.device_name).configDevice()
    }

    private fun updateNextButtonState() {
        findViewById<TextView>(R.id.tv_next).isEnabled =
            !TextUtils.isEmpty(findViewById<TextInputEditText>(R.id.et_device_name).text)
    }

    /**
     * Re-evaluates Next each time the screen resumes, in addition to the watcher's updates.
     */
    override fun onResume() {
        super.onResume()
        updateNextButtonState()
    }
}
