package com.ai.guard.vicohome.weiget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.ai.guard.vicohome.notification.DelegatingRunnable;
import com.ai.guard.vicohome.notification.MsgHandler;
import com.ai.guard.vicohome.utils.Utils;
import com.mb.eooeies.R;

/**
 * Shows a single warning dialog at a time.
 * @see #getInstance()
 */
public final class WarningDialogManager {
    /**
     * Package-private so that BindStateAccessor can clear it when the dialog is acknowledged.
     */
    static WarningDialogManager instance;

    public static WarningDialogManager getInstance() {
        if (instance == null) {
            synchronized (WarningDialogManager.class) {
                if (instance == null) {
                    instance = new WarningDialogManager();
                }
            }
        }
        return instance;
    }

    /** The dialog instance. */
    private AlertDialog alertDialog;

    private WarningDialogManager() {
    }

    /**
     * Show warning dialog with specific title and message.
     * @param title The title of warning dialog.
     * @param message The message of warning dialog.
     */
    public static void showWarningDialog(String title, String message) {
        // Nothing is shown when no activity is on top.
        ContextWrapper context = Utils.getTopActivity();
        if (context == null) {
            return;
        }
        // Skip when the top activity blocks bind notifications
        if(context instanceof Activity && MsgHandler.shouldBlockBindNotify((Activity) context)) {
            return;
        }
        // The dialog is shown directly on the main thread. From other threads the work is posted
        // to the main looper with the same arguments.
        if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
            getInstance().show(context, title, message);
        } else {
            // Avoid touching the UI outside main thread
            new Handler(Looper.getMainLooper()).post(new DelegatingRunnable(context, title, message));
        }
    }

    /**
     * Dismiss warning dialog.
     */
    public void dismiss() {
        // Clearing instance as well means the next getInstance call builds a fresh manager.
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
            instance = null;
        }
    }

    public void show(Context context, String title, String message) {
        // Keeps at most one warning on screen: an earlier one is closed before being replaced.
        if(alertDialog != null) {
            alertDialog.dismiss();
        }
        alertDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.got_it, new BindStateAccessor())
                .create();
        alertDialog.show();
        // getButton only returns the button once the dialog has been shown, so this must follow
        // show().
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.theme_color));
    }
}
