/*
 * One Observer implementation serves many screens. Each instance pairs a target object with an
 * integer code, and every emitted value is cast to the shape that code expects, then either
 * forwarded to the target's handler or handled inline (codes 4, 7 and 8). The code fixed at
 * construction must match both the target's class and the values the observed LiveData emits, or
 * the first change fails with a ClassCastException. Code 10 calls a generic one-argument invoker,
 * and any code not listed sets an attachment count on an InputBox.
 */
package com.ai.addxsettings.ui.fragment

import android.util.Pair
import androidx.lifecycle.Observer
import app.functions.Invoker1
import util.ToastUtils
import com.ai.addx.model.response.GetLastAppResponse
import com.ai.addx.model.SleepPlanResponse
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxsettings.viewmodel.DeviceConfigViewModel
import com.ai.feedbackui.ui.ScanQrCodeActivity
import com.ai.guard.vicohome.modules.home.selectCountry.SelectRegionActivity
import com.ai.guard.vicohome.modules.mine.account.BindAccountActivity
import com.ai.guard.vicohome.modules.mine.account.ChangePasswordActivity
import com.ai.guard.vicohome.modules.mine.account.DeleteAccountPwdActivity
import com.ai.guard.vicohome.modules.mine.account.LoginAndRegisterActivity
import com.ai.guard.vicohome.modules.mine.account.LoginCancelListener
import com.ai.guard.vicohome.modules.mine.account.VerificationCodeActivity
import com.ai.guard.vicohome.modules.mine.account.VerificationPwdActivity
import com.ai.guard.vicohome.modules.mine.device.list.DeviceManagerFragment
import com.ai.guard.vicohome.utils.AppRegionUtils
import com.ai.guard.vicohome.viewmodel.AccountViewModel
import com.ai.guard.vicohome.weiget.dialog.AppUpdateDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mb.eooeies.R
import zendesk.classic.messaging.ui.InputBox

// Shared observer that routes each value to the handler selected by [type].
class LiveDataObserver(
    private val target: Any,
    private val type: Int
) : Observer<Any?> {

    /**
     * Casts to generic Pair types check only the Pair class at runtime, so a wrong element type
     * shows up later inside the handler rather than here.
     */
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> (target as SleepEditTimeFragment).handleTimeResult(value as Pair<RxViewModel.State, DeviceConfigViewModel.SleepPlanEditMode>)
            1 -> (target as SleepTimeSettingFragment).handleResult(value as Pair<RxViewModel.State, List<SleepPlanResponse.DataBean?>?>)
            2 -> (target as ScanQrCodeActivity).handleScanResult(value as List<zendesk.support.Request>?)
            3 -> SelectRegionActivity.onCountryListChanged(target as SelectRegionActivity, value as Pair<*, *>)
            4 -> {
                val activity = target as BindAccountActivity
                val pair = value as Pair<*, *>
                // The state is cast as nullable, so a null first element reaches the else branch
                // and shows the network-error toast.
                val first = pair.first as AccountViewModel.State?
                when (first) {
                    // Both wrong-text states show pair.second as the error under the account
                    // field, so that element must be a CharSequence or null.
                    AccountViewModel.State.WRONG_TEXT_ACCOUNT, AccountViewModel.State.WRONG_TEXT_WORD -> activity.findViewById<TextInputLayout>(R.id.account_container).error = pair.second as CharSequence?
                    AccountViewModel.State.WRONG_TOAST -> ToastUtils.showShort(pair.second as String?)
                    AccountViewModel.State.ERROR -> ToastUtils.showShort(R.string.error_no_net)
                    AccountViewModel.State.WRONG_DIALOG -> activity.findViewById<TextInputLayout>(R.id.account_container).error = activity.getString(R.string.account_had_been_bind)
                    // The trimmed text of the account field goes to the verification-code screen
                    // together with mode 3.
                    AccountViewModel.State.SUCCESS -> VerificationCodeActivity.toVerificationCodeActivity(
                        activity, 3, activity.findViewById<TextInputEditText>(R.id.account).text.toString().trim())
                    else -> ToastUtils.showShort(R.string.error_no_net)
                }
            }
            5 -> ChangePasswordActivity.onStateChanged(target as ChangePasswordActivity, value as Pair<*, *>)
            // The with block brings the companion object of DeleteAccountPwdActivity into scope,
            // which is what makes onVerifyStateChanged callable on the activity here.
            6 -> with(DeleteAccountPwdActivity) { (target as DeleteAccountPwdActivity).onVerifyStateChanged(value as Pair<AccountViewModel.State, String>) }
            7 -> {
                val activity = target as LoginAndRegisterActivity
                val pair = value as Pair<*, *>
                val first = pair.first as RxViewModel.State?
                val second = pair.second as GetLastAppResponse?
                if (first == RxViewModel.State.SUCCESS) {
                    // A SUCCESS state must carry a non-null response, because its data is read
                    // without a null check. Every other state is ignored.
                    val info = second!!.data
                    // For example, with a local version code of 120, an apkId of 125 shows the
                    // update dialog, while 120 or lower shows nothing.
                    if (info != null && AppRegionUtils.getAppVersionCode() < info.apkId) {
                        AppUpdateDialog.showAppUpdateDialog(activity, info, LoginCancelListener())
                    }
                }
            }
            8 -> {
                val activity = target as VerificationPwdActivity
                val pair = value as Pair<*, *>
                val first = pair.first as AccountViewModel.State?
                when (first) {
                    // Both wrong-password states show the same fixed message and ignore
                    // pair.second.
                    AccountViewModel.State.WRONG_TEXT_WORD, AccountViewModel.State.WRONG_TOAST -> activity.findViewById<TextInputLayout>(R.id.password_container).error = activity.getString(R.string.pwd_error)
                    AccountViewModel.State.ERROR -> ToastUtils.showShort(R.string.error_no_net)
                    // Both flags are read from the launching intent, default to false, and are
                    // passed on to the bind screen. States not listed do nothing, unlike code 4.
                    AccountViewModel.State.SUCCESS -> if (activity.intent != null) {
                        BindAccountActivity.start(
                            activity,
                            activity.intent.getBooleanExtra("is_phone_number", false),
                            activity.intent.getBooleanExtra("is_rebind", false)
                        )
                    }
                    else -> {}
                }
            }
            9 -> DeviceManagerFragment.handleListResult(target as DeviceManagerFragment, value as Pair<*, *>)
            // The value is passed unchanged to the invoker, so the target must implement Invoker1.
            10 -> (target as Invoker1<Any?, *>).invoke(value)
            else -> (target as InputBox).setAttachmentsCount(value as Int)
        }
    }
}
