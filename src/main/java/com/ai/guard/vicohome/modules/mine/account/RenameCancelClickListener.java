package com.ai.guard.vicohome.modules.mine.account;

import android.view.View;

/**
 * "No" of the leave-with-changes dialog: the changes are dropped and the screen closes.
 */
final class RenameCancelClickListener implements View.OnClickListener {
    private final RenameNickNameActivity activity;

    RenameCancelClickListener(RenameNickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
