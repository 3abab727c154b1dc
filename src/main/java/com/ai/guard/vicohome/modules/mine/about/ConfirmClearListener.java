/*
 * Click handler for a confirm button. It dismisses the dialog it was built with, then calls
 * AboutActivity.calculateCacheSize with its stored activity.
 */
package com.ai.guard.vicohome.modules.mine.about;

import android.view.View;

import com.ai.addxbase.view.dialog.CommonCornerDialog;

final class ConfirmClearListener implements View.OnClickListener {
    final AboutActivity activity;
    final CommonCornerDialog dialog;

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        AboutActivity.calculateCacheSize(this.activity);
    }

    ConfirmClearListener(AboutActivity aboutActivity, CommonCornerDialog commonCornerDialog) {
        this.activity = aboutActivity;
        this.dialog = commonCornerDialog;
    }
}
