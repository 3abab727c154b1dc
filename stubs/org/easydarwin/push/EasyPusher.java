// Stand-in for EasyPusher (org.easydarwin.push, not served by any registry here): an RTSP pusher that reaches no server here. It keeps the media info; start() reports "connecting" (1) and then "connection failed" (3) to the init callback, stop() reports "disconnected" (6), and pushed data is dropped.
package org.easydarwin.push;

import android.content.Context;

public class EasyPusher {

    /** Told of the pusher's state: 1 connecting, 2 connected, 3 connection failed, 4 interrupted, 5 pushing, 6 disconnected. */
    public interface InitCallback {
        void onCallback(int code);
    }

    private InitCallback callback;
    private boolean started;
    private int videoCodec;
    private int frameRate;
    private int audioCodec;
    private int audioChannels;
    private int audioSampleRate;
    private int audioBitsPerSample;

    public void initPush(Context context, InitCallback callback) {
        this.callback = callback;
    }

    public void setMediaInfo(int videoCodec, int frameRate, int audioCodec, int audioChannels, int audioSampleRate,
                             int audioBitsPerSample) {
        this.videoCodec = videoCodec;
        this.frameRate = frameRate;
        this.audioCodec = audioCodec;
        this.audioChannels = audioChannels;
        this.audioSampleRate = audioSampleRate;
        this.audioBitsPerSample = audioBitsPerSample;
    }

    public void start(String host, String port, String path, int transportMode) {
        started = true;
        if (callback != null) {
            callback.onCallback(1);
            callback.onCallback(3);
        }
    }

    /** Drops the data: there is no connection to push it on. */
    public void push(byte[] data, int offset, int length, long timestamp, int type) {
    }

    public void stop() {
        if (started) {
            started = false;
            if (callback != null) {
                callback.onCallback(6);
            }
        }
    }
}
