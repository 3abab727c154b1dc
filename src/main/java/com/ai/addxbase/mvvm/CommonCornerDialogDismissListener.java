/*
 * Click listener that only dismisses the corner dialog it was built with, for buttons whose one
 * job is closing it.
 */
package com.ai.addxbase.mvvm;

import android.view.View;

import com.ai.addxbase.view.dialog.CommonCornerDialog;

final class CommonCornerDialogDismissListener implements View.OnClickListener {

    final CommonCornerDialog dialog;

    CommonCornerDialogDismissListener(CommonCornerDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }

}
