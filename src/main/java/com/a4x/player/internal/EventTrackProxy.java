/*
 * Bridges tracking calls into A4xEventTracker and A4xStationState. Most static track methods first
 * push common parameters for the tag, namely the background flag and an mdns value of local or
 * cloud taken from SafeRtcManager. They then forward the event. Some events are dropped unless
 * A4xServiceContext reports isSafemoApp. The lazily created singleton installs an
 * EventTrackForwarder as A4xEventTracker's listener. It also keeps a per-device connection id map
 * guarded by a lock, and turns string stats into an audio-video quality record.
 */
package com.a4x.player.internal;

import com.a4x.player.A4xServiceContext;
import com.a4x.player.safertc.SafeRtcManager;

import java.util.HashMap;
import java.util.Map;

public final class EventTrackProxy {
    /**
     * This uses double-checked locking on the volatile sInstance. The listener is installed once,
     * inside the synchronized block, when the instance is created.
     */
    public static EventTrackProxy instance() {
        if (sInstance == null) {
            synchronized (EventTrackProxy.class) {
                if (sInstance == null) {
                    sInstance = new EventTrackProxy();
                    A4xEventTracker.listener = sInstance.trackListener;
                }
            }
        }
        return sInstance;
    }

    public static void nativeTrackDataChannelState(String sn, int dataChannelState) {
        updateCommonParam(sn);
        A4xEventTracker.nativeTrackDataChannelState(sn, dataChannelState);
    }

    public static void nativeTrackLiveStream(String tag, String event, int errorCode) {
        LiveSdkLogger.i(TAG, "nativeTrackLiveStream event" + ":" + event + ", errorCode" + ":" + errorCode);
        updateCommonParam(tag);
        A4xEventTracker.nativeTrackLiveStream(tag, event, errorCode);
    }

    public static void nativeTrackRtcConnectionState(String sn, int rtcConnectionState) {
        updateCommonParam(sn);
        A4xEventTracker.nativeTrackRtcConnectionState(sn, rtcConnectionState);
    }

    /**
     * updateCommonParam runs even for dropped events. The seven listed events are forwarded only
     * when isSafemoApp is true, and any other event is always forwarded.
     */
    public static void nativeTrackSafeRtcConnectProcess(String tag, String event, int errorcode) {
        updateCommonParam(tag);
        if (!A4xServiceContext.instance().isSafemoApp()
                && (event.equals("use_device_send")
                || event.equals("use_device_response")
                || event.equals("start_safertc")
                || event.equals("start_safertc_success")
                || event.equals("start_safertc_failed")
                || event.equals("safertc_connected")
                || event.equals("safertc_failed"))) {

            return;
        }
        LiveSdkLogger.i(TAG, "nativeTrackSafeRtcConnectProcess event:" + event + ", errorCode:" + errorcode);
        A4xEventTracker.nativeTrackSafeRtcConnectProcess(tag, event, errorcode);
    }

    /**
     * Common parameters are updated before the check, so without isSafemoApp only the event itself
     * is skipped.
     */
    public static void nativeTrackStationState(String sn, int stationState) {
        updateCommonParam(sn);
        if (!A4xServiceContext.instance().isSafemoApp()) {
            return;
        }
        A4xEventTracker.nativeTrackStationState(sn, stationState);
    }

    /**
     * Unlike the other track methods, this one does not update common parameters.
     */
    public static void nativeUpdateEventState(String sn, String eventName, int state) {
        LiveSdkLogger.i(TAG, "update station state eventName:" + eventName + ", state:" + state);
        if (!A4xServiceContext.instance().isSafemoApp()) {
            return;
        }
        A4xStationState.nativeUpdateEventState(sn, eventName, state);
    }

    /**
     * Returns the same id for a device until it is removed. The first call creates one from the
     * clock, so 1234 ms gives "connection-1234".
     */
    public String getConnectionId(String deviceSN) {
        synchronized (lock) {
            String connectionId = null;
            if (connectionIds.containsKey(deviceSN)) {
                connectionId = (String) connectionIds.get(deviceSN);
            } else {
                connectionId = "connection-" + System.currentTimeMillis();
                connectionIds.put(deviceSN, connectionId);
            }
            return connectionId;
        }
    }

