/*
 * Hands one rendered frame from the WebRTC EGL renderer to a screenshot callback, then starts a
 * separate thread that detaches this listener from the player's render view, so it handles a
 * single frame.
 */
package com.a4x.player.internal;

import android.graphics.Bitmap;

import com.a4x.player.ScreenshotCallback;

import org.webrtc.EglRenderer;

/**
 * Delivers a single rendered frame to the callback, then removes itself.
 */
final class BitmapFrameListener implements EglRenderer.FrameListener {

    final ScreenshotCallback callback;
    final MediaPlayerImpl mediaPlayerImpl;
    BitmapFrameListener(MediaPlayerImpl l, ScreenshotCallback callbackParam) {
        mediaPlayerImpl = l;
        callback = callbackParam;
    }

    @Override
    public void onFrame(Bitmap bitmap) {
        // Without a callback the frame is dropped, but the listener is still removed; on success
        // the callback always receives 0 as its first argument.
        if (callback != null) {
            callback.onSuccess(0, bitmap);
        }
        RemoveFrameListenerThread removeFrameListenerThread = new RemoveFrameListenerThread(this, this);
        removeFrameListenerThread.start();
    }
}
