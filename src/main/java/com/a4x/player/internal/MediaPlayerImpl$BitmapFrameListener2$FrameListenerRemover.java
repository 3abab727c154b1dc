package com.a4x.player.internal;

import com.a4x.player.A4xSurfaceRender;

import org.webrtc.EglRenderer;

/**
 * Removes a frame listener from the surface render on its own thread rather than inside the
 * onFrame callback.
 */
final class MediaPlayerImpl$BitmapFrameListener2$FrameListenerRemover extends Thread {
    final EglRenderer.FrameListener frameListener;
    final MediaPlayerImpl$BitmapFrameListener2 owner;

    MediaPlayerImpl$BitmapFrameListener2$FrameListenerRemover(MediaPlayerImpl$BitmapFrameListener2 owner, EglRenderer.FrameListener frameListener) {
        this.owner = owner;
        this.frameListener = frameListener;
    }

    @Override
    public void run() {
        LiveSdkLogger.d("MediaPlayer", "removeFrameListener");
        MediaPlayerImpl player = this.owner.mediaPlayer;
        // If the reference is unset or already cleared, nothing is removed and the listener stays
        // attached.
        if (player.surfaceRenderRef != null && player.surfaceRenderRef.get() != null) {
            ((A4xSurfaceRender) player.surfaceRenderRef.get()).removeFrameListener(this.frameListener);
        }
    }
}
