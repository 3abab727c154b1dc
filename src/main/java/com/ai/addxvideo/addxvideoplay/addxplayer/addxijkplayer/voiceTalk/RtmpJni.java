package com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer.voiceTalk;

/**
 * Native RTMP push session used by RtmpClient. init returns a session handle (0 when the
 * connection failed); every other call takes that handle and returns the native result code.
 */
public final class RtmpJni {

    private RtmpJni() {
    }

    public static native long init(String url, int timeOut);

    public static native int stop(long handle);

    public static native int sendAac(long handle, byte[] data, int length, long time);

    public static native int sendAacSpec(long handle, byte[] data, int length);

    public static native int sendAmr(long handle, byte[] data, int length, long time);

    public static native int sendPcm(long handle, byte[] data, int length, long time);
}
