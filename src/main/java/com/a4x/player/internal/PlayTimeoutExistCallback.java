/*
 * Callback for a timer existence check that arms the 40-second play timeout under the player's
 * playTimeoutTag when no timer with that tag is registered.
 */
package com.a4x.player.internal;

import java.util.concurrent.TimeUnit;

/**
 * Schedules the play timeout task unless the timer already exists.
 */
final class PlayTimeoutExistCallback implements TimerManager.ExistCallback {

    final MediaPlayerImpl mediaPlayerImpl;
    PlayTimeoutExistCallback(MediaPlayerImpl l) {
        mediaPlayerImpl = l;
    }

    @Override
    public void onExist(boolean exist) {
        // An existing timer is left as it is rather than rescheduled, so its countdown is not
        // restarted.
        if (exist) {
            LiveSdkLogger.i("MediaPlayer", "PlayTimeout Timer have exist");
            return;
        }
        TimerManager.instance().schedule(mediaPlayerImpl.playTimeoutTag, new PlayTimeoutTask(this), 40, TimeUnit.SECONDS);
    }
}
