package com.a4x.player.internal;

/**
 * Carries the player whose receive-bitrate statistics the once-a-second GetStats timer collects.
 * The first rendered frame hands one to StatsExistCallback, which schedules the timer under the
 * player's liveTimerName unless it already exists.
 */
final class StatsTimerStarter {
    final MediaPlayerImpl player;

    StatsTimerStarter(MediaPlayerImpl player) {
        this.player = player;
    }
}
