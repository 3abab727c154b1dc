/*
 * Ties one row of the full-screen broke-voice popup to a BrokeVoiceCallback: it captures the row's
 * index, icon and label with the adapter, and when fired hands them to the adapter's static
 * onBrokeVoiceCallback.
 */
package com.ai.addxvideo.addxvideoplay;

import android.widget.ImageView;
import android.widget.TextView;

public final class BrokeVoiceAdapterCallback implements PlayerEventListener.BrokeVoiceCallback {
	public final LiveFullScreenBrokeVoicePopupWindow.LiveBrokeVoiceAdapter adapter;

	public final ImageView icon;

	/**
	 * This captured index is what identifies the row to the handler.
	 */
	public final int index;

	public final TextView label;

	public BrokeVoiceAdapterCallback(int index, ImageView icon, TextView label, LiveFullScreenBrokeVoicePopupWindow.LiveBrokeVoiceAdapter adapter) {
		this.index = index;
		this.icon = icon;
		this.adapter = adapter;
		this.label = label;
	}

	// The callback's position argument is not used
	@Override
	public final void callback(int position) {
		LiveFullScreenBrokeVoicePopupWindow.LiveBrokeVoiceAdapter.onBrokeVoiceCallback(this.index, this.icon, this.adapter, this.label);
	}
}
