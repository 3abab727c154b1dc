// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by any registry here): told of a player's progress: prepared, completed, failed, and entering or leaving full screen (objects[0] is the title).
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
