// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by any registry here): the one video manager: it holds the ijk player engine (which has no decoder here) and the view that plays, and knows which activity shows a player full screen.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class GSYVideoManager implements GSYVideoViewBridge, IPlayerManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private IjkMediaPlayer mediaPlayer;
    private GSYBaseVideoPlayer listener;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    @Override
    public IPlayerManager getPlayer() {
        return this;
    }

    @Override
    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /** A new engine for the url, telling the view as it prepares or fails. */
    public IjkMediaPlayer prepare(String url, GSYBaseVideoPlayer view) {
        releaseMediaPlayer();
        listener = view;
        mediaPlayer = new IjkMediaPlayer();
        mediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                if (listener != null && mp == mediaPlayer) {
                    listener.onPrepared();
                }
            }
        });
        mediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                if (listener != null && mp == mediaPlayer) {
                    listener.onError(what, extra);
                }
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(url);
        } catch (java.io.IOException e) {
            if (listener != null) listener.onError(-1004, 0);
            return mediaPlayer;
        }
        mediaPlayer.prepareAsync();
        return mediaPlayer;
    }

    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    IjkMediaPlayer currentEngine() {
        return mediaPlayer;
    }

    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        listener = null;
    }

    public static void releaseAllVideos() {
        GSYBaseVideoPlayer view = INSTANCE.listener;
        INSTANCE.releaseMediaPlayer();
        if (view != null) {
            view.onCompletion();
        }
    }

    /** Pauses the view that plays, if it is playing. */
    public static void onPause() {
        if (INSTANCE.listener != null) {
            INSTANCE.listener.onVideoPause();
        }
    }

    /** Resumes the paused view that plays; this engine has no position to seek back to. */
    public static void onResume(boolean seek) {
        if (INSTANCE.listener != null) {
            INSTANCE.listener.onVideoResume();
        }
    }

    /** Whether the activity shows a player full screen. */
    public static boolean isFullState(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content != null && content.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID) != null;
    }

    /** Leaves full screen in the activity, if a player is full screen there. */
    public static boolean backFromWindowFull(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        if (content == null) {
            return false;
        }
        android.view.View full = content.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID);
        if (full instanceof GSYBaseVideoPlayer) {
            ((GSYBaseVideoPlayer) full).onBackFullscreen();
            return true;
        }
        return false;
    }
}
