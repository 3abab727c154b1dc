/*
 * A deferred play task: it captures a start time and a video view, and when run forwards both to
 * one of two static play handlers chosen by mode.
 */
package com.ai.addxvideo.addxvideoplay;

public final class PlayRunnable implements Runnable {
	public final int mode;

	public final long startTime;

	public final AddxBaseVideoView videoView;

	public PlayRunnable(long startTime, AddxBaseVideoView videoView, int mode) {
		this.mode = mode;
		this.startTime = startTime;
		this.videoView = videoView;
	}

	// mode 0 targets the base view, any other mode the sdcard view
	@Override
	public final void run() {
		int mode = this.mode;
		AddxBaseVideoView videoView = this.videoView;
		long startTime = this.startTime;
		switch (mode) {
			case 0:
				AddxBaseVideoView.runPostedPlayTask(startTime, videoView);
				return;
			default:
				// The cast requires any non-zero mode to be built with an SdcardAddxVideoView;
				// otherwise run throws ClassCastException.
				SdcardAddxVideoView.runPostedPlaybackTask(startTime, (SdcardAddxVideoView) videoView);
		}
	}
}
