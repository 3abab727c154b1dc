/*
 * Subscriber that, on each emitted tick, turns the player's relative position into an absolute
 * playing time. It stores that time on the activity and pushes it to the current fragment. The
 * tick's own value is not used.
 */
package com.ai.addxsettings.ui.playback;

import com.belvovia.common.utils.LogUtils;

import subscriber.RxSubscribers;

final class PlaybackTimeObserver extends RxSubscribers.CallbackSubscriber<Long> {
        final PlaybackActivity activity;

        PlaybackTimeObserver(PlaybackActivity activity) {
            this.activity = activity;
        }

        @Override
        public void doOnNext(Long timeStamp) {
            PlaybackActivity activity = this.activity;
            long playPos = activity.playerView.getPlayPosition();
            // The absolute time is the start time plus the position: a start of 1000 and a
            // position of 250 give 1250.
            long absPos = activity.playerView.getPlayingStartTime() + playPos;

            StringBuilder log = new StringBuilder("currentPlayingTime=");
            log.append(absPos);
            log.append(",lastPlayingTime=");
            log.append(activity.pollTime);
            log.append(",currentPosition=");
            log.append(playPos);
            LogUtils.d("currentPlayingTime", log.toString());

            // A negative position is still logged but never stored or forwarded, so pollTime keeps
            // the last non-negative result.
            if (playPos < 0) return;

            activity.pollTime = absPos;
            activity.getCurrentFragment().updateLivePosition(absPos);
        }

        @Override
        public void doOnError(Throwable e) {
            // Errors are only printed. Nothing on the activity is reset.
            e.printStackTrace();
        }
    }
