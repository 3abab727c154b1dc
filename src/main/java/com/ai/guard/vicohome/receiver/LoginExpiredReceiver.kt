/*
 * Responds to a session-expiry broadcast by tearing down the session. It clears the stored
 * account, unregisters push and releases all live players. When the foreground activity is a
 * BaseActivity, it also shows a re-sign-in dialog that cannot be cancelled. The dialog field keeps
 * one dialog per receiver instance: the button calls dismissDialog, and the dismiss listener
 * clears the field, opens the login screen and finishes the activity. The error code arrives as
 * the "data" int extra, which defaults to 0.
 */
package com.ai.guard.vicohome.receiver

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.push.PushFacade

import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.AccountManager
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.addxbase.view.NotificationDialog
import com.ai.addxvideo.addxvideoplay.addxplayer.LiveManagerInstance
import com.ai.guard.vicohome.utils.JumpUtils
import com.ai.guard.vicohome.utils.Utils
import com.mb.eooeies.R

class LoginExpiredReceiver : BroadcastReceiver() {
    /**
     * Non-null only while a dialog is showing; a second broadcast in that window logs an error
     * instead of stacking another dialog.
     */
    private var dialog: NotificationDialog? = null

    /**
     * The field must be non-null here; this is reached only through the dialog's button, and the
     * dismiss triggers onDialogDismissed, which does the cleanup.
     */
    fun dismissDialog(){
        this.dialog!!.dismiss()
    }

    /**
     * The field is cleared first so that a later expiry can show a fresh dialog; the activity that
     * hosted the dialog is then replaced by the login screen.
     */
    fun onDialogDismissed(activity: Activity) {
        this.dialog = null
        JumpUtils.toLoginAndRegisterActivity(activity)
        activity.finish()
    }

    override fun onReceive(context: Context, intent: Intent) {
        LogUtils.d(TAG, "LoginExpiredReceiver onReceive:" + intent.getIntExtra("data", 0))

        // The top activity is captured before the account is cleared and push is unregistered.
        val topActivity: Activity? = Utils.getTopActivity()
        if (AccountManager.getInstance().getInfo() != null) {
            AccountManager.getInstance().clearInfo()
        }
        // Any other kind of foreground activity, or none, still gets the session torn down but
        // sees no dialog.
        if (topActivity is BaseActivity) {
            showLoginDialog(topActivity, intent.getIntExtra("data", 0))
        }
        PushFacade.unRegisterPush(context)
        LiveManagerInstance.getInstance().releaseAll()
    }

    /**
     * Synchronized so that the null check and assignment of dialog run as one step on this
     * instance.
     */
    @Synchronized
    fun showLoginDialog(activity: Activity?, errorCode: Int) {
        if (dialog == null) {
            LogUtils.d(TAG, "LoginExpiredReceiver should log here type : $errorCode")
            // The activity must be non-null; onReceive only passes a BaseActivity.
            dialog = NotificationDialog(activity!!)
            dialog?.let { mDialog ->
                mDialog.setCancelable(false)
                // -1024: the account was signed in on another device
                val messageId = if (errorCode == -1024) R.string.login_other_device else R.string.login_expired
                mDialog.setTitleText(R.string.resign_in)
                mDialog.setMessage(messageId)
                mDialog.setOnButtonClickedListener { dismissDialog() }
                mDialog.setOnDismissListener { onDialogDismissed(activity) }
                mDialog.show()
            }

        } else {
            LogUtils.e(TAG, "LoginExpiredReceiver should not log error  type : $errorCode")
        }
    }

    companion object {
        private const val TAG: String = "LoginExpiredReceiver"
    }
}
