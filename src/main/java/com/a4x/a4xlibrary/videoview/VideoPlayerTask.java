/*
 * Runnable that runs one of two VideoPlayer actions, picked by the action code fixed at
 * construction.
 */
package com.a4x.a4xlibrary.videoview;

public final class VideoPlayerTask implements Runnable {
    public final int action;
    public final VideoPlayer player;

    public VideoPlayerTask(VideoPlayer videoPlayer, int i) {
        this.action = i;
        this.player = videoPlayer;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                VideoPlayer videoPlayer = this.player;
                // Action 0 hides the cover only when the player's type is 2. For any other type
                // the task does nothing.
                if (videoPlayer.type == 2) {
                    videoPlayer.setCoverUiInvisiable(videoPlayer.getContext());
                    return;
                }
                return;
            // Every action other than 0 shows the no-network error.
            default:
                VideoPlayer.showNoNetError(this.player);
                return;
        }
    }
}
