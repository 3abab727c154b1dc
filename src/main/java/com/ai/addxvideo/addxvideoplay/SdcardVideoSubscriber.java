/*
 * Adapts an SD-card playback request to an RxJava OnSubscribe: it captures the video view and a
 * playback entry, and on subscription passes them with the subscriber to the view's load handler
 * for mode 0 or its query handler otherwise.
 */
package com.ai.addxvideo.addxvideoplay;

import com.ai.addx.model.request.SdcardPlaybackEntry;

import rx.Observable;
import rx.Subscriber;

public final class SdcardVideoSubscriber implements Observable.OnSubscribe {
	public final SdcardPlaybackEntry entry;

	public final int mode;

	public final SdcardAddxVideoView view;

	public SdcardVideoSubscriber(SdcardAddxVideoView view, SdcardPlaybackEntry entry, int mode) {
		this.mode = mode;
		this.view = view;
		this.entry = entry;
	}

	@Override
	public final void call(Object subscriber) {
		int mode = this.mode;
		SdcardAddxVideoView view = this.view;
		SdcardPlaybackEntry entry = this.entry;
		switch (mode) {
			case 0:
				// The raw OnSubscribe type delivers the subscriber as Object, so it is cast back
				// to Subscriber.
				SdcardAddxVideoView.loadPlaybackEntry(view, entry, (Subscriber) subscriber);
				return;
			default:
				SdcardAddxVideoView.queryPlaybackEntry(view, entry, (Subscriber) subscriber);
		}
	}
}
