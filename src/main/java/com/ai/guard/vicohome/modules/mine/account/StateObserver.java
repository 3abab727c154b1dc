/*
 * One LiveData observer class is reused for the four state streams of VerificationCodeActivity.
 * The type given at construction picks the static handler that each emitted Pair goes to.
 */
package com.ai.guard.vicohome.modules.mine.account;

import android.util.Pair;

import androidx.lifecycle.Observer;

public final class StateObserver implements Observer {
    public final int type;
    public final VerificationCodeActivity activity;

    public StateObserver(VerificationCodeActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Types 0, 1 and 2 select login, verify and resend handling; any other value, including
        // the 3 used for the forgot-password stream, goes to the error handler.
        switch (this.type) {
            case 0:
                // Every emitted value must be a Pair; any other object fails the cast with
                // ClassCastException.
                VerificationCodeActivity.handleLoginState(this.activity, (Pair) obj);
                return;
            case 1:
                VerificationCodeActivity.onVerifyStateChanged(this.activity, (Pair) obj);
                return;
            case 2:
                VerificationCodeActivity.handleResendState(this.activity, (Pair) obj);
                return;
            default:
                VerificationCodeActivity.handleErrorState(this.activity, (Pair) obj);
                return;
        }
    }
}
