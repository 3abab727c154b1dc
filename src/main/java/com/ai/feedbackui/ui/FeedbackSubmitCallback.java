/*
 * Ends a feedback submission on the submitting screen. Either outcome re-enables the submit view,
 * drops pending main-handler work and closes the loading dialog. Success also shows a toast, sets
 * the result to OK and opens the history screen with the screens above it cleared.
 */
package com.ai.feedbackui.ui;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.ai.addxbase.R;
import com.ai.addxbase.ResultListener;

import app.util.ToastUtils;

final class FeedbackSubmitCallback implements ResultListener<Object> {
    final FeedbackActivity activity;

    FeedbackSubmitCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override public void onSuccess(int code, String message, @Nullable Object result) {
        ToastUtils.showShort(R.string.feedback_submit_success);
        activity.submitView.setEnabled(true);
        // Passing null removes every pending callback and message on that handler.
        activity.baseMainHandler.removeCallbacksAndMessages(null);
        activity.dismissLoadingDialog();
        activity.setResult(Activity.RESULT_OK );
        FeedbackHistoryActivity.toFeedbackHistoryActivity(activity,true );
    }

    @Override public void onError(int code, @Nullable String message) {
        activity.submitView.setEnabled(true);
        activity.baseMainHandler.removeCallbacksAndMessages(null);
        activity.dismissLoadingDialog();
    }
}
