/*
 * A posted Runnable with two targets fixed by constructor: the LiveAddxVideoView one sets mode 0,
 * forwarding the view and visible flag to runPostedUpdate; the plain View one sets mode 1, which
 * requests focus and shows the keyboard.
 */
package com.ai.addxvideo.addxvideoplay;

import android.view.View;

import com.google.android.material.internal.ViewUtils;

public final class ViewRunnable implements Runnable {
	public final int mode;

	public final View view;

	public final boolean visible;

	/**
	 * Overload resolution picks this constructor whenever the argument's static type is
	 * LiveAddxVideoView, so the cast in run holds for mode 0.
	 */
	public ViewRunnable(LiveAddxVideoView view, boolean visible) {
		this.mode = 0;
		this.visible = visible;
		this.view = view;
	}

	public ViewRunnable(View view, boolean visible) {
		this.mode = 1;
		this.view = view;
		this.visible = visible;
	}

	// mode 0 targets the live view, any other mode the plain view
	@Override
	public final void run() {
		int mode = this.mode;
		boolean visible = this.visible;
		View view = this.view;
		switch (mode) {
			case 0:
				LiveAddxVideoView.runPostedUpdate((LiveAddxVideoView) view, visible);
				return;
			default:
				ViewUtils.requestFocusAndShowKeyboard(view);
		}
	}
}
