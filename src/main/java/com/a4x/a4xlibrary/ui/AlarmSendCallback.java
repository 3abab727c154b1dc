/*
 * Handles the server reply to a send-alarm request for a BaseLibraryActivity. Every outcome closes
 * the activity's cornerDialog. A negative result code or an error shows the failure toast, and any
 * other result shows the success toast.
 */
package com.a4x.a4xlibrary.ui;

import android.content.Context;

import com.a4x.a4xlibrary.R;
import com.ai.addx.model.response.BaseResponse;
import com.ai.addxnet.ProgressSubscriber;

import util.ToastUtils;

final class AlarmSendCallback extends ProgressSubscriber<BaseResponse> {
	final BaseLibraryActivity activity;
	AlarmSendCallback( BaseLibraryActivity activity, Context context ) {
		super(context,false);
		this.activity = activity;
	}

	@Override public void doOnNext(BaseResponse camMotionEventsResponse ) {
		activity.cornerDialog.dismiss();
		// A result of zero or more counts as success: 0 shows sent_alarm_successfully, and -1
		// shows sent_alarm_failed.
		if ( camMotionEventsResponse .getResult() < 0 ) {
			ToastUtils.showShort( R.string.sent_alarm_failed );
			return;
		}
		ToastUtils.showShort( R.string.sent_alarm_successfully );
	}

	/**
	 * Network failures and timeouts close the dialog after the base handling but add no toast of
	 * their own.
	 */
	@Override public boolean onNetworkException() {
		super.onNetworkException();
		activity.cornerDialog.dismiss();
		return true;
	}

	@Override public boolean onTimeOut() {
		super.onTimeOut();
		activity.cornerDialog.dismiss();
		return true;
	}

	@Override public void doOnError(Throwable e ) {
		super.doOnError( e );
		activity.cornerDialog.dismiss();
		ToastUtils.showShort( R.string.sent_alarm_failed );
	}
}
