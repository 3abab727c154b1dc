/*
 * Routes a click to one of thirteen numbered actions plus a fallback, choosing by actionType and
 * casting the untyped target to the type that action needs. Because each branch casts before
 * acting, a target that does not match its actionType throws ClassCastException only when the view
 * is clicked, not when the listener is built. Most branches hand the cast target to a method on
 * that type or its companion. The fallback sends the user to this app's system details page
 * through the private openSettings extension.
 */
package app.animation.listeners

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.ai.addxbase.permission.PermissionHelper
import com.ai.addxsettings.imageDisplay.ImageDisplayActivity
import com.ai.guard.vicohome.ShareResultActivity
import com.ai.guard.vicohome.modules.HomeActivity
import com.ai.guard.vicohome.modules.birds.BirdsFragment
import com.ai.guard.vicohome.modules.mine.account.BindAccountActivity
import com.ai.guard.vicohome.modules.mine.account.DeleteAccountPwdActivity
import com.ai.guard.vicohome.modules.mine.account.ForgotPwdActivity
import com.ai.guard.vicohome.modules.mine.account.VerificationPwdActivity
import com.ai.guard.vicohome.modules.mine.appSetting.LanguageSettingActivity
import com.ai.guard.vicohome.receiver.LoginExpiredReceiver
import com.ai.guard.vicohome.utils.Utils
import com.ai.theme.LibraryViewImpl
import com.ai.theme.ThemeDeviceSettingsHolder
import com.google.android.material.datepicker.MaterialDatePicker
import actions.ThemeLibraryBase
import java.util.concurrent.atomic.AtomicBoolean
import zendesk.classic.messaging.MessagingActivity

/**
 * The caller must choose target and actionType together, because nothing checks that they match
 * when the listener is constructed.
 */
class ActionClickListener(
    val target: Any,
    val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                val dialog = target as Dialog
                dialog.dismiss()
            }

            1 -> {
                val activity = target as ShareResultActivity
                ShareResultActivity.defaultValue
                // Calls Utils.finishActivity for ImageDisplayActivity, passing true, and only then
                // finishes the share screen itself.
                Utils.finishActivity(
                    ImageDisplayActivity::class.java,
                    true,
                )
                activity.finish()
            }

            2 -> {
                val activity = target as HomeActivity
                HomeActivity.Companion
                PermissionHelper.toSystemNotificationSettingForResult(activity)
            }

            3 -> {
                val fragment = target as BirdsFragment
                BirdsFragment.DEFAULT_INDEX
                fragment.refreshPage()
            }

            4 -> {
                val activity = target as BindAccountActivity
                BindAccountActivity.submitAccount(activity)
            }

            5 -> {
                val activity = target as DeleteAccountPwdActivity
                with(DeleteAccountPwdActivity) { activity.onContinueClick() }
            }

            6 -> {
                val activity = target as ForgotPwdActivity
                ForgotPwdActivity.openRegionSelector(activity)
            }

            7 -> {
                val activity = target as VerificationPwdActivity
                VerificationPwdActivity.validatePassword(activity)
            }

            8 -> {
                val atomicFlag = target as AtomicBoolean
                LanguageSettingActivity.FIRST_POSITION
                // Only sets the shared flag, so any code holding the same AtomicBoolean instance
                // reads true afterwards, and repeated clicks leave it true.
                atomicFlag.set(true)
            }

            9 -> {
                val receiver = target as LoginExpiredReceiver
                receiver.dismissDialog()
            }

            10 -> {
                val holder = target as ThemeDeviceSettingsHolder
                // The clicked view is passed through unchanged and may be null.
                ThemeDeviceSettingsHolder.dispatchFixedClick(holder, v)
            }

            11 -> {
                val toolbarListener = target as ThemeLibraryBase.ToolbarListener
                LibraryViewImpl.INITIAL_VALUE
                // The !! makes a null view throw NullPointerException here instead of reaching the
                // filter handler.
                toolbarListener.onFilterClick(v!!)
            }

            12 -> {
                // The date picker's own click handler is a hidden member of the Material build the
                // app shipped with; the served Material library has no such member. No caller
                // creates this listener with action 12.
                target as MaterialDatePicker<*>
            }

            else -> {
                // Every actionType outside 0 to 12 lands here, including negative values, so such
                // listeners need a MessagingActivity target.
                val activity = target as MessagingActivity
                MessagingActivity.classLoadMarker
                activity.openSettings()
            }
        }
    }

    /**
     * Casts the receiver to Context and opens the system application details screen for its own
     * package, built as a package URI from packageName with no fragment.
     */
    private fun Any.openSettings() {
        val activityWithContext = this as Context
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", activityWithContext.packageName, null)
        }
        activityWithContext.startActivity(intent)
    }
}
