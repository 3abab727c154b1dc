package com.a4x.player.internal;

import android.graphics.Bitmap;

import com.a4x.player.ScreenshotCallback;

import org.webrtc.EglRenderer;

/**
 * Passes rendered frames to a screenshot callback with code 0, then asks for its own removal.
 */
final class MediaPlayerImpl$BitmapFrameListener2 implements EglRenderer.FrameListener {
    final ScreenshotCallback callback;
    final MediaPlayerImpl mediaPlayer;

    MediaPlayerImpl$BitmapFrameListener2(MediaPlayerImpl mediaPlayer, ScreenshotCallback callback) {
        this.mediaPlayer = mediaPlayer;
        this.callback = callback;
    }

    @Override
    public void onFrame(Bitmap bitmap) {
        // Removal is asynchronous, so any frame arriving before the remover runs also reaches the
        // callback.
        this.callback.onSuccess(0, bitmap);
        // Detach this listener on a separate thread after the first delivered frame
        new MediaPlayerImpl$BitmapFrameListener2$FrameListenerRemover(this, this).start();
    }
}
