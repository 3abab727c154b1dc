/*
 * Click handler for the change-password button that submits only when the activity's validation
 * passes; if validation fails, no request is sent.
 */
package com.ai.guard.vicohome.modules.mine.account;

import android.view.View;

final class ChangePasswordClickListener implements View.OnClickListener {
    final ChangePasswordActivity activity;

    @Override
    public void onClick(View view) {
        if (ChangePasswordActivity.validatePasswords(activity)) {
            ChangePasswordActivity.submitPasswordChange(activity);
        }
    }

    ChangePasswordClickListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }
}
