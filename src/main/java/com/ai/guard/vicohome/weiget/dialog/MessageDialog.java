/*
 * Holds one shared dialog for the whole process. show() dismisses whatever this instance showed
 * before and builds a fresh AlertDialog with a single OK button that only closes it. dismiss()
 * hides the dialog and always drops the reference.
 */
package com.ai.guard.vicohome.weiget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * Shows one message dialog (title and content) at a time: a new message replaces the one on
 * screen.
 */
public final class MessageDialog {
    private static final MessageDialog INSTANCE = new MessageDialog();

    private Dialog dialog;

    private MessageDialog() {
    }

    public static MessageDialog getInstance() {
        return INSTANCE;
    }

    public void show(Context context, String title, String content) {
        if (context == null) {
            return;
        }
        // For an activity that is finishing, nothing is shown, and the dialog currently on screen
        // is left as it is.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // Dismissing first means at most one dialog shown through this instance is on screen.
        dismiss();
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The reference is cleared even when the OK button already hid the dialog, so the next
        // show starts clean.
        dialog = null;
    }
}
