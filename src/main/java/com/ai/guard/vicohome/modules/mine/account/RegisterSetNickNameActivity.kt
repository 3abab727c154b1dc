/*
 * Collects a nickname as the last registration step and submits it with the account, verification
 * code and optional password passed in through the launch intent. Launcher puts these values into
 * extras. initData reads them and finds the views. initListener then wires the continue button and
 * the text watcher, and it needs initData to have run first, because it asserts nickNameInput
 * non-null. A continue click checks the network and a non-blank name, builds a RegisterEntry and
 * hands it to ApiClient.register with a SetNickNameCallback. The screen closes itself when a
 * REGISTER_COMPLETED event arrives on RxBus.
 */
package com.ai.guard.vicohome.modules.mine.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.ai.guard.vicohome.modules.mine.account.ButtonStyle
import app.util.ToastUtils
import camera.control.RateLimiter
import com.belvovia.common.utils.KeyboardUtils
import com.belvovia.common.utils.NetworkUtils
import com.belvovia.common.utils.ValidationUtils
import com.ai.addx.model.request.RegisterEntry
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxnet.ApiClient
import com.base.resmodule.view.CommonEditText
import com.blankj.rxbus.RxBus
import com.mb.app.R

open class RegisterSetNickNameActivity : BaseToolBarActivity() {

    /**
     * Null until initData looks it up; initListener and onClick both dereference it with !!.
     */
    private var nickNameInput:CommonEditText? = null
    /**
     * Holds either a phone number or an email; onClick decides which field of the request gets it.
     */
    private var account:String? = null
    private var verificationCode:String? = null
    private var password:String? = null
    private var continueButton: TextView? = null

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscriber is this activity, so the unregister(this) in onDestroy removes the
        // callback; any event posted under the tag finishes the screen, whatever its payload.
        RxBus.getDefault().subscribe(this, "REGISTER_COMPLETED", object : RxBus.Callback<Any>() {
            override fun onEvent(obj: Any?) {
                finish()
            }
        })
    }

    final override fun initListener() {
        continueButton?.setOnClickListener(this)
        nickNameInput!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Runs on every edit, so the enabled state and its style follow the current text;
                // for example, typing only spaces leaves the button disabled.
                continueButton?.isEnabled = checkInputVerification(s)
                ButtonStyle.setContinueBtn(continueButton)
            }
        })
    }

    final override fun initData() {
        account = intent.getStringExtra("EXTRA_ACCOUNT")
        verificationCode = intent.getStringExtra("EXTRA_VERIFICATION_CODE")
        password = intent.getStringExtra("EXTRA_PASSWORD")
        nickNameInput = findViewById(R.id.text_input_edit_text_register_name)
        continueButton = findViewById(R.id.tv_continue)
    }

    override fun getToolBarTitle(): String? {
        return null
    }

    final override fun isConnResultScreen(): Boolean {
        return true
    }

    final override fun isFullScreenToolBar(): Boolean {
        return true
    }

    final override fun getLayoutId2(): Int {
        return R.layout.activity_register_set_nick_name
    }

    /**
     * Only the continue button is handled here; initListener makes this activity its click
     * listener.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.tv_continue) {
            KeyboardUtils.hideSoftInput(this)
            // The offline check comes before the name check, so with no network an empty name gets
            // the no-network toast instead.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                ToastUtils.showIconShort(R.string.phone_no_net)
                return
            }
            // A name made only of whitespace fails here and shows the empty-username toast without
            // sending a request.
            if (nickNameInput?.text != null && !TextUtils.isEmpty(nickNameInput?.text?.trim())) {
                val entry = RegisterEntry()
                // An account that doesn't pass the phone check is sent as an email, with no
                // further validation.
                if(ValidationUtils.checkPhoneNumber(account)) {
                    entry.phone = account
                }else{
                    entry.email = account
                }
                // Leading and trailing whitespace is stripped from the submitted name.
                entry.name = nickNameInput!!.text.trim()
                entry.code = verificationCode
                entry.supportFreeLicense = true
                // A null or empty password extra leaves the request's password unset, so the
                // request goes out without one.
                if (!TextUtils.isEmpty(password)) {
                    entry.password = password
                }
            ApiClient.getInstance().register(entry, SetNickNameCallback(this@RegisterSetNickNameActivity, context))
            } else {
                ToastUtils.showIconShort(R.string.sign_error_username_empty)
            }
        }
    }

    /**
     * Unregistering pairs with the subscribe in onCreate, so a later event can't call finish on a
     * destroyed activity.
     */
    final override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.fixSoftInputLeaks(this)
        RxBus.getDefault().unregister(this)
    }

    // True only when every given input has text left after trimming control and space characters.
    private fun checkInputVerification(vararg editables: Editable): Boolean {
        // With no arguments the loop never runs and the result is true.
        var allFilled = true
        for (editable in editables) {
            if (editable.toString().trim { it <= ' ' }.isEmpty()) {
                allFilled = false
            }
        }
        return allFilled
    }

    /**
     * The companion is named, so Java callers reach the starter through
     * RegisterSetNickNameActivity.Launcher.
     */
    companion object Launcher {

        fun toRegisterSetNickNameActivity(
            context: Context,
            verifyType: Int,
            account: String?,
            password: String?,
            verificationCode: String?) {

            val intent = Intent(context, RegisterSetNickNameActivity::class.java)
            // Stores the rate limiter's timer for this account and verify type, divided by 1000,
            // under the resend-seconds key.
            intent.putExtra("EXTRA_VERIFICATION_CODE_RESENT_SEC", RateLimiter.getInstance().getTimer(account, verifyType)/1000)
            intent.putExtra("EXTRA_VERIFY_TYPE", verifyType)
            intent.putExtra("EXTRA_ACCOUNT", account)
            intent.putExtra("EXTRA_PASSWORD", password)
            intent.putExtra("EXTRA_VERIFICATION_CODE", verificationCode)
            context.startActivity(intent)
        }
    }
}
