/*
 * Asks the user to enter their password again before binding or rebinding an account, and opens
 * BindAccountActivity once the view model confirms it. The activity is its own TextWatcher, so any
 * edit clears the field error and keeps continue enabled only while text is present. Continue
 * first checks the format locally, then calls AccountViewModel.verifyPassword. The result comes
 * back through verifyPasswordState, whose first element chooses an inline error, a toast or
 * navigation. The is_phone_number and is_rebind extras set by start decide the description text
 * and the arguments of the bind launch.
 */
package com.ai.guard.vicohome.modules.mine.account

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.Observer
import app.util.ToastUtils
import com.belvovia.common.utils.ValidationUtils
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.guard.vicohome.viewmodel.AccountViewModel
import com.mb.app.R
import kotlinx.android.synthetic.main.activity_verification_password.*

class VerificationPwdActivity : BaseToolBarActivity(),TextWatcher {

    private lateinit var mViewModel: AccountViewModel

    override fun initData() {
        mViewModel = ViewModelUtils.get(AccountViewModel::class.java, this)
        // Observed with this activity as lifecycle owner, so results reach it only while it is
        // active and stop after it is destroyed.
        mViewModel.verifyPasswordState.observe(this, Observer {
            when (it.first) {
                AccountViewModel.State.WRONG_TEXT_WORD -> {
                    password_container.error = getString(R.string.pwd_error)
                }
                AccountViewModel.State.WRONG_TOAST, AccountViewModel.State.ERROR -> {
                    ToastUtils.showIconShort(R.string.pwd_error)
                }
                AccountViewModel.State.SUCCESS -> {
                    // A phone-number flow passes false to BindAccountActivity.start and any other
                    // flow passes true; is_rebind is passed on unchanged in both cases.
                    val value = intent.getBooleanExtra("is_phone_number", false)
                    if (value) {
                        BindAccountActivity.start(this@VerificationPwdActivity, false, intent.getBooleanExtra("is_rebind", false))
                    } else BindAccountActivity.start(this@VerificationPwdActivity, true, intent.getBooleanExtra("is_rebind", false))
                }
                else -> {}
            }
        })

        tv_continue.setOnClickListener {
            validatePassword()
        }

        if(intent!=null){
            val isRebind: Boolean = intent.getBooleanExtra("is_rebind", false)
            // Rebinding shows the rebind prompt; a missing extra counts as false and shows the
            // plain identity text.
            content.text=getString(if(isRebind) R.string.verify_user_rebind
            else R.string.verify_identity_desc_1)
        }
        password.addTextChangedListener(this)
    }

    override fun getToolBarTitle(): Nothing? {
        return null
    }

    override fun isConnResultScreen(): Boolean {
        return false
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_verification_password
    }

    private fun validatePassword(){
        // Cleared first so an earlier error doesn't stay on screen when the new input passes.
        password_container.error = ""
        // Only passwords that pass the local format check reach the view model; any other input
        // shows the error without a request.
        if (password.text != null && ValidationUtils.checkPassword(password.text.toString())) {
            mViewModel.verifyPassword(password.text.toString())
        } else {
            password_container.error = getString(R.string.pwd_error)
        }
    }

    companion object{
        /** The continue button's action: checks the typed password and verifies it. */
        @JvmStatic
        fun validatePassword(activity: VerificationPwdActivity) = activity.validatePassword()

        fun start(context: Context,isPhoneNumber:Boolean,isRebind:Boolean){
            context.startActivity(Intent(context,VerificationPwdActivity::class.java).also {
                it.putExtra("is_phone_number",isPhoneNumber)
                it.putExtra("is_rebind",isRebind)
            })
        }
    }

    override fun beforeTextChanged(s: CharSequence, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(s: CharSequence, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        // Removes whatever error the observer or validatePassword showed as soon as the user edits
        // the field.
        password_container.error=null
        // No trimming happens here, so a single space is enough to enable continue.
        tv_continue.isEnabled=!TextUtils.isEmpty(s.toString())
    }

}
