/*
 * Thread that removes a frame listener from the render view of the player held by the given
 * BitmapFrameListener. BitmapFrameListener passes itself as both arguments, so it removes itself.
 */
package com.a4x.player.internal;

import org.webrtc.EglRenderer;

/**
 * Detaches a frame listener from the player's render view on its own thread.
 */
final class RemoveFrameListenerThread extends Thread {
    final EglRenderer.FrameListener listener;
    final BitmapFrameListener bitmapFrameListener;

    RemoveFrameListenerThread(BitmapFrameListener l, EglRenderer.FrameListener listen) {
        bitmapFrameListener = l;
        listener = listen;
    }

    @Override
    public void run() {
        LiveSdkLogger.d("MediaPlayer", "removeFrameListener");
        // Nothing happens when the player has no view reference or its view has been released.
        if (bitmapFrameListener.mediaPlayerImpl.renderViewRef != null && bitmapFrameListener.mediaPlayerImpl.renderViewRef.get() != null) {
            bitmapFrameListener.mediaPlayerImpl.renderViewRef.get().removeFrameListener(listener);
        }
    }
}
