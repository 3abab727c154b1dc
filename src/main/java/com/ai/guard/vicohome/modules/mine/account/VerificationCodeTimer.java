package com.ai.guard.vicohome.modules.mine.account;

import android.os.CountDownTimer;

import com.mb.eooeies.R;

/**
 * Resend countdown of the verification screen: while it runs, resend is disabled and shows the
 * seconds left; at the end resend is offered again.
 */
final class VerificationCodeTimer extends CountDownTimer {
    private final VerificationCodeActivity activity;

    VerificationCodeTimer(VerificationCodeActivity activity, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.resendDisabled = true;
        activity.resendView.setTextColor(activity.getResources().getColor(R.color.color_999999));
        activity.resendView.setText(activity.getString(R.string.resend_after_tip, (int) Math.ceil(millisUntilFinished / 1000.0)));
    }

    @Override
    public void onFinish() {
        activity.resetResendButton();
    }
}
