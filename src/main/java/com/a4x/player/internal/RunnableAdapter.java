/*
 * Runs initSignalConnection on the MediaPlayerImpl given at construction, wherever a Runnable is
 * accepted.
 */
package com.a4x.player.internal;

final class RunnableAdapter implements Runnable {
    final MediaPlayerImpl target;

    RunnableAdapter(MediaPlayerImpl mediaPlayerImpl) {
        this.target = mediaPlayerImpl;
    }

    @Override
    public void run() {
        this.target.initSignalConnection();
    }
}
