// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by any registry here): what a player view asks of the video manager.
package com.shuyu.gsyvideoplayer.video.base;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public interface GSYVideoViewBridge {
    IPlayerManager getPlayer();

    boolean isPlaying();
}
