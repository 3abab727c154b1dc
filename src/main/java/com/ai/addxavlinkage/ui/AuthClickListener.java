/*
 * Routes a click to one of two GoogleAuthActivity actions, chosen by the option fixed when the
 * listener is created, so one class can serve several views.
 */
package com.ai.addxavlinkage.ui;

import android.view.View;

public final class AuthClickListener implements View.OnClickListener {
    // 0 opens the policies, any other value the Google account action
    public final int option;
    public final GoogleAuthActivity activity;

    public AuthClickListener(GoogleAuthActivity googleAuthActivity, int i) {
        this.option = i;
        this.activity = googleAuthActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.option;
        GoogleAuthActivity googleAuthActivity = this.activity;
        // Only 0 is matched explicitly, so any other option, negative or large, opens the Google
        // account.
        switch (i) {
            case 0:
                googleAuthActivity.openPolicies();
                return;
            default:
                googleAuthActivity.openGoogleAccount();
                return;
        }
    }
}
