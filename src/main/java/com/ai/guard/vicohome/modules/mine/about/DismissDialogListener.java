/*
 * Click handler that only dismisses the dialog passed to its constructor and keeps no other state.
 */
package com.ai.guard.vicohome.modules.mine.about;

import android.view.View;

import com.ai.addxbase.view.dialog.CommonCornerDialog;

final class DismissDialogListener implements View.OnClickListener {
    final CommonCornerDialog dialog;

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }

    DismissDialogListener(CommonCornerDialog commonCornerDialog) {
        this.dialog = commonCornerDialog;
    }
}
