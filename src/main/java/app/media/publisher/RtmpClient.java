/*
 * Thin wrapper over RtmpJni that holds one native session handle and passes it into every send
 * call. connect must succeed before any sending.
 */
package app.media.publisher;

import com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer.voiceTalk.RtmpJni;

public final class RtmpClient {

    private long handle;

    private RtmpClient() {
    }

    public static RtmpClient newInstance() {
        return new RtmpClient();
    }

    public int connect(String url, int timeOut) {
        this.handle = RtmpJni.init(url, timeOut);
        // A zero handle means the native init failed, which is reported as -1; success returns 0.
        if (0 == this.handle) {
            return -1;
        }
        return 0;
    }

    public int stop() {
        int result = 0;
        try {
            result = RtmpJni.stop(this.handle);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The handle is reset in finally, so even a native stop that throws leaves no handle
            // to reuse, and a new connect is required.
            this.handle = 0;
        }
        return result;
    }

    public int sendAac(byte[] data, int length, long time) {
        return RtmpJni.sendAac(this.handle, data, length, time);
    }

    public int sendAacSpec(byte[] data, int length) {
        return RtmpJni.sendAacSpec(this.handle, data, length);
    }

    public int sendAmr(byte[] data, int length, long time) {
        return RtmpJni.sendAmr(this.handle, data, length, time);
    }

    public int sendAmrData(byte[] data, int length, long time) {
        return RtmpJni.sendPcm(this.handle, data, length, time);
    }

    public int sendPcm(byte[] data, int length, long time) {
        return RtmpJni.sendPcm(this.handle, data, length, time);
    }

}
