package com.ai.guard.vicohome.modules.mine.account;

import android.util.Pair;

import androidx.lifecycle.Observer;

/**
 * Observers of the register screen, by kind: 0 the chosen region, 1 the send-code state, 2 the
 * node URL of the account (known now, so the registration code is requested).
 */
final class RegisterStateObserver implements Observer {
    private final RegisterActivity activity;
    private final int kind;

    RegisterStateObserver(RegisterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                RegisterActivity.onCountryChanged(activity, (Pair) value);
                break;
            case 1:
                RegisterActivity.onStateChanged(activity, (Pair) value);
                break;
            default:
                RegisterActivity.sendRegisterCode(activity);
                break;
        }
    }
}
