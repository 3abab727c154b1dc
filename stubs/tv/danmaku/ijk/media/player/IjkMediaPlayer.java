// Stand-in for tv.danmaku.ijk.media:ijkplayer (not served by any registry here): a player with no decoder: it keeps its options and state, "prepares" any data source on the main thread (starting at once when the option start-on-prepared is set), and counts the position in time while playing; no picture or sound comes out, and no video size is reported.
package tv.danmaku.ijk.media.player;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.util.HashMap;
import java.util.Map;

public class IjkMediaPlayer implements IMediaPlayer {

    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;

    public static final int SDL_FCC_RV32 = 0x32335652;

    public interface OnNativeInvokeListener {
        boolean onNativeInvoke(int what, Bundle args);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> options = new HashMap<>();
    private OnPreparedListener onPreparedListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnErrorListener onErrorListener;
    private OnDownloadSpeedUpdateListener onDownloadSpeedUpdateListener;
    private OnNativeInvokeListener onNativeInvokeListener;
    private IVideoFrameCallback videoFrameCallback;
    private Surface surface;
    private String dataSource;
    private boolean prepared;
    private boolean playing;
    private long positionMs;
    private long playingSinceMs;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private int audioStreamType;
    private boolean videoProcessEnabled;
    private String recordPath;
    private boolean released;

    public IjkMediaPlayer() {
    }

    /**
     * The option is only kept in a map under its category and name, and the only one ever read
     * back is the player option start-on-prepared; the real player hands each option to its native
     * core.
     */
    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, value);
    }

    public void setOption(int category, String name, String value) {
        options.put(category + ":" + name, value);
    }

    public void setAudioStreamType(int streamType) {
        audioStreamType = streamType;
    }

    /**
     * Volume here, like the surface below, is only stored and changes nothing, since no sound or
     * picture is made; the real player passes both on to its native output.
     */
    public void setVolume(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnDownloadSpeedUpdateListener(OnDownloadSpeedUpdateListener listener) {
        onDownloadSpeedUpdateListener = listener;
    }

    public void setOnNativeInvokeListener(OnNativeInvokeListener listener) {
        onNativeInvokeListener = listener;
    }

    public void setDataSource(String path) throws java.io.IOException {
        if (released) {
            throw new IllegalStateException("player released");
        }
        dataSource = path;
    }

    /** Prepares on the main thread; without a data source it reports an error instead. */
    public void prepareAsync() {
        if (released) {
            throw new IllegalStateException("player released");
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (released) {
                    return;
                }
                if (dataSource == null || dataSource.isEmpty()) {
                    if (onErrorListener != null) {
                        onErrorListener.onError(IjkMediaPlayer.this, MEDIA_ERROR_UNKNOWN, 0);
                    }
                    return;
                }
                prepared = true;
                positionMs = 0;
                Object autoStart = options.get(OPT_CATEGORY_PLAYER + ":start-on-prepared");
                if (autoStart instanceof Long && (Long) autoStart != 0) {
                    start();
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(IjkMediaPlayer.this);
                }
            }
        });
    }

    public void start() {
        if (prepared && !playing) {
            playing = true;
            playingSinceMs = SystemClock.elapsedRealtime();
        }
    }

    public void pause() {
        if (playing) {
            positionMs = getCurrentPosition();
            playing = false;
        }
    }

    public void stop() {
        pause();
        prepared = false;
    }

    public void reset() {
        stop();
        dataSource = null;
        positionMs = 0;
    }

    public void release() {
        reset();
        released = true;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * While playing, the position grows with elapsed real time for as long as play goes on, with
     * no duration to stop at, because no media is ever read. For example, a start at position 0
     * followed by 5000 ms of play gives 5000.
     */
    public long getCurrentPosition() {
        return playing ? positionMs + SystemClock.elapsedRealtime() - playingSinceMs : positionMs;
    }

    public void seekTo(long msec) {
        positionMs = Math.max(0, msec);
        playingSinceMs = SystemClock.elapsedRealtime();
        if (onSeekCompleteListener != null) {
            final OnSeekCompleteListener listener = onSeekCompleteListener;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSeekComplete(IjkMediaPlayer.this);
                }
            });
        }
    }

    /** Starts recording what plays to a file (nothing plays here, so nothing is written). */
    public void startRecordJ(String path) {
        recordPath = path;
    }

    public void stopRecordJ() {
        recordPath = null;
    }

    /** Turns the frame processing on or off; processed frames go to the frame callback. */
    public void setVideoProcessEnable(boolean enable) {
        videoProcessEnabled = enable;
    }

    public void setOnVideoFrameCallback(IVideoFrameCallback callback) {
        videoFrameCallback = callback;
    }

    /** Hands a processed frame back to the player to show (nothing is shown here). */
    public void putVideoFrame(int width, int height, byte[] frame) {
    }
}
