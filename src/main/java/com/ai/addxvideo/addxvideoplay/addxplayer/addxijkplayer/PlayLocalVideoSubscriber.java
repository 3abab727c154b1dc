/*
 * Handles the result of a request to play recorded device video for one AddxIjkVideoPlayer, tagged
 * with a request id. Both outcomes update the player's connection state and drop the pending
 * delayed item for that id. An error marks preparation as failed. A response is acted on only if
 * the player is still playing: it either reports a mapped error code or loads the returned URL and
 * restarts playback.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.response.PlayLocalVideoResponse;
import com.ai.addxnet.HttpSubscriber;
import com.ai.addxvideo.addxvideoplay.addxplayer.BaseAddxVideoPlayer;
import com.ai.addxvideo.addxvideoplay.addxplayer.ConnectionState;

final class PlayLocalVideoSubscriber extends HttpSubscriber<PlayLocalVideoResponse> {
    final AddxIjkVideoPlayer player;
    final String requestId;

    @Override
    public void doOnError(Throwable e) {
        // getAndSet is used here as an atomic set; the previous value is ignored.
        this.player.connectionState.getAndSet(ConnectionState.DISCONNECT);
        this.player.removeDelayItemByRequestId(requestId);
        this.player.prepareState = BaseAddxVideoPlayer.PlayingState.ERROR;
    }

    @Override
    public void doOnNext(PlayLocalVideoResponse response) {
        this.player.connectionState.getAndSet(ConnectionState.CONNECTED);
        this.player.removeDelayItemByRequestId(requestId);
        // Responses that arrive after playback has left the PLAYING state are ignored, apart from
        // the state updates above.
        if (this.player.playState == BaseAddxVideoPlayer.PlayingState.PLAYING) {
            // Result -2131 is reported as -40000, and handling stops here.
            if (response.getResult() == -2131) {
                this.player.onError(null, -40000, 0);
                return;
            }
            // Negative results map to player errors; for example, -2002 becomes onError(null,
            // -40001, 0). A negative code not listed reports nothing and does not restart
            // playback.
            if (response.getResult() < 0) {
                if (response.getResult() == -2002) {
                    this.player.onError(null, -40001, 0);
                } else if (response.getResult() == -2112) {
                    this.player.onError(null, -40002, 0);
                } else if (response.getResult() == -2001) {
                    this.player.onError(null, -40003, 0);
                } else if (response.getResult() == -2131) {
                    this.player.onError(null, -40000, 0);
                }
            } else {
                LogUtils.w("AddxVideoIjkPlayer", "----startInternal=-----playSdcardVideo----doOnNext-----" + this.player.playingStartTime + "----" + this.player.playingEndTime + "----" + (this.player.deviceSource == null ? "" : this.player.deviceSource.serialNumber));
                this.player.playUrl = response.getData();
                if (this.player.playUrl.contains("rtmp://")) {
                    this.player.playUrl = this.player.playUrl.replace("rtmp://", "rtmps://");
                }
                // A running playback is stopped before restartPlayback loads the new URL.
                if (this.player.ijkMediaPlayer.isPlaying()) {
                    this.player.ijkMediaPlayer.stop();
                }
                this.player.restartPlayback();
                LogUtils.w("AddxVideoIjkPlayer", "----startInternal=-----playSdcardVideo----doOnNext-----end--" + this.player.playUrl + "----" + (this.player.deviceSource == null ? "" : this.player.deviceSource.serialNumber));
            }
        }
    }

    PlayLocalVideoSubscriber(AddxIjkVideoPlayer player, String requestId) {
        super();
        this.player = player;
        this.requestId = requestId;
    }
}
