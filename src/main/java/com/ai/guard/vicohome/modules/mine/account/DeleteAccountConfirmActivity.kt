/*
 * Confirmation screen for deleting an account: it fills the fourth notice with the app name and a
 * tappable link, wires the agreement row, checkbox and continue button to indexed dispatchers, and
 * observes two AccountViewModel streams. The companion extension functions are the deletion steps:
 * show a non-cancelable loading dialog and request push unregistration, move on to deleteAccount
 * once that ends, then close the dialog and possibly toast. They share the lateinit loadingDialog,
 * so the dialog must exist before any result handler runs.
 */
package com.ai.guard.vicohome.modules.mine.account

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.Pair
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import util.ToastUtils
import com.belvovia.common.utils.StringUtils
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxsettings.ui.fragment.CheckChangeListener
import com.ai.guard.vicohome.viewmodel.AccountViewModel
import com.ai.guard.vicohome.weiget.dialog.LoadingDialog
import com.google.android.material.checkbox.MaterialCheckBox
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import com.kanyun.kace.AndroidExtensionsBase
import com.mb.app.R

class DeleteAccountConfirmActivity : BaseToolBarActivity(), AndroidExtensions {


    private lateinit var mViewModel: AccountViewModel

    private lateinit var loadingDialog: LoadingDialog

    companion object {
        /**
         * Flag given to the deleteAccountState observer; the unregisterPushState observer gets 1,
         * so the two streams can be told apart.
         */
        const val DEFAULT_FLAG = 0;


        // Once push is unregistered (or that failed), go on deleting the account
        @JvmStatic
        fun DeleteAccountConfirmActivity.onDeleteStateChanged(pair: Pair<AccountViewModel.State, String>) {
            // Every other state is ignored, so deleteAccount runs only after unregistration
            // reports one of these two outcomes.
            when (pair.first) {
                AccountViewModel.State.ERROR,
                AccountViewModel.State.SUCCESS -> {
                    mViewModel.deleteAccount(context)
                }
                else -> {
                }
            }
        }

        @JvmStatic
        fun DeleteAccountConfirmActivity.showLoadingAndUnregisterPush() {
            // Assigns the dialog that handleStateResult later dismisses; it cannot be cancelled,
            // so the user cannot close it while requests are running.
            loadingDialog = LoadingDialog(context).apply {
                setCancelable(false)
                show()
            }
            mViewModel.unregisterPush(this)
        }

        @JvmStatic
        fun DeleteAccountConfirmActivity.handleStateResult(pair: Pair<AccountViewModel.State, Any?>) {
            // The dialog is dismissed for every state, which needs showLoadingAndUnregisterPush to
            // have run first. Only WRONG_TOAST adds a toast, and it takes its text from the pair's
            // second value.
            loadingDialog.dismiss()
            when (pair.first) {
                AccountViewModel.State.WRONG_TOAST -> ToastUtils.showShort(pair.second as String?)
                else -> {
                }
            }
        }
    }


    override fun initData() {
        mViewModel = ViewModelUtils.get(AccountViewModel::class.java, this)
        mViewModel.deleteAccountState.observe(this, DeleteAccountStateObserver(this, DEFAULT_FLAG))
        mViewModel.unregisterPushState.observe(this, DeleteAccountStateObserver(this, 1))

        val notice4 = findViewByIdCached<TextView>(this, R.id.delete_notice_title_4)
        val content4 = findViewByIdCached<TextView>(this, R.id.delete_notice_content_4)
        notice4.text = getString(R.string.delete_notice_title_4, getString(R.string.app_name))
        // Without LinkMovementMethod the clickable span set below would not get taps; the
        // transparent highlight keeps a tapped link from getting a coloured background.
        findViewByIdCached<TextView>(this, R.id.delete_notice_content_4).movementMethod = LinkMovementMethod.getInstance()
        findViewByIdCached<TextView>(this, R.id.delete_notice_content_4).highlightColor = Color.TRANSPARENT

        // Passes the formatted notice, the link text to mark inside it, the theme colour and a
        // ClickDispatcher with index 2.
        content4.text = StringUtils.getSingleSpan(getString(R.string.delete_notice_content_4_ios, getString(R.string.app_name)), getString(R.string.delete_notice_content_4_ios_link), resources.getColor(R.color.theme_color), ClickDispatcher(this, 2))




        // The row, the continue button and the link use ClickDispatcher indexes 0, 1 and 2. The
        // checkbox uses CheckChangeListener index 3.
        findViewByIdCached<LinearLayout>(this, R.id.ll_agreement).setOnClickListener(ClickDispatcher(this, 0))

        findViewByIdCached<MaterialCheckBox>(this, R.id.cb_agreement).setOnCheckedChangeListener(CheckChangeListener(this, 3))

        findViewByIdCached<TextView>(this, R.id.tv_continue).setOnClickListener(ClickDispatcher(this, 1))
    }

    override fun getLayoutId2() = R.layout.activity_delete_account_confirm

    override fun getToolBarTitle(): String {
        return getString(R.string.delete_account)
    }

    /**
     * One delegate per activity instance, so the view cache is never shared between instances.
     */
    private val extensionsDelegate = AndroidExtensionsImpl()

    // Cached view lookup handled by the extensions helper
    override fun <T : View?> findViewByIdCached(owner: AndroidExtensionsBase, index: Int): T {
        return extensionsDelegate.findViewByIdCached(owner, index)
    }
}
