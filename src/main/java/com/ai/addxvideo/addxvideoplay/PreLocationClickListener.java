/*
 * Click listener for pre-location entries of the live video view: it holds the view and a
 * PreLocationAdapter, and on click routes to the item-click handler for mode 0 or the action-click
 * handler for any other mode.
 */
package com.ai.addxvideo.addxvideoplay;

import android.view.View;

public final class PreLocationClickListener implements View.OnClickListener {
	public final PreLocationAdapter adapter;

	public final int mode;

	public final LiveAddxVideoView view;

	public PreLocationClickListener(LiveAddxVideoView view, PreLocationAdapter adapter, int mode) {
		this.mode = mode;
		this.view = view;
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View clickedView) {
		int mode = this.mode;
		PreLocationAdapter adapter = this.adapter;
		LiveAddxVideoView view = this.view;
		// The clicked view is not used; the stored view and adapter decide the target.
		switch (mode) {
			case 0:
				LiveAddxVideoView.onPreLocationItemClick(view, adapter);
				return;
			default:
				LiveAddxVideoView.onPreLocationActionClick(view, adapter);
		}
	}
}
