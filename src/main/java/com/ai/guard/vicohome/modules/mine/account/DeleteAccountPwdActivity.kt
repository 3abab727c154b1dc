/*
 * Password check that gates account deletion. The continue button is enabled only while the field
 * has text. A click checks the entry locally and then asks AccountViewModel to verify it. The
 * verification state then either marks the field with an error, shows a network toast or opens
 * DeleteAccountConfirmActivity. The activity is its own TextWatcher, and mViewModel is set in
 * initData and shared by the observer, the click step and the state handler.
 */
package com.ai.guard.vicohome.modules.mine.account

import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.Pair
import android.view.View
import android.widget.TextView
import util.ToastUtils
import app.animation.listeners.ActionClickListener
import com.belvovia.common.utils.ValidationUtils
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxsettings.ui.fragment.LiveDataObserver
import com.ai.guard.vicohome.viewmodel.AccountViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import com.kanyun.kace.AndroidExtensionsBase
import com.mb.app.R

class DeleteAccountPwdActivity : BaseToolBarActivity, TextWatcher, Parcelable, AndroidExtensions {


    private lateinit var mViewModel: AccountViewModel

    override fun afterTextChanged(s: Editable?) {
        // Any edit clears an earlier error; for example, typing "a" enables continue and deleting
        // back to empty disables it again.
        findViewByIdCached<TextInputLayout>(this, R.id.text_input_layout_password).error = null
        findViewByIdCached<TextView>(this, R.id.tv_continue).isEnabled = s.toString().isNotEmpty()
    }

    override fun initListener() {
        // Reads mViewModel, so initData must already have assigned it; otherwise the lateinit
        // access throws.
        mViewModel.verifyPasswordState.observe(this, LiveDataObserver(this, 6))
        findViewByIdCached<TextView>(this, R.id.tv_continue).setOnClickListener(ActionClickListener(this, 5))
    }

    override fun initData() {
        mViewModel = ViewModelUtils.get(AccountViewModel::class.java, this)
        val passwordEditText = findViewByIdCached<TextInputEditText>(this, R.id.text_input_edit_text_password)
        // The activity itself is the watcher, so afterTextChanged runs on every edit of this
        // field.
        passwordEditText.addTextChangedListener(this)
    }

    override fun getToolBarTitle(): String? {
        return null
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun getLayoutId2(): Int = R.layout.activity_delete_account_password

    constructor() : super()

    /**
     * Ignores the parcel's contents and builds a new instance, matching writeToParcel, which
     * writes nothing.
     */
    constructor(parcel: Parcel) : this()


    private val extensionsDelegate = AndroidExtensionsImpl()

    // Cached view lookup handled by the extensions helper
    override fun <T : View?> findViewByIdCached(owner: AndroidExtensionsBase, index: Int): T {
        return extensionsDelegate.findViewByIdCached(owner, index)
    }

    companion object CREATOR : Parcelable.Creator<DeleteAccountPwdActivity> {
        override fun createFromParcel(parcel: Parcel): DeleteAccountPwdActivity {
            return DeleteAccountPwdActivity(parcel)
        }

        override fun newArray(size: Int): Array<DeleteAccountPwdActivity?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun DeleteAccountPwdActivity.onVerifyStateChanged(pair: Pair<AccountViewModel.State, String>) {
            when (pair.first) {
                // Both wrong-password states show the same field error instead of a toast; ERROR
                // maps to the no-network toast.
                AccountViewModel.State.WRONG_TEXT_WORD, AccountViewModel.State.WRONG_TOAST -> findViewByIdCached<TextInputLayout>(this, R.id.text_input_layout_password).error = getString(R.string.pwd_error)
                AccountViewModel.State.ERROR -> ToastUtils.showShort(R.string.error_no_net)
                AccountViewModel.State.SUCCESS -> {
                    // The confirm screen opens only when this activity has an intent.
                    if (intent != null) {
                        launchActivity(DeleteAccountConfirmActivity::class.java)
                    }
                }
                else -> {
                }
            }
        }

        @JvmStatic
        fun DeleteAccountPwdActivity.onContinueClick() {
            // Clears the old error before checking, so an entry that passes leaves no stale
            // message.
            findViewByIdCached<TextInputLayout>(this, R.id.text_input_layout_password).error = null
            val password: String? = findViewByIdCached<TextInputEditText>(this, R.id.text_input_edit_text_password).text?.toString()
            // Null text, or text that fails ValidationUtils.checkPassword, shows the error at once
            // and sends no request. Only a password that passes reaches verifyPassword.
            if (password != null && ValidationUtils.checkPassword(password)) {
                mViewModel.verifyPassword(password)
            }
            else {
                findViewByIdCached<TextInputLayout>(this, R.id.text_input_layout_password).error = getString(R.string.pwd_error)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        // Returning 0 means the parcel carries no file descriptors.
        return 0
    }
}
