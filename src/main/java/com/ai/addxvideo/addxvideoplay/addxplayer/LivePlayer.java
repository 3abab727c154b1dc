/*
 * Contract for one device's live-view player, which LiveManagerInstance stores per serial number
 * and which WebrtcPlayerWrap and AddxIjkVideoPlayer fulfil. It covers connection setup, live start
 * and stop, recording, audio and microphone input, camera control and preset points, SD-card
 * playback queries and screenshots. Results for device commands come back through the passed
 * callbacks rather than return values.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer;

import android.graphics.Bitmap;
import android.view.SurfaceView;

import com.a4x.player.ResultCallback;
import com.a4x.player.VideoSliceCallback;
import com.a4x.player.DayRecordCallback;
import com.a4x.player.PreLocationCallback;
import com.a4x.player.ScreenshotCallback;
import com.a4x.player.RtcConnection;
import com.a4x.player.StationParams;
import com.ai.addx.model.DeviceBean;

public interface LivePlayer {

    /**
     * 获取播放器连接信息
     */
    PlayerStatInfo getPlayerStatInfo();


    /**
     * 开启直播
     */
    void startLive(StationParams params);


    /**
     * 停止播放视频
     */
    void stopLive();

    /**
     * 销毁直播连接
     */
    void destroyLive();

    void setKeepAlive();


    /**
     * 开始录制
     */
    void startRecord(String path);


    /**
     * 停止录制
     */
    void stopRecord();

    /**
     * 设置白光灯
     *
     * @param isOn                   true：开启   false：关闭
     */
    void setWhiteLight(Boolean isOn, ResultCallback resultCallback);


    /**
     * 设置扬声器/听筒模式
     *
     * @param useSpeaker true：扬声器  false：听筒
     */
    void switchHandsetAndSpeaker(Boolean useSpeaker);


    /**
     * 发送麦克风数据
     *
     * @param data pcm数据
     */
    void onMicFrame(byte[] data);


    /**
     * 设置声音大小
     *
     * @param lvl 音量
     */
    void setVolume(float lvl);


    /**
     * 设置画质
     */
    void setResolution(String resolution, ResultCallback resultCallback);

    void addListener(PlayerListener listener);

    void addP2pListener(PlayerListener listener);

    /**
     * 设置设备警戒状态
     */
    void setAlarm(ResultCallback resultCallback);

    void speakEnable(boolean isEnable);

    void autoResolutionSwitchEnable(boolean isEnable);

    void audioEnable(boolean isEnable);

    void magicPixEnable(boolean isEnable);

    /**
     * LiveManagerInstance calls this when it creates a player and again on every refresh event, so
     * implementations must accept repeated calls with updated device data.
     */
    void setDataSource(DeviceBean dataBean);

    /**
     * Pan and tilt values are passed boxed, and the outcome is reported through the callback.
     */
    void setPtz(Float x, Float y, ResultCallback resultCallback);

    void setPreLocationPoint(String name, ResultCallback resultCallback);

    void getPreLocationPoints(PreLocationCallback preLocationListener);

    void deletePreLocationPoint(int index, ResultCallback resultCallback);

    void setRenderView(SurfaceView surfaceView);


    /**
     * 获取一次截图
     */
    void screenShot(ScreenshotCallback screenshotCallback);


    void startSdcard(long timeStemp);


    void stopSdcard();

    void addPreLocationPoint(String pointName, Bitmap bitmap, ResultCallback resultCallback);

    /**
     * The observer passed here receives the state changes of the RTC connection built from the
     * given station parameters.
     */
    void createRtcConnection(StationParams params, RtcConnection.RtcStateObserver rtcStateObserver);

    void getSdHasVideoDays(long start, long end, DayRecordCallback listener);

    void getSDVideoList(long start, long end, VideoSliceCallback listener);

    /**
     * LiveManagerInstance.getRtcSessionId returns this value for a cached device.
     */
    String getRtcSessionId();

    void changeVoice(int id);

    /**
     * Both state queries return boxed Booleans rather than primitives.
     */
    Boolean isPlaying();

    Boolean isPreparing();

}
