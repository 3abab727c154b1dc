/*
 * Collects a new phone number or email to bind to the account, as set by two intent extras that
 * start() supplies. Those flags choose the labels, the keyboard type and the length limit. The
 * continue button checks the format, then rejects a value equal to the current user's phone or
 * email, and only then asks AccountViewModel to send a verification code. Typing clears any error
 * and enables continue only while the field has text.
 */
package com.ai.guard.vicohome.modules.mine.account

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import com.belvovia.common.utils.ValidationUtils
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addxbase.AccountManager
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.guard.vicohome.viewmodel.AccountViewModel
import com.mb.eooeies.R
import kotlinx.android.synthetic.main.activity_bind_other_account.*

class BindAccountActivity : BaseToolBarActivity(), TextWatcher {

    // Read from the "is_phone_number" extra; chooses phone or email for the labels, the input type
    // and the validation rule.
    private var isPhoneNumber: Boolean = false
    // Read from the "is_rebind" extra; switches the title and hint to the "new" phone or email
    // strings.
    private var isRebind: Boolean = false
    private lateinit var mViewModel: AccountViewModel
    override fun isConnResultScreen(): Boolean {
        return false
    }

    @SuppressLint("WrongConstant")
    override fun initData() {
        isPhoneNumber = intent.getBooleanExtra("is_phone_number", false)
        isRebind = intent.getBooleanExtra("is_rebind", false)
        mViewModel = ViewModelUtils.get(AccountViewModel::class.java, this)
        // Any value emitted, whatever its content, dismisses the loading dialog; the value itself
        // is not read.
        mViewModel.sendCodeState.observe(this) {
            dismissLoadingDialog()
        }
        if (isPhoneNumber) {
            account_title.text = getString(if (isRebind) R.string.input_phone_number_new else R.string.input_phone_number_simple)
            account_container.hint = getString(if (!isRebind) R.string.input_phone_number_simple else R.string.input_phone_number_new)
            content.text = getString(R.string.input_phone_number_you_bind)
            account.inputType = InputType.TYPE_CLASS_NUMBER
            // The numeric keyboard and an 11-character cap apply only in phone mode.
            account.filters = arrayOf(InputFilter.LengthFilter(11))
        } else {
            account_title.text = getString(if (isRebind) R.string.input_email_new else R.string.email)
            account_container.hint = getString(if (!isRebind) R.string.email else R.string.input_email_new)
            content.text = getString(R.string.input_email_send)
            account.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        account.addTextChangedListener(this)
        tv_continue.setOnClickListener {
            val mAccount = account.text.toString().trim()
            // && binds tighter than ||, so this reads as (phone mode and invalid phone) or (email
            // mode and invalid email). For example, in email mode with "a@b", only checkEmail
            // decides.
            if (isPhoneNumber && !ValidationUtils.checkPhoneNumber(mAccount) || !isPhoneNumber && !ValidationUtils.checkEmail(mAccount)) {
                val tipRes: Int = if (isPhoneNumber) R.string.phone_number_invalid_tips else R.string.email_invalid_tips
                account_container.error = getString(tipRes)
                return@setOnClickListener
            }
            //与当前账号相同时提示
            AccountManager.getInstance().user?.let {
                // With no logged-in user, the let block is skipped and the code is sent without
                // this check. The comparison is exact string equality on the trimmed input.
                if (isPhoneNumber && mAccount == it.phone) {
                    account_container.error = getString(R.string.same_phone)
                    return@setOnClickListener
                }
                if (!isPhoneNumber && mAccount == it.email) {
                    account_container.error = getString(R.string.same_email)
                    return@setOnClickListener
                }
            }
            //发送验证码
            mViewModel.getVCodeForPhoneEmail(mAccount, this)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        // Any edit clears an error left by the continue click.
        account_container.error = null
        // A field holding only spaces still enables the button; the click handler trims the text
        // before validating it.
        tv_continue.isEnabled = !TextUtils.isEmpty(s.toString())
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_bind_other_account
    }

    // Supplies no toolbar title string; the visible heading comes from account_title, set in
    // initData.
    override fun getToolBarTitle(): Nothing? {
        return null
    }

    companion object {
        /** Runs the continue button's action: validates the typed account and sends the code. */
        @JvmStatic
        fun submitAccount(activity: BindAccountActivity) {
            activity.tv_continue.performClick()
        }

        /**
         * 打开绑定手机号或邮箱页面
         */
        fun start(
                context: Context,
                is_phone_number: Boolean,
                is_rebind: Boolean
        ) {
            // These extra keys must match the ones read in initData, or both flags fall back to
            // false and the screen opens in email, non-rebind mode.
            val intent = Intent(context, BindAccountActivity::class.java)
            intent.putExtra("is_phone_number", is_phone_number)
            intent.putExtra("is_rebind", is_rebind)
            context.startActivity(intent)
        }
    }

}
