package com.ai.guard.vicohome.modules.mine.account;

import android.view.View;

import com.ai.addxbase.view.dialog.CommonCornerDialog;

/**
 * "Yes" of the leave-with-changes dialog: saves the name; the dialog closes when the save answers.
 */
final class RenameConfirmClickListener implements View.OnClickListener {
    private final RenameNickNameActivity activity;
    private final CommonCornerDialog dialog;

    RenameConfirmClickListener(RenameNickNameActivity activity, CommonCornerDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        RenameNickNameActivity.saveNickName(activity, dialog);
    }
}
