/*
 * Callbacks through which a player reports to its owner: state and recording codes with messages,
 * reports and debug maps, download speed, the surface to render into, device-pushed messages,
 * video size and processing changes, and microphone frames.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer;

import android.view.SurfaceView;

import com.a4x.player.ReportListener;

import java.util.Map;

public interface  PlayerListener {

    /**
     * 状态信息
     */
    void onPlayerState(int cmdId, String message);

    void onReport(String tag, ReportListener.ReportParams reportParams);

    void onDebug(Map<String, String> stringObjectMap);

    void onDownloadSpeedUpdate(long text);

    void onRenderView(SurfaceView surfaceView);

    void onDeviceMsgPush(int type, Object msg);

    /**
     * Receives the reporting player, so one listener can serve several players.
     */
    void onVideoSizeChanged(LivePlayer player,String res);

    void onMagicPixProcessState(int bitrate, String res);

    void onRecordState(int cmdId, String message);

    void onMicFrame(byte[] bytes);
}
