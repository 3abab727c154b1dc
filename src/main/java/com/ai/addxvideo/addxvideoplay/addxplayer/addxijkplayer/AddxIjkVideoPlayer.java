/*
 * Plays a camera's live stream or SD-card recording through an IjkMediaPlayer drawn on an
 * AddxGLSurfaceView, and talks to the server through ApiClient with RxJava. startInternal asks the
 * server for a stream URL or for SD-card playback. applyLiveResponse turns a live reply into
 * playUrl and audioUrl, and restartPlayback resets the player, rebinds the surface and prepares
 * that URL; onPrepared then reports playing and cancels the base class timeout. Request
 * subscriptions are collected in one CompositeSubscription that start, stop and destroy clear. A
 * private worker HandlerThread delays the server-side stop by 25 seconds, so a restart within that
 * window cancels it, and player events reach the base class listener only after addListener has
 * wired them.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer;

import android.app.Application;
import android.graphics.Bitmap;
import android.opengl.GLException;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceView;


import app.live.report.LiveEventManager;

import com.a4x.player.A4xCommonEntity;
import com.a4x.player.PreLocationCallback;
import com.a4x.player.RtcConnection;
import com.a4x.player.ResultCallback;
import com.a4x.player.ScreenshotCallback;
import com.a4x.player.StationParams;
import com.a4x.player.VideoSliceCallback;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.NetworkUtils;
import com.belvovia.common.utils.ThreadPools;
import com.belvovia.common.utils.ViewModelUtils;
import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.request.LiveResolutionEntry;
import com.ai.addx.model.request.PlayLocalVideoEntry;
import com.ai.addx.model.request.SdcardPlaybackEntry;
import com.ai.addx.model.request.SerialNoEntry;
import com.ai.addx.model.request.SingleConfigUpdateEntry;
import com.ai.addx.model.response.BaseResponse;
import com.ai.addx.model.response.ChangeLiveResolutionResponse;
import com.ai.addx.model.response.DataBaseResponse;
import com.ai.addx.model.response.LiveResponse;
import com.ai.addxbase.AccountManager;
import com.ai.addxbase.VideoSharePreManager;
import com.ai.addxbase.mvvm.DeviceViewModel;
import com.ai.addxnet.ApiClient;
import com.ai.addxvideo.addxvideoplay.AudioRouteHelper;
import com.ai.addxvideo.addxvideoplay.BaseLiveHelper;
import com.ai.addxvideo.addxvideoplay.addxplayer.BaseAddxVideoPlayer;
import com.ai.addxvideo.addxvideoplay.addxplayer.ConnectionState;
import com.ai.addxvideo.addxvideoplay.addxplayer.PlayerListener;
import com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer.voiceTalk.TransferProtocol;
import com.blankj.rxbus.RxBus;

import subscriber.CallbackSubscriber;

import voicetalk.EmptyAction;

import voicetalk.VoicePusher;

import java.io.IOException;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.microedition.khronos.opengles.GL10;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class AddxIjkVideoPlayer extends BaseAddxVideoPlayer implements IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnDownloadSpeedUpdateListener {
    /**
     * Releases the wrapped IjkMediaPlayer directly; unlike destroyLive it does not clear
     * subscriptions, quit the worker thread or run the base class teardown.
     */
    public static void releaseIjkPlayer(AddxIjkVideoPlayer music) {
        IjkMediaPlayer ijkMediaPlayer = music.ijkMediaPlayer;
        ijkMediaPlayer.release();
    }
    private AddxGLSurfaceView surfaceView;
    /**
     * Created once in the constructor and never reassigned in this class: between streams it is
     * reset rather than recreated, and it is released by destroyLive or releaseIjkPlayer.
     */
    IjkMediaPlayer ijkMediaPlayer;
    /**
     * Starts as RTMP and nothing in this class assigns it otherwise, so applyLiveResponse takes
     * its RTMP branch.
     */
    private TransferProtocol transferProtocol = TransferProtocol.RTMP;
    /**
     * Set by applyLiveResponse and handed to setDataSource by restartPlayback; an empty value
     * makes restartPlayback skip preparing.
     */
    protected String playUrl;
    /**
     * Server session id from the last successful live reply, reset to empty on failure; here it
     * only appears in the RxBus log posts.
     */
    private String liveId;
    private String liveStartType = "";
    /**
     * Talk-back URL from the live reply; speakEnable can build its VoicePusher only once this is
     * non-empty.
     */
    protected String audioUrl;
    /**
     * Started by init, which the constructor calls; its handler only runs the delayed server stop
     * posted by stopLive, which startInternal and destroyLive drop.
     */
    HandlerThread workerThread = null;
    Handler workerHandler = null;
    /**
     * Set true in onPrepared and set false only by the delayed stop task, so it stays true for up
     * to 25 seconds after stopLive.
     */
    private AtomicBoolean prepared = new AtomicBoolean(false);
    private VoicePusher voicePusher;

    /**
     * Goes from NEW to CONNECTING when startInternal requests a URL, then to CONNECTED or
     * DISCONNECT from the reply; the delayed stop task also sets DISCONNECT.
     */
    AtomicReference<ConnectionState> connectionState = new AtomicReference<>(ConnectionState.NEW);

    /**
     * The current white-light status poll; setWhiteLight cancels the previous one before starting
     * a new one, and the config update reply cancels it.
     */
    private Subscription whiteLightSubscription;
    /**
     * clear() in startInternal, stopLive and destroyLive unsubscribes every tracked request, so a
     * reply to an earlier request cannot act after those calls.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Becomes true the first time restartPlayback gives the player a URL and never goes back to
     * false, so every later restart resets the player first.
     */
    private boolean dataSourceSet = false;
    // 平台层媒体播放开始与结束时间
    long playingStartTime = 0;
    /**
     * Both bounds are in milliseconds; startInternal divides them by 1000 for the SD-card request,
     * e.g. 90000 becomes 90.
     */
    long playingEndTime = 0;
    /**
     * elapsedRealtime captured at each startInternal; the URL-received and prepared log posts
     * report milliseconds since it.
     */
    private long startTime = 0;
    /**
     * Last path given to startRecord, or BaseLiveHelper's default when that was empty; stopRecord
     * reports it back.
     */
    String recordPath = null;

    /**
     * For SD-card playback these must be set before startInternal, which reads both fields when it
     * builds the request.
     */
    public void setPlayingStartTime(long playingStartTime) {
        this.playingStartTime = playingStartTime;
    }

    public void setPlayingEndTime(long playingEndTime) {
        this.playingEndTime = playingEndTime;
    }

    /**
     * Accepts only an AddxGLSurfaceView (other SurfaceView types fail the cast) and binds its
     * current media surface at once. The listener rebinds the player whenever the view reports a
     * recreated surface; restartPlayback calls this again after each reset, which replaces that
     * listener.
     */
    @Override
    public void setRenderView(SurfaceView view) {
        if (view == null) {
            throw new NullPointerException("AddxVideoIjkPlayer---setDisplay-surfaceView is null");
        }
        this.surfaceView = (AddxGLSurfaceView) view;
        this.surfaceView.setReadySurfaceRecreateListener(new AddxGLSurfaceView.ReadySurfaceListener() {
            @Override
            public void onReadySurfaceCallback(Surface readySurface) {
                DeviceBean deviceBean = AddxIjkVideoPlayer.this.deviceSource;
                LogUtils.w("AddxVideoIjkPlayer", "----AddxVideoIjkPlayer-------onReadySurfaceCallback----" + (deviceBean == null ? "" : deviceBean.serialNumber));
                // Posting to mainHandler runs setSurface on that handler's thread rather than on
                // the thread that delivered the callback.
                AddxIjkVideoPlayer.this.mainHandler.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        AddxIjkVideoPlayer.this.ijkMediaPlayer.setSurface(readySurface);
                    }
                });
            }
        });
        this.ijkMediaPlayer.setSurface(this.surfaceView.getMediaPlayerSurface());
    }

    @Override
    public void init() {
        super.init();
        this.workerThread = new HandlerThread("edle-workerThread");
        this.workerThread.start();
        this.workerHandler = new Handler(this.workerThread.getLooper());
    }

    @Override
    public void addListener(PlayerListener listener) {
        super.addListener(listener);
        this.ijkMediaPlayer.setOnSeekCompleteListener(this);
        this.ijkMediaPlayer.setOnVideoSizeChangedListener(this);
        this.ijkMediaPlayer.setOnPreparedListener(this);
        this.ijkMediaPlayer.setOnErrorListener(this);
        this.ijkMediaPlayer.setOnDownloadSpeedUpdateListener(this);
    }

    @Override // tv.danmaku.ijk.media.player.IMediaPlayer.OnSeekCompleteListener
    public void onSeekComplete(IMediaPlayer mp) {
    }

    @Override // tv.danmaku.ijk.media.player.IMediaPlayer.OnVideoSizeChangedListener
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        if (this.listenerRef != null) {
            String resolution = A4xCommonEntity.VideoResolution.VIDEO_SIZE_AUTO.getValue();
            if (width == 1280 && height == 720) {
                resolution = A4xCommonEntity.VideoResolution.VIDEO_SIZE_1280x720.getValue();
            } else if (width == 1920 && height == 1080) {
                resolution = A4xCommonEntity.VideoResolution.VIDEO_SIZE_1920x1080.getValue();
            }
            this.listenerRef.get().onVideoSizeChanged(this, resolution);
        }
    }

    @Override // tv.danmaku.ijk.media.player.IMediaPlayer.OnPreparedListener
    public void onPrepared(IMediaPlayer mp) {
        RxBus.getDefault().post("直播成功:" + (SystemClock.elapsedRealtime() - this.startTime), "LOG_ADD_INFO");
        this.prepared.getAndSet(true);
        audioEnable(!muted);
        if (this.listenerRef != null && this.playState == BaseAddxVideoPlayer.PlayingState.PLAYING) {
            this.prepareState = BaseAddxVideoPlayer.PlayingState.PLAYING;
            this.listenerRef.get().onPlayerState(10, null);
            Future future = this.timeoutFuture;
            if (future != null) {
                future.cancel(true);
            }
            DeviceBean deviceBean = this.deviceSource;
            LogUtils.w("AddxVideoIjkPlayer", "----onPrepared------------IMediaPlayer------" + this.prepared + "-----" + (deviceBean == null ? "" : deviceBean.serialNumber));
        }
    }

    @Override // tv.danmaku.ijk.media.player.IMediaPlayer.OnErrorListener
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        DeviceBean deviceBean = this.deviceSource;
        LogUtils.w("AddxVideoIjkPlayer", "----AddxVideoIjkPlayer---onError-----------:" + what + "---" + this.playUrl + "----" + (deviceBean == null ? "" : deviceBean.serialNumber));
        if (what == -10001 && this.playState == BaseAddxVideoPlayer.PlayingState.PLAYING) {
            this.mainHandler.postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    AddxIjkVideoPlayer.this.restartPlayback();
                }
            }, 1600L);
            return false;
        }
        callBackOnErrorToViewIfActive(what);
        return false;
    }

    @Override
    public void screenShot(ScreenshotCallback screenshotCallback) {
        AddxGLSurfaceView addxGLSurfaceView = this.surfaceView;
        if (addxGLSurfaceView == null) {
            return;
        }
        addxGLSurfaceView.setScreenSpotListener(new AddxGLSurfaceView.ScreenShotListener() {
            @Override
            public void screenShotCallback(GL10 gl) {
                Bitmap bitmap = null;
                AddxIjkVideoPlayer.this.surfaceView.removeScreenSpotListener();
                int width = AddxIjkVideoPlayer.this.surfaceView.getWidth();
                int height = AddxIjkVideoPlayer.this.surfaceView.getHeight();
                // Two int buffers of width*height each; a 1080x1920 view needs 2,073,600 ints,
                // about 8.3 MB per buffer.
                int[] ints = new int[width * height];
                int[] ints2 = new int[width * height];
                IntBuffer intBufferWrap = IntBuffer.wrap(ints);
                intBufferWrap.position(0);
                try {
                    gl.glReadPixels(0, 0, width, height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, intBufferWrap);
                    // flip rows vertically and swap red/blue channels
                    for (int i = 0; i < height; i++) {
                        int rowStart = i * width;
                        // GL rows start at the bottom, so row i is written to row height-1-i; with
                        // height 720, row 0 lands at row 719.
                        int flippedRowStart = ((height - i) - 1) * width;
                        for (int x = 0; x < width; x++) {
                            int pixel = ints[rowStart + x];
                            // The mask 0xFF00FF00 keeps alpha and green while the other two terms
                            // swap the lowest and third bytes, so a pixel read as 0xAABBGGRR (RGBA
                            // bytes on a little-endian device) becomes 0xAARRGGBB, the ARGB_8888
                            // int layout createBitmap takes.
                            ints2[flippedRowStart + x] = (pixel & (-16711936)) | ((pixel << 16) & 16711680) | ((pixel >> 16) & 255);
                        }
                    }
                } catch (GLException e) {
                    screenshotCallback.onSuccess(0, bitmap);
                    return;
                }
                bitmap = Bitmap.createBitmap(ints2, width, height, Bitmap.Config.ARGB_8888);
                screenshotCallback.onSuccess(0, bitmap);
            }
        });
    }

    @Override
    public void setVolume(float volume) {
        IjkMediaPlayer ijkMediaPlayer = this.ijkMediaPlayer;
        if (ijkMediaPlayer == null) {
            throw new NullPointerException("AddxVideoIjkPlayer----setVolume----ijkMediaPlayer is null");
        }
        ijkMediaPlayer.setVolume(volume, volume);
    }

    @Override
    public void startRecord(String outputPath) {
        this.recordPath = outputPath;
        if (this.ijkMediaPlayer == null) {
            listenerRef.get().onRecordState(1, recordPath);
            throw new NullPointerException("AddxVideoIjkPlayer----setVolume----ijkMediaPlayer is null");
        }
        if (TextUtils.isEmpty(outputPath)) {
            recordPath = BaseLiveHelper.getRecordPath();
        }
        this.ijkMediaPlayer.startRecordJ(recordPath);
        listenerRef.get().onRecordState(0, recordPath);
    }

    @Override
    public void stopRecord() {
        if (this.ijkMediaPlayer == null) {
            listenerRef.get().onRecordState(3, recordPath);
            throw new NullPointerException("AddxVideoIjkPlayer----setVolume----ijkMediaPlayer is null");
        }
        this.ijkMediaPlayer.stopRecordJ();
        listenerRef.get().onRecordState(2, recordPath);
    }

    @Override
    public Boolean isPlaying() {
        if (this.ijkMediaPlayer == null) {
            throw new NullPointerException("AddxVideoIjkPlayer----isPlaying----ijkMediaPlayer is null");
        }
        return this.ijkMediaPlayer.isPlaying();
    }

    @Override
    public Boolean isPreparing() {
        if (this.ijkMediaPlayer == null) {
            throw new NullPointerException("AddxVideoIjkPlayer----isPlaying----ijkMediaPlayer is null");
        }
        return this.ijkMediaPlayer.isPlaying();
    }

    @Override
    public void speakEnable(boolean open) {
        if (this.voicePusher == null && !TextUtils.isEmpty(this.audioUrl) && this.deviceSource != null) {
            LogUtils.e("AddxVideoIjkPlayer", "setMicEnable ->new AddxIjkAudio(mDeviceSnSource, mAudioUrl)");
            this.voicePusher = new VoicePusher(this.deviceSource, this.audioUrl);
        }
        VoicePusher voicePusher = this.voicePusher;
        if (voicePusher != null) {
            if (open) {
                voicePusher.startPush(getMContext());
                this.voicePusher.setOnMicFrameListener(this);
                this.voicePusher.setMicEnable(open);
            } else {
                voicePusher.setMicEnable(open);
                this.voicePusher.stopPush(true);
            }
        }
    }

    @Override
    public void audioEnable(boolean unmute) {
        super.audioEnable(unmute);
        if (!unmute) {
            this.ijkMediaPlayer.setVolume(0.0f, 0.0f);
            AudioRouteHelper.setVoiceMode(getMContext(), 0);
        } else {
            this.ijkMediaPlayer.setVolume(1.0f, 1.0f);
            AudioRouteHelper.setVoiceMode(getMContext(), 3);
        }
    }

    @Override
    public void setAlarm(ResultCallback rc) {
        ApiClient.getInstance().doAlarm(this.deviceSource.serialNumber, new ResultCallbackSubscriber(rc));
    }

    @Override
    public void magicPixEnable(boolean open) {
    }

    @Override
    public void setResolution(final String resolution, final ResultCallback resultCallBack) {
        super.setResolution(resolution, resultCallBack);
        LiveResolutionEntry liveResolutionEntry = new LiveResolutionEntry();
        liveResolutionEntry.setLiveResolution(resolution);
        liveResolutionEntry.setSerialNumber(this.deviceSource.serialNumber);
        Subscription subscriptionSubscribe = ApiClient.getInstance().changeLiveResponse(liveResolutionEntry).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackSubscriber<ChangeLiveResolutionResponse>() {
            @Override
            public void doOnNext(ChangeLiveResolutionResponse response) {
                if (AddxIjkVideoPlayer.this.playState == BaseAddxVideoPlayer.PlayingState.PLAYING && AddxIjkVideoPlayer.this.listenerRef != null) {
                    AddxIjkVideoPlayer.this.listenerRef.get().onVideoSizeChanged(AddxIjkVideoPlayer.this, resolution);
                }
            }

            @Override
            public void doOnError(Throwable e) {
                e.printStackTrace();
            }
        });
        // Tracked so that a later startInternal, stopLive or destroyLive cancels a reply still
        // pending.
        this.subscriptions.add(subscriptionSubscribe);
    }

    @Override
    public void getSDVideoList(long startTime, long endTime, VideoSliceCallback videoSliceCallback) {
        SdcardPlaybackEntry sdcardPlaybackEntry = new SdcardPlaybackEntry(this.deviceSource.serialNumber);
        sdcardPlaybackEntry.setStartTime(startTime);
        sdcardPlaybackEntry.setEndTime(endTime);
        Subscription subscriptionSubscribe =
                com.ai.addxnet.ApiClient.getInstance().retrieveLocalVideo(sdcardPlaybackEntry)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                new SdcardPlaybackSubscriber(videoSliceCallback)
                        );
        subscriptions.add(subscriptionSubscribe);
    }

    @Override
    public void setKeepAlive() {
    }

    @Override
    public void setPtz(Float pan, Float tilt, ResultCallback resultCallback) {
    }

    @Override
    public void setWhiteLight(Boolean open, final ResultCallback fc) {
        Subscription subscriptionSubscribe;
        ArrayList<SingleConfigUpdateEntry.ConfigItem> list = new ArrayList<>();
        SingleConfigUpdateEntry.ConfigItem configItem = new SingleConfigUpdateEntry.ConfigItem();
        configItem.setCode(2);
        configItem.setValue(!open ? 1 : 2);
        list.add(configItem);
        SingleConfigUpdateEntry singleConfigUpdateEntry = new SingleConfigUpdateEntry(this.deviceSource.serialNumber, list);
        Observable<DataBaseResponse> observableQueryWhiteLight = ApiClient.getInstance().queryWhiteLight(new SerialNoEntry(this.deviceSource.serialNumber));
        // CompositeSubscription.remove also unsubscribes, so this stops the poll left by any
        // earlier call.
        this.subscriptions.remove(this.whiteLightSubscription);
        this.whiteLightSubscription =
                Observable.interval(2, 4, TimeUnit.SECONDS).take(10)
                        .flatMap(tick -> observableQueryWhiteLight)
                        .doOnCompleted(new EmptyAction())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                new ResultSuccessSubscriber(fc)
                        );
        this.subscriptions.add(this.whiteLightSubscription);
        subscriptionSubscribe =
                com.ai.addxnet.ApiClient.getInstance().updateDeviceConfigAlone(singleConfigUpdateEntry)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new com.ai.addxnet.HttpSubscriber<DataBaseResponse>() {
                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        fc.onError(-1, "");
                                        AddxIjkVideoPlayer.this.subscriptions.remove(AddxIjkVideoPlayer.this.whiteLightSubscription);
                                    }

                                    @Override
                                    public void doOnNext(DataBaseResponse response) {
                                        if (response.getResult() >= 0) {
                                            fc.onSuccess(0, "");
                                            AddxIjkVideoPlayer.this.subscriptions.remove(AddxIjkVideoPlayer.this.whiteLightSubscription);
                                        }
                                    }
                                }
                        );
        this.subscriptions.add(subscriptionSubscribe);
    }

    @Override
    public void changeVoice(int index) {
    }

    @Override
    public void onMicFrame(byte[] pcm) {
    }

    @Override
    public void autoResolutionSwitchEnable(boolean open) {
    }

    @Override
    public void stopSdcard() {
    }

    @Override
    public void startInternal(final com.ai.addxvideo.addxvideoplay.addxplayer.ResultCallback resultCallBack) {
        startTime = SystemClock.elapsedRealtime();
        super.startInternal(resultCallBack);
        final String requestId = recordRequest("startLive", resultCallBack, false);
        // This cancels a server stop that stopLive scheduled less than 25 s earlier, so a quick
        // restart is not followed by that stop request.
        this.workerHandler.removeCallbacksAndMessages(null);
        if (this.playState != BaseAddxVideoPlayer.PlayingState.PLAYING) {
            return;
        }
        this.connectionState.getAndSet(ConnectionState.CONNECTING);
        this.subscriptions.clear();
        // SD-card playback sends both bounds in seconds, e.g. 90000 ms becomes 90;
        // PlayLocalVideoSubscriber receives this player and the request id.
        if (this.playType == BaseAddxVideoPlayer.PlayType.SD_CARD_PLAY) {
            PlayLocalVideoEntry playLocalVideoEntry = new PlayLocalVideoEntry();
            playLocalVideoEntry.setSerialNumber(this.deviceSource.serialNumber);
            playLocalVideoEntry.setStartTime(playingStartTime / 1000);
            playLocalVideoEntry.setEndTime(playingEndTime / 1000);
            LogUtils.e("AddxVideoIjkPlayer", "startLocalPlay" + playLocalVideoEntry.getStartTime() + "," + playLocalVideoEntry.getEndTime());
            Subscription subscriptionSubscribe =
                    com.ai.addxnet.ApiClient.getInstance().playLocalVideo(playLocalVideoEntry)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    new PlayLocalVideoSubscriber(
                                            this, requestId
                                    )
                            );
            this.subscriptions.add(subscriptionSubscribe);
        } else {
            LiveResolutionEntry liveResolutionEntry = new LiveResolutionEntry();
            liveResolutionEntry.setSerialNumber(this.deviceSource.serialNumber);
            // The requested resolution is the per-device value stored in VideoSharePreManager.
            liveResolutionEntry.setLiveResolution(VideoSharePreManager.getInstance().getLiveRatio(this.deviceSource));
            DeviceBean deviceBean = this.deviceSource;
            LogUtils.w("AddxVideoIjkPlayer", "----startInternal=-----getStartLiveObservable-----" + liveResolutionEntry.getLiveResolution() + "----" + (deviceBean == null ? "" : deviceBean.serialNumber));
            Subscription subscriptionSubscribe2 =
                    ApiClient.getInstance().getStartLiveObservable(liveResolutionEntry)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    new com.ai.addxnet.HttpSubscriber<LiveResponse>() {
                                        @Override
                                        public void doOnError(Throwable e) {
                                            DeviceBean deviceBean = AddxIjkVideoPlayer.this.deviceSource;
                                            LogUtils.w("AddxVideoIjkPlayer", "----startInternal=-----getStartLiveObservable----doOnError-----" + (deviceBean == null ? "" : deviceBean.serialNumber));
                                            AddxIjkVideoPlayer.this.connectionState.getAndSet(ConnectionState.DISCONNECT);
                                            AddxIjkVideoPlayer.this.removeDelayItemByRequestId(requestId);
                                            AddxIjkVideoPlayer.this.liveId = "";
                                            AddxIjkVideoPlayer.this.prepareState = BaseAddxVideoPlayer.PlayingState.ERROR;
                                            if (AddxIjkVideoPlayer.this.playState == BaseAddxVideoPlayer.PlayingState.PLAYING) {
                                                String errMsg;
                                                int errCode;
                                                if (!NetworkUtils.isConnected(AddxIjkVideoPlayer.this.getMContext())) {
                                                    errCode = -20001;
                                                    errMsg = String.format("Failed 网络未连接  error : %s", e.toString());
                                                    AddxIjkVideoPlayer.this.onError(null, -20001, 0);
                                                } else {
                                                    errCode = -111;
                                                    errMsg = String.format("Failed 网络连接但无法访问  error : %s", e.toString());
                                                    AddxIjkVideoPlayer.this.onError(null, errCode, 1);
                                                }
                                                LiveEventManager.getInstance().reportGetLiveUrlStatus(AddxIjkVideoPlayer.this.deviceSource.serialNumber, false, errMsg, "");
                                                HashMap map = new HashMap();
                                                map.put("player_name", "默认直播器");
                                                map.put("live_start_type", AddxIjkVideoPlayer.this.liveStartType);
                                                map.put("property_error_code", String.valueOf(errCode));
                                                map.put("error_msg", e.getMessage());
                                            }
                                        }

                                        @Override
                                        public void doOnNext(LiveResponse response) {
                                            RxBus.getDefault().post("获取直播地址:" + (SystemClock.elapsedRealtime() - AddxIjkVideoPlayer.this.startTime) + ",liveId=" + AddxIjkVideoPlayer.this.liveId, "LOG_ADD_INFO");
                                            AddxIjkVideoPlayer.this.connectionState.getAndSet(ConnectionState.CONNECTED);
                                            AddxIjkVideoPlayer.this.removeDelayItemByRequestId(requestId);
                                            if (AddxIjkVideoPlayer.this.playState == BaseAddxVideoPlayer.PlayingState.PLAYING) {
                                                DeviceBean deviceBean = AddxIjkVideoPlayer.this.deviceSource;
                                                LogUtils.w("AddxVideoIjkPlayer", "----startInternal=-----getStartLiveObservable----doOnNext-----" + (deviceBean == null ? "" : deviceBean.serialNumber));
                                                AddxIjkVideoPlayer.applyLiveResponse(AddxIjkVideoPlayer.this, response);
                                                AddxIjkVideoPlayer.this.restartPlayback();
                                                if (AddxIjkVideoPlayer.this.deviceSource.isSupportSportAuto()) {
                                                    ViewModelUtils.getGlobal((Application) AccountManager.getInstance().getmContext(), DeviceViewModel.class).getUserConfig(AddxIjkVideoPlayer.this.deviceSource.serialNumber);
                                                }
                                                deviceBean = AddxIjkVideoPlayer.this.deviceSource;
                                                LogUtils.w("AddxVideoIjkPlayer", "----startInternal=-----getStartLiveObservable----doOnNext-----end--" + AddxIjkVideoPlayer.this.playUrl + "----" + (deviceBean != null ? deviceBean.serialNumber : ""));
                                            }
                                        }
                                    }
                            );
            this.subscriptions.add(subscriptionSubscribe2);
        }
    }

    @Override
    public void stopLive() {
        this.subscriptions.clear();
        RxBus.getDefault().post("停止直播:liveId=" + this.liveId, "LOG_ADD_INFO");
        if (this.deviceSource == null) {
            DeviceBean deviceBean = this.deviceSource;
            LogUtils.d("AddxVideoIjkPlayer", "--stopplay----------------mDeviceSnSource == null-----" + (deviceBean == null ? "" : deviceBean.serialNumber));
            return;
        }
        if (this.ijkMediaPlayer == null) {
            throw new NullPointerException("AddxVideoIjkPlayer----stop----ijkMediaPlayer is null");
        }
        super.stopLive();
        this.workerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AddxIjkVideoPlayer.this.prepared.getAndSet(false);
                AddxIjkVideoPlayer.this.connectionState.getAndSet(ConnectionState.DISCONNECT);
                if (AddxIjkVideoPlayer.this.deviceSource == null) {
                    return;
                }
                DeviceBean deviceBean = AddxIjkVideoPlayer.this.deviceSource;
                LogUtils.w("AddxVideoIjkPlayer", "----edleHandler-----DISCONNECT--timeout-----" + AddxIjkVideoPlayer.this.playUrl + "----" + (deviceBean == null ? "" : deviceBean.serialNumber));
                final long stopTime = SystemClock.elapsedRealtime();
                // This request is not added to subscriptions; its reply only posts the time it
                // took.
                ApiClient.getInstance().stopLive(new SerialNoEntry(AddxIjkVideoPlayer.this.deviceSource.serialNumber))
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                new com.ai.addxnet.HttpSubscriber<BaseResponse>() {
                                    @Override
                                    public void doOnNext(BaseResponse response) {
                                        RxBus.getDefault().post("停止直播响应:" + (SystemClock.elapsedRealtime() - stopTime) + ",liveId=" + AddxIjkVideoPlayer.this.liveId, "LOG_ADD_INFO");
                                    }
                                }
                        );
            }
        }, 25000L);
        if (this.ijkMediaPlayer.isPlaying()) {
            this.ijkMediaPlayer.pause();
        }
    }

    /**
     * Needs a view and PLAYING state. A player that already had a source is reset first so that
     * setDataSource can be called again; the surface is then rebound and the URL prepared
     * asynchronously. The "start-on-prepared" option set in the constructor starts playback, and
     * onPrepared finishes the start. With an empty playUrl the player is left reset but
     * unprepared, and an IOException is only printed.
     */
    final void restartPlayback() {
        if (this.surfaceView == null || this.playState != BaseAddxVideoPlayer.PlayingState.PLAYING) {
            LogUtils.e("AddxVideoIjkPlayer", "----restart----mSurfaceView == null");
            return;
        }
        if (this.dataSourceSet) {
            this.ijkMediaPlayer.reset();
        }
        setRenderView(this.surfaceView);
        try {
            if (!TextUtils.isEmpty(this.playUrl)) {
                // The flag is set before setDataSource, so even a failed attempt makes the next
                // restart reset first.
                this.dataSourceSet = true;
                this.ijkMediaPlayer.setDataSource(this.playUrl);
                this.ijkMediaPlayer.prepareAsync();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A negative result clears liveId, reports a failed URL and maps server codes to player
     * errors: -2002 to -40001, -2112 to -40002, -2001 to -40003, -101 to -99940, -2131 to -40000,
     * and any other code to -111 with the server code as extra. playUrl then keeps its previous
     * value.
     */
    static void applyLiveResponse(AddxIjkVideoPlayer player, LiveResponse response) {
        int result = response.getResult();
        if (result < 0) {
            player.liveId = "";
            HashMap map = new HashMap();
            map.put("player_name", "默认直播器");
            map.put("live_start_type", player.liveStartType);
            map.put("property_error_code", String.valueOf(response.getResult()));
            map.put("error_msg", String.valueOf(response.getMsg()));
            LiveEventManager.getInstance().reportGetLiveUrlStatus(player.deviceSource.serialNumber, false, response.toString(), "");
            if (result == -2002) {
                player.onError(null, -40001, 0);
            } else if (result == -2112) {
                player.onError(null, -40002, 0);
            } else if (result == -2001) {
                player.onError(null, -40003, 0);
            } else if (result == -101) {
                player.onError(null, -99940, 0);
            } else if (result == -2131) {
                player.onError(null, -40000, 0);
            } else {
                player.onError(null, -111, result);
            }
            DeviceBean deviceBean = player.deviceSource;
            LogUtils.w("AddxVideoIjkPlayer", "----startInternal=-----getStartLiveObservable----parseRealPlayUrl-----nError-----result < Const.ResponseCode.CODE_OK---" + (deviceBean != null ? deviceBean.serialNumber : ""));
            return;
        }
        // On success it stores and reports the session id, then fits the URLs to the transport
        // before storing them.
        player.liveId = response.getData().liveId;
        LiveEventManager.getInstance().reportGetLiveUrlStatus(player.deviceSource.serialNumber, true, "", player.liveId);
        LiveEventManager.getInstance().reportPrepareLive(player.deviceSource.serialNumber, player.liveId);
        String playUrl = response.getData().getLiveUrl();

        String audioUrl = response.getData().getAudioUrl();
        player.audioUrl = audioUrl;
        if (player.transferProtocol == TransferProtocol.RTMP) {
            playUrl = playUrl.replace("rtmp://", "rtmps://");
        } else if (player.transferProtocol == TransferProtocol.RTSP) {
            player.audioUrl = audioUrl.replace("rtmp://", "rtsp://");
        } else if (player.transferProtocol == TransferProtocol.P2P) {
            playUrl = "syp2p://DEVICE-000000-S=EXAMPLE";
        }
        player.playUrl = playUrl;
    }

    @Override
    public void destroyLive() {
        this.subscriptions.clear();
        super.destroyLive();
        this.workerHandler.removeCallbacksAndMessages(null);
        this.workerThread.quit();
        ThreadPools.CACHED_POOL.execute(() -> {
            // Releasing the decoder can block, so it is done off the calling thread.
            if (ijkMediaPlayer != null) {
                ijkMediaPlayer.release();
            }
        });
    }

    @Override
    public void onDownloadSpeddUpdate(IMediaPlayer mp, long speed) {
        if (this.listenerRef != null) {
            this.listenerRef.get().onDownloadSpeedUpdate(speed);
        }
    }

    /**
     * Configures the player before any source is set: OpenSL ES audio, RV32 overlay, frame
     * dropping, start on prepare (restartPlayback never calls start), hardware decoding with auto
     * rotation and resolution-change handling, and the allowed protocol lists. It ends with
     * init(), so each instance owns a running worker thread until destroyLive quits it.
     */
    public AddxIjkVideoPlayer() {
        IjkMediaPlayer ijkMediaPlayer = new IjkMediaPlayer();
        this.ijkMediaPlayer = ijkMediaPlayer;
        ijkMediaPlayer.setAudioStreamType(3);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 1);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 1);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "http-detect-range-support", 1);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "min-frames", 100);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);
        ijkMediaPlayer.setVolume(1.0f, 1.0f);
        ijkMediaPlayer.setOnNativeInvokeListener(new AcceptAllNativeInvokeListener());
        // 开启硬解码
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1);

        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "safe", 1);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "protocol_whitelist", "ffconcat,file,http,https");
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "protocol_whitelist", "concat,http,tcp,https,tls,file,udp");

        init();
    }

    @Override
    public void switchHandsetAndSpeaker(Boolean flag) {

    }

    @Override
    public void addP2pListener(PlayerListener listener) {

    }

    @Override
    public String getRtcSessionId() {
        return "";
    }

    @Override
    public void createRtcConnection(StationParams stationParams, RtcConnection.RtcStateObserver rtcStateObserver) {

    }

    @Override
    public void addPreLocationPoint(String name, Bitmap bitmap, ResultCallback resultCallback) {

    }

    @Override
    public void getPreLocationPoints(PreLocationCallback preLocationCallback) {

    }

    @Override
    public void deletePreLocationPoint(int index, ResultCallback resultCallback) {

    }

    @Override
    public void setPreLocationPoint(String id, ResultCallback resultCallback) {

    }
}
