/*
 * Click listener that only dismisses the NotificationDialog it holds, so a button can close that
 * dialog without doing anything else.
 */
package com.ai.addxbase.mvvm;

import android.view.View;

import com.ai.addxbase.view.NotificationDialog;

final class NotificationDialogDismissListener implements View.OnClickListener {

    final NotificationDialog dialog;

    NotificationDialogDismissListener(NotificationDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