    public void removeConnectionId(String deviceSN) {
        synchronized (lock) {
            if (connectionIds.containsKey(deviceSN)) {
                connectionIds.remove(deviceSN);
            }
        }
    }

    /**
     * Starts from a default-built record and overwrites only the fields whose keys are present,
     * some of them renamed, for example videoFramesDecoded becomes videoRenderFrame. A non-numeric
     * value, or a null value stored under a present key, makes parseInt or parseDouble throw.
     */
    public void updateAVQualityParam(String deviceId, Map<String, String> stats) {
        A4xEventTracker.AudioVideoQualityParam quality =
                new A4xEventTracker.AudioVideoQualityParam.Builder().build();

        if (stats.containsKey("videoPackets")) {
            quality.videoRecvPacket = Integer.parseInt(stats.get("videoPackets"));
        }
        if (stats.containsKey("videoFramesReceived")) {
            quality.videoRecvFrame = Integer.parseInt(stats.get("videoFramesReceived"));
        }
        if (stats.containsKey("videoFramesDecoded")) {
            quality.videoRenderFrame = Integer.parseInt(stats.get("videoFramesDecoded"));
        }
        if (stats.containsKey("videoDuration")) {
            quality.videoDuration = Double.parseDouble(stats.get("videoDuration"));
        }
        if (stats.containsKey("videoCodec")) {
            quality.videoCodec = stats.get("videoCodec");
        }
        if (stats.containsKey("suggestBitrate")) {
            quality.suggestBitrate = Integer.parseInt(stats.get("suggestBitrate"));
        }
        if (stats.containsKey("videoFreezeDuration")) {
            quality.videoFreezeDuration = Double.parseDouble(stats.get("videoFreezeDuration"));
        }
        if (stats.containsKey("videoFreezeCount")) {
            quality.videoFreezeCount = Integer.parseInt(stats.get("videoFreezeCount"));
        }
        if (stats.containsKey("audioSamplesReceived")) {
            quality.audioRecvFrame = Integer.parseInt(stats.get("audioSamplesReceived"));
        }
        if (stats.containsKey("audioDuration")) {
            quality.audioDuration = Double.parseDouble(stats.get("audioDuration"));
        }
        if (stats.containsKey("audioLevel")) {
            quality.recvAudioLevel = Double.parseDouble(stats.get("audioLevel"));
        }
        // The value is truncated by the cast, so "0.0859" becomes 85.
        if (stats.containsKey("rtt")) {
            // seconds to milliseconds
            quality.rtt = (int) (Double.parseDouble(stats.get("rtt")) * 1000);
        }
        if (stats.containsKey("videoRecvBitrate")) {
            quality.videoRecvBitrate = Integer.valueOf(stats.get("videoRecvBitrate"));
        }
        A4xEventTracker.nativeUpdateAudioVideoQualityParam(deviceId, quality);
    }

    public A4xEventTracker.EventTrackListener trackListener = new EventTrackForwarder();

    private EventTrackProxy() {}

    /**
     * mdns is "local" when SafeRtcManager reports local IoT mode for the tag, and "cloud"
     * otherwise.
     */
    private static void updateCommonParam(String tag) {
        String mdns = SafeRtcManager.instance().isLocalIotMode(tag) ? "local" : "cloud";

        A4xEventTracker.TrackPointCommonParam commonParam =
                new A4xEventTracker.TrackPointCommonParam.Builder()
                        .isBackground(SafeRtcManager.instance().isBackground())
                        .mdns(mdns)
                        .build();

        A4xEventTracker.nativeUpdateCommonParam(tag, commonParam);
    }

    private static final String TAG = "EventTrackProxy";

    private static volatile EventTrackProxy sInstance = null;

    /**
     * Maps a device SN to its connection id and is accessed only while holding lock.
     */
    private HashMap connectionIds = new HashMap<String, String>();
    private final Object lock = new Object();
}
