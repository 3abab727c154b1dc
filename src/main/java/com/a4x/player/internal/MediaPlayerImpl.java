/*
 * Runs one device's WebRTC session for live view and stored-video playback. A session starts with
 * a WebRTC ticket, taken from a cache or fetched on a thread. It then opens and authenticates the
 * signaling websocket, joins the live group, builds a PeerConnection with a data channel, sends an
 * SDP offer, and sends the start command once the data channel opens. Device replies come back as
 * JSON over that data channel, as text or wrapped in binary packets, and are dispatched by their
 * "action". The int playerState (1 opening, 2 playing, 3 stopping, 4, 5, 6) and the idle and
 * manualRtcClose flags are shared across callbacks, threads and timers; most async steps check
 * isPlayInterrupted() before acting. Timers are keyed by the device serial or target id, so a
 * start cancels a pending delayed close and stop cancels every timer the session started.
 */
package com.a4x.player.internal;

import android.content.Context;
import android.util.Base64;
import com.a4x.player.A4xCommonEntity;
import com.a4x.player.A4xPeerFetch;
import com.a4x.player.A4xServiceContext;
import com.a4x.player.A4xSurfaceRender;
import com.a4x.player.DeviceModelHolder;
import com.a4x.player.DevicePlayer;
import com.a4x.player.DevicePushListener;
import com.a4x.player.DeviceStateHolder;
import com.a4x.player.LocalAudioListener;
import com.a4x.player.PlayerStateListener;
import com.a4x.player.StationParams;
import com.a4x.player.StringPair;
import com.a4x.player.TimeHolder;
import com.ai.addxbase.BaseSdk;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;
import com.a4x.player.BindDiscoverListener;
import com.a4x.player.DataChannelWrapper;
import com.a4x.player.safertc.SafeRtcManager;
import org.webrtc.EncodedImage;
import com.a4x.player.ReportListener;
import java.net.URI;
import com.a4x.player.ResultCallback;
import com.a4x.player.VideoFrameSink2;
import java.util.concurrent.TimeUnit;
import com.a4x.player.DayRecordCallback;
import com.a4x.player.RtcConnection;
import com.a4x.player.ScreenshotCallback;
import com.a4x.player.VideoSliceCallback;
import com.a4x.player.A4xVideoViewRender;
import com.a4x.player.EncoderListener;
import java.util.HashMap;
import com.a4x.player.ParamMap;
import android.graphics.Bitmap;
import org.webrtc.EglRenderer;



public final class MediaPlayerImpl implements DevicePlayer {
    /**
     * Only stop() synchronizes on this lock, so two stop calls cannot interleave their teardown
     * steps.
     */
    private final Object eventLock = new Object();
    /**
     * Taken with tryLock in initSignalConnection, so a second concurrent caller returns at once
     * instead of waiting for the first to finish.
     */
    private final ReentrantLock connectLock;
    /**
     * dayHasRecord and getRecordFileList synchronize on this lock, so their flag resets, restart
     * check and query are not interleaved with each other.
     */
    private final Object sessionLock;
    /**
     * Serial passed to the constructor. It keys the timer names, the native tracker entries and
     * the ticket cache, and joinLive sends it as recipientClientId.
     */
    String deviceSn;
    /**
     * Starts as the user id from A4xServiceContext. A cached ticket replaces it with
     * ticketInfo.mData.id, and initAPMode replaces it with the given sn. It is passed to
     * createPeerConnection, createIceCandidate and makeSendSdpOffer, and goes out as roomId in
     * each stats record.
     */
    String serverUrl;
    /**
     * Held weakly, so the host may be collected; the code calls it only after checking that get()
     * is non-null.
     */
    WeakReference<PlayerStateListener> hostRef;
    /**
     * Video-view renderer set by setRenderView. It can coexist with surfaceRenderRef, and the code
     * attaches both as sinks on CONNECTED.
     */
    WeakReference<EglSurfaceViewRenderer> renderViewRef;
    private WeakReference<DevicePushListener> devicePushRef;
    /**
     * Surface renderer set by setRender; screenshot prefers it over renderViewRef.
     */
    WeakReference<A4xSurfaceRender> surfaceRenderRef;
    private WeakReference<LocalAudioListener> audioListenerRef;
    /**
     * Sends data-channel commands to the device. startPeerConnection gives it the new data channel
     * and starts it, and each parsed device reply is forwarded to its onCommandResponse.
     */
    PlayControl commandHandler;
    /**
     * Its mData supplies the ICE servers, signal server host, IP address, port and path, the
     * access token, id, groupId, role and traceId used across the connect steps.
     */
    WebRTCTicketInfo ticketInfo;
    /**
     * Collects session events. stop, release, stopLive and stopPlayback terminate it; realStream
     * is set from the first encoded frame.
     */
    LogReporter eventReporter;
    /**
     * targetId starts as the device serial. startLive replaces the config through reset, and
     * createRtcConnection through reset2. targetId names the delayed-close timer and is sent with
     * startLive, stopLive and closeP2P.
     */
    StationParams config;
    /**
     * Wraps the WebRTC peer connection, its data channel and remote tracks. Most methods read its
     * state to decide whether to attach sinks, restart or tear down.
     */
    P2PConnection peerConnection;
    /**
     * Signaling websocket client. initSignalConnection initializes and connects it, authSignal and
     * joinLive send on it, and release closes it.
     */
    private SignalConnection signalClient;
    /**
     * Starts OFFLINE, and startP2pConnect forces it back to OFFLINE whenever signaling is not
     * CONNECTED; sendSdpOffer reports it as deviceSocketState.
     */
    CommonEntry.DeviceOnlineState deviceOnlineState;
    CommonEntry.PlayerType playerType;
    long startTime;
    /**
     * Filled from the whole JSON text of an "autoBitrate" device reply.
     */
    CommonEntry.AutoBitrateConfig fileList;
    boolean autoResolutionSwitch;
    /**
     * Name of the timer that waits for the peer connection, started in getWebRTCTicket and
     * cancelled when onConnectionChange reports CONNECTED or stop runs.
     */
    String checkKey;
    /**
     * Set true when a startLive or startPlaySdVideo command is sent or answered; startPlayback
     * clears it.
     */
    boolean p2pActive = false;
    String resolution;
    /**
     * Insertion-ordered stats map. computeAudioVideoStats reads "bytesRecv" and writes
     * "videoRecvBitrate", and stopLive passes the map to updateAVQualityParam.
     */
    Map<String, String> avStats;
    String streamTag;
    /**
     * Reset on each first-frame render, before the stats timer is started.
     */
    CommonEntry.MediaStatsTracker mediaStats;
    /**
     * Watches the remote video track for the first encoded frame. Its listener is installed once
     * by startPeerConnection and stops the watch after that frame.
     */
    private EncodeCallback.FirstEncodeFrameObserver frameSourceHolder;
    /**
     * Defaults to WIFI. initAPMode, startLive and createRtcConnection set it. AP mode skips ticket
     * fetching, auth, joinLive and the delayed close, and needs apPlayParam for candidates and
     * offers.
     */
    A4xCommonEntity.NetworkMode networkMode = A4xCommonEntity.NetworkMode.NET_MODE_WIFI;
    /**
     * Holds the model list given to setDeviceModel; checkVideoDecodeType reads it to choose
     * hardware or software decoding.
     */
    private DeviceModelHolder apReporter;
    /**
     * first holds the token from setAPToken and second the websocket address from initAPMode;
     * AP-mode candidates, offers and the signal connect all read it.
     */
    private StringPair apPlayParam;
    /**
     * Sent as the retry field of each stats record. Starts set it true; reconnectP2p clears it
     * when a first frame was already rendered, so the next render reports liveSuccess again.
     */
    Boolean firstFrameReported;
    /**
     * Set when the first frame renders; computeAudioVideoStats divides received bytes by the
     * seconds since then.
     */
    long lastActivityTime;
    /** When StatsCallback last sampled the download speed; 0 before the first sample. */
    long lastStatsTime;
    /**
     * Timer names derived from the serial in the constructor: stats sampling, first-frame wait,
     * play timeout and signal reconnect, in that order.
     */
    String liveTimerName;
    String firstFrameTimeoutTag;
    String playTimeoutTag;
    String pendingTaskId;
    /**
     * Created by startRecord on first use and reused after that. audioObserver also feeds it local
     * audio when its localAudioCallback is set.
     */
    private MediaFileRecorder audioForwarder;
    private Boolean pendingFlag;
    /**
     * Starts set it false and the first rendered frame sets it true. reconnectP2p and
     * FirstFrameObserver read it to tell a first render from a render after a reconnect.
     */
    Boolean audioTestEnabled;
    /**
     * Installed on peerConnection in startPeerConnection. It relays local ICE candidates to the
     * device over signaling and reacts to ICE and connection state changes.
     */
    private PeerConnectionLogger peerObserver = new PeerConnectionLogger() {
        @Override
        public void onAddStream(MediaStream n) {
            LiveSdkLogger.d("MediaPlayer", "onAddStream");
        }

        @Override
        public void onAddTrack(RtpReceiver n, MediaStream[] k) {
            LiveSdkLogger.d("MediaPlayer", "onAddTrack");
        }

        @Override
        public void onIceCandidate(IceCandidate n) {
            if (n.sdp.indexOf("127.0.0.1") < 0 && n.sdp.indexOf("::1") < 0) {
                String k;
                // In AP mode the candidate message carries apPlayParam.first. Without it k is the
                // empty string, and sendWhenConnected below gets a zero-length message.
                if (networkMode == A4xCommonEntity.NetworkMode.NET_MODE_AP) {
                    if (MediaPlayerImpl.this.apPlayParam != null && MediaPlayerImpl.this.apPlayParam.first != null) {
                        k = MediaPlayerImpl.this.peerConnection.createIceCandidate(n, MediaPlayerImpl.this.deviceSn, MediaPlayerImpl.this.serverUrl, "vicoo", MediaPlayerImpl.this.apPlayParam.first);
                    } else {
                        LiveSdkLogger.e("MediaPlayer", "mAPPlayParam is invalid, mAPPlayParam.token=" + (MediaPlayerImpl.this.apPlayParam != null ? MediaPlayerImpl.this.apPlayParam.first : null));
                        k = "";
                    }
                } else {
                    k = MediaPlayerImpl.this.peerConnection.createIceCandidate(n, MediaPlayerImpl.this.deviceSn, MediaPlayerImpl.this.serverUrl, "vicoo", "");
                }

                LiveSdkLogger.i("MediaPlayer", "onIceCandidate, iceCandidate:" + n.toString());
                // A non-zero return from sendWhenConnected is treated as a failed send and is only
                // logged.
                if (MediaPlayerImpl.this.signalClient.sendWhenConnected(k.getBytes(), k.length(), false, -1) != 0) {
                    LiveSdkLogger.e("MediaPlayer", "send iceCandidate failed");
                }

            } else {
                LiveSdkLogger.d("MediaPlayer", "onIceCandidate, invalid candidate, iceCandidate:" + n.sdp);
            }
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState n) {
            LiveSdkLogger.i("MediaPlayer", "PeerConnectionObserver onIceConnectionChange=" + n);
            // Only CONNECTED, COMPLETED and DISCONNECTED produce a report here. FAILED and CLOSED
            // only log; reconnecting is driven by onConnectionChange instead.
            switch (n) {
                case CHECKING:
                default:
                    break;
                case CONNECTED:
                    LiveSdkLogger.i("MediaPlayer", "PeerConnectionObserver onIceConnectionChange CONNECTED---webrtc");
                    eventReporter.report(null, "ice connected", createStatsRecord(""));
                    break;
                case COMPLETED:
                    LiveSdkLogger.d("MediaPlayer", "=====PeerConnectionObserver onIceConnectionChange COMPLETED---webrtc");
                    eventReporter.report(null, "ice completed", createStatsRecord(""));
                    break;
                case FAILED:
                    LiveSdkLogger.e("MediaPlayer", "PeerConnectionObserver onIceConnectionChange FAILED---webrtc");
                    break;
                case DISCONNECTED:
                    LiveSdkLogger.e("MediaPlayer", "PeerConnectionObserver onIceConnectionChange DISCONNECTED---webrtc");
                    eventReporter.report(null, "ice disconnected", createStatsRecord(""));
                    break;
                case CLOSED:
                    LiveSdkLogger.e("MediaPlayer", "PeerConnectionObserver onIceConnectionChange CLOSED---webrtc");
            }

        }

        @Override
        public void onConnectionChange(PeerConnection.PeerConnectionState n) {
            LiveSdkLogger.i("MediaPlayer", "PeerConnectionObserver onConnectionChange=" + n);
            // Each state change is tracked by ordinal before the switch, so states that have no
            // case are recorded too.
            EventTrackProxy.nativeTrackRtcConnectionState(MediaPlayerImpl.this.deviceSn, n.ordinal());
            switch (n) {
                case CONNECTING:
                    LiveSdkLogger.i("MediaPlayer", "PeerConnectionObserver, CONNECTING---webrtc");
                    eventReporter.report(null, "p2p connecting", createStatsRecord(""));
                    break;
                case CONNECTED:
                    LiveSdkLogger.i("MediaPlayer", "===>TEST PeerConnectionObserver, CONNECTED---webrtc");
                    EventTrackProxy.nativeUpdateEventState(MediaPlayerImpl.this.deviceSn, "kP2PConnectEvent", A4xStationState.P2PConnectState.P2P_STATE_CONNECTED.ordinal());
                    // The link is up, so the wait-for-peer-connected timer started by
                    // getWebRTCTicket is no longer needed.
                    TimerManager.instance().cancel(MediaPlayerImpl.this.checkKey);
                    // Attaches whichever renderers are set to the remote video, then starts
                    // watching for the first encoded frame.
                    if (renderViewRef != null) {
                        peerConnection.addVideoSink(renderViewRef.get());
                    }

                    if (surfaceRenderRef != null) {
                        peerConnection.addVideoSink(surfaceRenderRef.get());
                    }

                    frameSourceHolder.start(peerConnection.getRemoteVideoTrack());
                    if (hostRef != null && hostRef.get() != null) {
                        (hostRef.get()).onRtcSessionIdChange(MediaPlayerImpl.this.deviceSn, peerConnection.getSessionId());
                    }
                    // Bitrate sampling runs only for live play; playback starts it from
                    // FirstFrameObserver only in the live branch.
                    if (playerType == CommonEntry.PlayerType.PLAYER_LIVE) {
                        statisticRecvBitrate(MediaPlayerImpl.this);
                    }

                    eventReporter.report("livep2pConnected", "p2p connected", createStatsRecord(""));
                    break;
                case DISCONNECTED:
                    LiveSdkLogger.e("MediaPlayer", "PeerConnectionObserver, DISCONNECTED---webrtc");
                    eventReporter.report(null, "p2p disconnect", createStatsRecord(""));
                    break;
                case FAILED:
                    LiveSdkLogger.e("MediaPlayer", "PeerConnectionObserver, FAILED, will reconnect---webrtc");
                    EventTrackProxy.nativeTrackSafeRtcConnectProcess(MediaPlayerImpl.this.deviceSn, "safertc_failed", 0);
                    eventReporter.report(null, "p2p failed", createStatsRecord(""));
                    EventTrackProxy.nativeUpdateEventState(MediaPlayerImpl.this.deviceSn, "kP2PConnectEvent", A4xStationState.P2PConnectState.P2P_STATE_DISCONNECTED.ordinal());
                    // A FAILED connection is reported and marked disconnected, then handed to
                    // reconnectP2p, which starts a retry thread unless the play was interrupted.
                    reconnectP2p(MediaPlayerImpl.this);
                    break;
                case CLOSED:
                    LiveSdkLogger.e("MediaPlayer", "PeerConnectionObserver, CLOSED---webrtc");
                    eventReporter.report(null, "p2p closed", createStatsRecord(""));
                    EventTrackProxy.nativeUpdateEventState(MediaPlayerImpl.this.deviceSn, "kP2PConnectEvent", A4xStationState.P2PConnectState.P2P_STATE_DISCONNECTED.ordinal());
                    break;
                default:
                    break;
            }

        }
    };
    /**
     * Receives signaling websocket events for this player; initSignalConnection registers it on
     * signalClient after a successful init.
     */
    private A4xSignal.SignalListener signalListener = new SignalStateListener(this);
    /**
     * Routes data-channel traffic. Text messages and binary packets are both parsed into
     * DataChannelCommander.Params and passed to processCommandResponse; state changes trigger the
     * start command.
     */
    private DataChannelWrapper.DataChannelObserver dataChannelObserver = new DataChannelWrapper.DataChannelObserver() {
        // Acts on a device reply by its action, then hands it to the command handler
        private void processCommandResponse(DataChannelCommander.Params params, JSONObject json) {
            try {
                // Params fields are reused for a reply: deviceId holds the action, sessionId the
                // requestID, flags the returnValue and token the data text. The switch keys on the
                // action.
                switch (params.deviceId) {
                    case "useDevice":
                        EventTrackProxy.nativeTrackLiveStream(deviceSn, "use_device_response", params.flags);
                        break;
                    case "startLive":
                        LiveSdkLogger.d("MediaPlayer", "DataChannelObserver, CMD_START_LIVE response");
                        eventReporter.report("dataChannelSuccess", params.deviceId + " response", createStatsRecord(params.deviceId));
                        p2pActive = true;
                        break;
                    case "startPlaySdVideo":
                        LiveSdkLogger.d("MediaPlayer", "DataChannelObserver, CMD_START_PLAYBACK response, returnValue=" + params.flags);
                        p2pActive = true;
                        if (params.flags != 0) {
                            // The range check keeps values()[flags] inside the states from
                            // SDCARD_INVALID to INTERNAL_ERROR; a zero or out-of-range returnValue
                            // pushes nothing.
                            if (devicePushRef != null && devicePushRef.get() != null && params.flags >= A4xCommonEntity.DeviceState.SDCARD_INVALID.getIndex() && params.flags <= A4xCommonEntity.DeviceState.INTERNAL_ERROR.getIndex()) {
                                DeviceStateHolder holder = new DeviceStateHolder();
                                holder.deviceState = A4xCommonEntity.DeviceState.values()[params.flags];
                                devicePushRef.get().onDevicePush("replayDevReport", holder);
                            }
                        }
                        break;
                    case "dataChannelConnected":
                        LiveSdkLogger.w("MediaPlayer", "onMessage, CMD_DATACHANNEL_CONNECTED");
                        // The device's data-channel-connected notice starts play in the same way
                        // as the OPEN state change below.
                        if (!isPlayInterrupted()) {
                            sendStartPlay();
                        }
                        break;
                    case "changeTransceiverOffer":
                        LiveSdkLogger.d("MediaPlayer", "DataChannelObserver, CMD_CHANGE_TRANSCEIVER_OFFER setRemoteDescription, sdp=" + params.token);
                        // On success, data.answer is Base64 text (flag 2 is NO_WRAP) of a JSON
                        // object whose "sdp" field is applied as the remote answer.
                        if (params.flags == 0) {
                            JSONObject obj = json.optJSONObject("data");
                            String sdp = obj.optString("answer");
                            if (sdp == null) {
                                LiveSdkLogger.e("MediaPlayer", "changeTransceiverOffer---answer == null");
                            } else {
                                // Completes the renegotiation whose offer was created in the
                                // requestChangeTransceiverOffer case below.
                                String sdpAnswer = new JSONObject(new String(Base64.decode(sdp, 2))).getString("sdp");
                                peerConnection.setRemoteDescription(sdpAnswer);
                            }
                        } else {
                            LiveSdkLogger.e("MediaPlayer", "changeTransceiverOffer---returnValue != 0");
                        }
                        break;
                    case "stopLive":
                        eventReporter.report("dataChannelSuccess", params.deviceId, createStatsRecord(params.deviceId));
                        break;
                    case "getSdHasVideoDays":
                    case "getSdVideoList":
                        LiveSdkLogger.d("MediaPlayer", "DataChannelObserver, CMD_GET_RECORD_FILE_LIST");
                        break;
                    case "requestChangeTransceiverOffer":
                        // The device asks to renegotiate. The request is acknowledged with "0"
                        // first, then a new offer is created; this callback is built with 0,
                        // dealPeerIn's with 1.
                        LiveSdkLogger.d("MediaPlayer", "DataChannelObserver, CMD_REQUEST_CHANGE_TRANSCEIVER_OFFER videoCodec:" + json.optJSONObject("parameters").optString("videoCodec"));
                        commandHandler.datachannelAnswer(params.sessionId, "requestChangeTransceiverOffer", "0");
                        peerConnection.createOffer(new DataChannelCallback(MediaPlayerImpl.this, 0));
                        break;
                    case "replaySeek":
                        LiveSdkLogger.d("MediaPlayer", "DataChannelObserver, CMD_RECORD_PLAY_SEEK");
                        // The device-reported seek time in parameters.seekTime is pushed to the
                        // listener as a TimeHolder under the action name.
                        long seekTime = json.getJSONObject("parameters").getLong("seekTime");
                        if (devicePushRef.get() != null) {
                            TimeHolder holder = new TimeHolder();
                            holder.millis = seekTime;
                            devicePushRef.get().onDevicePush(params.deviceId, holder);
                        }
                        break;
                    case "replayDevReport":
                        LiveSdkLogger.d("MediaPlayer", "DataChannelObserver, CMD_RECORD_PLAY_DEV_REPORT");
                        int val = json.getJSONObject("parameters").getInt("value");
                        if (devicePushRef != null && devicePushRef.get() != null && val >= A4xCommonEntity.DeviceState.SDCARD_INVALID.getIndex() && val <= A4xCommonEntity.DeviceState.INTERNAL_ERROR.getIndex()) {
                            DeviceStateHolder dsh = new DeviceStateHolder();
                            dsh.deviceState = A4xCommonEntity.DeviceState.values()[val];
                            devicePushRef.get().onDevicePush(params.deviceId, dsh);
                        }
                        break;
                    case "audio_test":
                        // openTest turns the test on or off. amplitude, when present, also sets
                        // bAudioAmplitude, and threshold defaults to 1.0; testAudio runs the check
                        // on its own thread.
                        Boolean bOpenAudioTest = json.optBoolean("openTest");
                        double amplitude = 1.0D;
                        Boolean bAudioAmplitude = false;
                        if (json.has("amplitude")) {
                            bAudioAmplitude = true;
                            amplitude = json.optDouble("amplitude");
                        }
                        double threshold = 1.0D;
                        if (json.has("threshold")) {
                            threshold = json.optDouble("threshold");
                        }
                        LiveSdkLogger.d("MediaPlayer", "======bOpenAudioTest=" + bOpenAudioTest + ", amplitude=" + amplitude + ", threshold=" + threshold);
                        testAudio(MediaPlayerImpl.this, bOpenAudioTest, bAudioAmplitude, amplitude, threshold);
                        break;
                    case "autoBitrate":
                        // The whole reply, not only its data field, is handed to the auto-bitrate
                        // config.
                        fileList.fill(json.toString());
                        break;
                    case "triggerAlarm":
                    case "setWhiteLight":
                    case "stopPlaySdVideo":
                    case "setLiveResolution":
                    case "closeP2P":
                    case "getCurCoordinate":
                    case "moveToCoordinate":
                    default:
                        break;
                }
                // After the per-action step, each reply also goes to
                // commandHandler.onCommandResponse. A JSONException thrown inside a case skips
                // this forwarding.
                LiveSdkLogger.d("MediaPlayer", "onCommandResponse, action:" + params.deviceId + ", requestId:" + params.sessionId + ", data:" + params.token);
                if (commandHandler != null) {
                    commandHandler.onCommandResponse(params);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onOpen() {
            LiveSdkLogger.d("MediaPlayer", "DataChannelObserver onOpen, will startLive, resolution=" + resolution);
        }

        @Override
        public void onMessage(byte[] data) {
            // Decoded with the platform default charset before being parsed as JSON.
            String message = new String(data);

            try {
                JSONObject jsonObject = new JSONObject(message);
                // Messages without an "action" are logged and dropped. Missing requestID,
                // returnValue and data fall back to "", 0 and "".
                if (!jsonObject.has("action")) {
                    LiveSdkLogger.e("MediaPlayer", "processDataChannelMessage:--message--has not action");
                } else {
                    String action = "";
                    if (jsonObject.has("action")) {
                        action = jsonObject.optString("action");
                    }

                    String requestId = "";
                    if (jsonObject.has("requestID")) {
                        requestId = jsonObject.optString("requestID");
                    }

                    int returnValue = 0;
                    if (jsonObject.has("returnValue")) {
                        returnValue = jsonObject.optInt("returnValue");
                    }

                    // channelId is read but its value is not kept.
                    if (jsonObject.has("channelId")) {
                        jsonObject.optInt("channelId");
                    }

                    String data_ = "";
                    if (jsonObject.has("data")) {
                        // data may be a nested object; toString stores its JSON text in
                        // params.token.
                        data_ = jsonObject.get("data").toString();
                    }

                    DataChannelCommander.Params params = new DataChannelCommander.Params();
                    params.deviceId = action;
                    params.sessionId = requestId;
                    params.flags = returnValue;
                    params.token = data_;
                    processCommandResponse(params, jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onBinaryData(byte[] packet, int payloadSize, int flags) {
            LiveSdkLogger.d("MediaPlayer", "===>TEST onBinaryData size:" + payloadSize);
            // Bit 1 of the third header byte marks an HTTP proxy message, which is only logged.
            // For example, packet[2] = 0x02 gives (2 & 2) >> 1 = 1.
            if (((packet[2] & 2) >> 1) == 1) {
                LiveSdkLogger.w("MediaPlayer", "it's a http proxy message");
            } else {
                // The payload array is sized to payloadSize before parsing; the JSON is then read
                // from scppacket.payload.
                A4xPeerFetch.ScpPacket scppacket = new A4xPeerFetch.ScpPacket();
                scppacket.payload = new byte[payloadSize];
                A4xPeerFetch.parseSCPPacket(packet, scppacket);
                LiveSdkLogger.d("MediaPlayer", "scppacket ver:" + scppacket.ver + ", fin:" + scppacket.fin + ", trans:" + scppacket.trans + ", http:" + scppacket.http + ", streamId:" + scppacket.streamId + ", len:" + scppacket.len);
                // Packets with a zero len carry no reply and are ignored.
                if (scppacket.len != 0) {
                    DataChannelCommander.Params params = null;

                    try {
                        JSONObject jsonObject = new JSONObject(new String(scppacket.payload));
                        if (!jsonObject.has("action")) {
                            LiveSdkLogger.e("MediaPlayer", "processDataChannelMessage:--message--has not action");
                            return;
                        }

                        String action = jsonObject.optString("action");
                        String requestId = jsonObject.optString("requestID");
                        int returnValue = jsonObject.optInt("returnValue");
                        String data = jsonObject.optString("data");
                        params = new DataChannelCommander.Params();
                        params.deviceId = action;
                        params.sessionId = requestId;
                        params.flags = returnValue;
                        params.token = data;
                        processCommandResponse(params, jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }

        @Override
        public void onClose() {
            LiveSdkLogger.w("MediaPlayer", "DataChannelObserver, onClose");
        }

        @Override
        public void onDataChannelStateChange(int channelId, String label, DataChannel.State state) {
            LiveSdkLogger.i("MediaPlayer", "DataChannelObserver, onDataChannelStateChange, state=" + state);
            EventTrackProxy.nativeTrackDataChannelState(MediaPlayerImpl.this.deviceSn, state.ordinal());
            // Only OPEN acts: it tracks the connect, sends the start command unless interrupted,
            // marks the command channel ready and reports the channel. CLOSED only logs.
            switch (state) {
                case CONNECTING:
                case CLOSING:
                default:
                    break;
                case OPEN:
                    LiveSdkLogger.d("MediaPlayer", "DataChannelObserver, onDataChannelStateChange, CHANNEL_OPEN---webrtc");
                    EventTrackProxy.nativeTrackSafeRtcConnectProcess(MediaPlayerImpl.this.deviceSn, "safertc_connected", 0);
                    if (!isPlayInterrupted()) {
                        sendStartPlay();
                    }

                    // The channel is marked ready after the start attempt, with false as the
                    // argument.
                    if (commandHandler != null) {
                        commandHandler.dataChannel.datachannelReady(false);
                    }

                    eventReporter.report(null, "create datachannel successfully", createStatsRecord(""));
                    break;
                case CLOSED:
                    LiveSdkLogger.d("MediaPlayer", "====DataChannelObserver, onDataChannelStateChange, CHANNEL_CLOSED---webrtc");
            }

        }
    };
    private EglSurfaceViewRenderer.FirstFrameListener firstFrameObserver = new FirstFrameObserver(this);
    /**
     * Called after a command has gone out. It reports startLive and stopLive, marks p2pActive for
     * the two start commands and tracks useDevice sends.
     */
    private DataChannelCommander.SendObserver dataChannelSendObserver = new DataChannelCommander.SendObserver() {
        @Override
        public void onDataChannelSend(String cmd) {
            LiveSdkLogger.i("MediaPlayer", "DataChannelSendObserver, cmd:" + cmd + " aready sent SUCC");
            if (cmd.equals("startLive") || cmd.equals("stopLive")) {
                eventReporter.report("dataChannelSend", cmd, createStatsRecord(cmd));
            }

            if (cmd.equals("startLive") || cmd.equals("startPlaySdVideo")) {
                p2pActive = true;
            }

            if (cmd.equals("useDevice")) {
                EventTrackProxy.nativeTrackLiveStream(deviceSn, "use_device_send", 0);
            }

        }
    };
    /**
     * Fans each local audio buffer out to the host's listener and to the recorder, skipping
     * whichever is absent.
     */
    private LocalAudioListener audioObserver = new LocalAudioListener() {
        @Override
        public void OnLocalAudio(byte[] data) {
            if (audioListenerRef != null && audioListenerRef.get() != null) {
                (audioListenerRef.get()).OnLocalAudio(data);
            }

            if (MediaPlayerImpl.this.audioForwarder != null && audioForwarder.localAudioCallback != null) {
                audioForwarder.localAudioCallback.OnLocalAudio(data);
            }

        }
    };

    /**
     * Builds all per-device collaborators and derives every timer name from sn. For example, sn
     * "SN1" gives "PlayTimeout-SN1" and "WaitForPeerConnected-SN1". The player starts idle with
     * the device offline and 1280x720 as the live resolution.
     */
    public MediaPlayerImpl(String sn, Context context) {
        this.resolution = "1280x720";
        this.pendingFlag = false;
        this.firstFrameReported = true;
        this.audioTestEnabled = false;
        this.apPlayParam = null;
        this.sessionLock = new Object();
        this.apReporter = null;
        this.config = null;
        this.connectLock = new ReentrantLock();
        this.avStats = new LinkedHashMap<>();
        // streamTag includes the SDK build environment string.
        this.streamTag = "eooeies (" + BaseSdk.getInstance().getBuildEnv() + ")";
        androidx.viewpager.widget.SharedHelpers.logDebug("MediaPlayer ctor, sn:", sn, "MediaPlayer");
        this.deviceSn = sn;
        this.playerType = CommonEntry.PlayerType.PLAYER_IDLE;
        this.eventReporter = new LogReporter();
        this.ticketInfo = new WebRTCTicketInfo();
        this.peerConnection = new P2PConnection(sn);
        this.signalClient = new SignalConnection();
        this.commandHandler = new PlayControl();
        this.deviceOnlineState = CommonEntry.DeviceOnlineState.DEVICE_OFFLINE;
        this.fileList = new CommonEntry.AutoBitrateConfig();
        this.frameSourceHolder = new EncodeCallback.FirstEncodeFrameObserver();
        this.mediaStats = new CommonEntry.MediaStatsTracker();
        this.autoResolutionSwitch = false;
        this.config = new StationParams();
        this.config.targetId = this.deviceSn;
        this.firstFrameTimeoutTag = "WaitForFirstFrame-" + this.deviceSn;
        this.liveTimerName = "GetStats-" + this.deviceSn;
        this.checkKey = "WaitForPeerConnected-" + this.deviceSn;
        this.playTimeoutTag = "PlayTimeout-" + this.deviceSn;
        this.pendingTaskId = "signalReconnect-" + this.deviceSn;
        // Registers the serial with the native tracker before any event is tracked for it.
        A4xEventTracker.nativeUpdateCommonParam(sn, (new A4xEventTracker.TrackPointCommonParam.Builder()).devSN(sn).build());
        EventTrackProxy.instance();
        this.lastActivityTime = 0L;
        this.serverUrl = A4xServiceContext.instance().getUserId();
    }



    /**
     * Sent as the client name in every SDP offer built by sendSdpOffer.
     */
    private String mClientName = "examplebrand";



    /**
     * Serializes startPeerConnection, so two callers cannot both tear down and rebuild the
     * connection.
     */
    private final Object mPlayLock = new Object();


    private WeakReference<BindDiscoverListener> apConfigRef;



    /**
     * Starts IDLE. initSignalConnection sets CONNECTING and CLOSED, getWebRTCTicket sets
     * DISCONNECT when the local mode changed, and startP2pConnect and sendSdpOffer read it.
     */
    A4xSignal.SignalConnState signalState = A4xSignal.SignalConnState.SIGNAL_IDLE;

    /**
     * Seconds before a scheduled P2P close. stopInternal sets it, clamped to 0..20, and
     * destroyRtcConnection and scheduleForClosePlayer use it.
     */
    private int closeDelaySeconds = 20;

    /**
     * Player state as an int: 1 opening, 2 playing after the first frame, 3 stopping, 5 and 6 not
     * forwarded to the host; 4 also sets idle.
     */
    int playerState = 0;


    /**
     * Offer-ready callback. code 0 means the local offer sdp was created; it is wrapped in a
     * signaling message and sent, then reported with a snapshot of the signal, device and P2P
     * states.
     */
    public static void sendSdpOffer(MediaPlayerImpl o, int code, String sdp) {
        LiveSdkLogger.i("MediaPlayer", "dealPeerIn, createOffer, send sdp offer---webrtc, error=" + code);
        if (code != 0) {
            LiveSdkLogger.e("MediaPlayer", "dealPeerIn, createOffer failed");
        } else {
            String videoSize = "";
            // Only live play asks for a video size, the current resolution; other player types
            // send an empty size.
            if (o.playerType == CommonEntry.PlayerType.PLAYER_LIVE) {
                videoSize = o.resolution;
            }

            String jsonOffer = "";
            if (o.networkMode == A4xCommonEntity.NetworkMode.NET_MODE_AP) {
                // In AP mode the offer needs apPlayParam.first. If it is missing, jsonOffer stays
                // empty and that empty string still goes to send below.
                if (o.apPlayParam == null) {
                    LiveSdkLogger.e("MediaPlayer", "mAPPlayParam is invalid");
                } else if (o.apPlayParam.first == null) {
                    LiveSdkLogger.e("MediaPlayer", "mAPPlayParam is invalid");
                } else {
                    jsonOffer = o.peerConnection.makeSendSdpOffer(sdp, o.deviceSn, o.serverUrl, o.mClientName, videoSize, o.apPlayParam.first);
                }
            } else {
                jsonOffer = o.peerConnection.makeSendSdpOffer(sdp, o.deviceSn, o.serverUrl, o.mClientName, videoSize, "");
            }

            LiveSdkLogger.i("MediaPlayer", "createOffer SUCC and send offer");
            // A non-zero return means the offer could not be sent. It is logged, and the
            // send_offer tracking and report still follow.
            if (o.signalClient.send(jsonOffer.getBytes(), jsonOffer.length(), false) != 0) {
                LiveSdkLogger.e("MediaPlayer", "send offer failed");
            }

            EventTrackProxy.nativeTrackSafeRtcConnectProcess(o.deviceSn, "send_offer", 0);

            // These three flags only feed the report text, for example
            // "appSocketState:true,deviceSocketState:false,p2pConnectState:false".
            Boolean appSocketState = o.signalState == A4xSignal.SignalConnState.SIGNAL_CONNECTED;
            Boolean deviceSocketState = o.deviceOnlineState == CommonEntry.DeviceOnlineState.DEVICE_ONLINE;
            Boolean p2pConnectState = o.peerConnection.getState() == PeerConnection.PeerConnectionState.CONNECTED;
            String send_offer_info = "send sdp offer" +
                    "(appSocketState:" + appSocketState +
                    ",deviceSocketState:" + deviceSocketState +
                    ",p2pConnectState:" + p2pConnectState +
                    ",sessionId:" + o.peerConnection.getSessionId() + ")";

            o.eventReporter.report("liveSendOffer", send_offer_info, o.createStatsRecord(""));
        }
    }

    /**
     * Replaces the peer connection unless one is CONNECTING, CONNECTED or DISCONNECTED. It stops
     * the old one, sets the observer, creates a new one with the ticket's ICE servers, wires its
     * data channel into commandHandler and starts commandHandler. It installs the
     * first-encoded-frame listener once for the player's lifetime.
     */
    final void startPeerConnection() {
        LiveSdkLogger.i("MediaPlayer", "startInternal, playstate=" + playerState + ", p2pState:"
                + (peerConnection != null ? peerConnection.getState() : null));

        if (peerConnection == null || commandHandler == null) {
            LiveSdkLogger.e("MediaPlayer", "mP2pConnection is null object");
            return;
        }

        synchronized (mPlayLock) {
            // A DISCONNECTED link is left alone so it can recover. Only NEW, FAILED or CLOSED
            // connections are rebuilt here.
            if (peerConnection.getState() == PeerConnection.PeerConnectionState.CONNECTING
                    || peerConnection.getState() == PeerConnection.PeerConnectionState.CONNECTED
                    || peerConnection.getState() == PeerConnection.PeerConnectionState.DISCONNECTED) {
                LiveSdkLogger.i("MediaPlayer", "startInternal peerconnection is CONNECTING or DISCONNECTED or CONNECTED, return");
                return;
            }

            if (isPlayInterrupted()) {
                LiveSdkLogger.w("MediaPlayer", "startInternal manual closed");
                return;
            }

            LiveSdkLogger.w("MediaPlayer", "startInternal, make a new PeerConnection, state=" + peerConnection.getState());
            // The previous connection is stopped first, so its tracks and channel are not left
            // running beside the new one.
            peerConnection.stop();

            // The observer is in place before the new connection is created, so its ICE candidates
            // and state changes reach peerObserver.
            peerConnection.setObserver(peerObserver);
            PeerConnection connection = peerConnection.createPeerConnection(serverUrl, ticketInfo.mData.getIceServer());
            // Both the returned PeerConnection and the wrapper's stored one must exist; otherwise
            // nothing is wired and commandHandler is not started.
            if (peerConnection.getConnection() == null || connection == null) {
                LiveSdkLogger.e("MediaPlayer", "createPeerConnection failed");
                return;
            }

            // The new session id is pushed to the native tracker, so later events are tagged with
            // this connection.
            A4xEventTracker.TrackPointCommonParam commonParam =
                    new A4xEventTracker.TrackPointCommonParam.Builder().rtcSessionId(peerConnection.getSessionId()).build();
            A4xEventTracker.nativeUpdateCommonParam(deviceSn, commonParam);

            EventTrackProxy.nativeTrackSafeRtcConnectProcess(deviceSn, "create_peer_connection", 0);

            // The new data channel gets the reply observer, and commandHandler sends on it and
            // reports each sent command to dataChannelSendObserver.
            peerConnection.getDataChannel().setObserver(dataChannelObserver);
            commandHandler.dataChannel.setDataChannelConnection(peerConnection.getDataChannel());
            commandHandler.dataChannel.setDataChannelSendObserver(dataChannelSendObserver);
            commandHandler.start();

            // Created only while no listener is set, so reconnects reuse the first instance.
            if (frameSourceHolder.listener == null) {
                frameSourceHolder.listener = new EncodeCallback.FirstEncodeFrameObserver.EncodeFrameListener() {
                    @Override
                    public void onEncodeFrame(EncodedImage image) {
                        if (renderViewRef != null && renderViewRef.get() != null) {
                            renderViewRef.get().enableFirstFrameRenderEvent(true);
                        }

                        if (surfaceRenderRef != null && surfaceRenderRef.get() != null) {
                            surfaceRenderRef.get().enableFirstFrameRenderEvent(true);
                        }

                        // 收到第一个编码后的帧
                        LiveSdkLogger.i("MediaPlayer", "recv first frame, width:" + image.encodedWidth
                                + ", height:" + image.encodedHeight + ", frameType:" + image.frameType);

                        eventReporter.report(null, "receive first frame", createStatsRecord(""));

                        frameSourceHolder.stop(peerConnection.getRemoteVideoTrack());

                        // 记录首帧的分辨率, 作为实时分辨率
                        String videoSize = image.encodedWidth + "x" + image.encodedHeight;
                        // The first frame's encoded size is kept as the real stream size. For
                        // example, 1920 by 1080 gives "1920x1080".
                        eventReporter.realStream = videoSize;
                    }
                };
            }
        }
    }

    /**
     * Called when the P2P link fails. It reports the failure by player type and, unless the play
     * was interrupted, marks the retry and restarts the connection on a ReconnectP2pThread.
     */
    static void reconnectP2p(MediaPlayerImpl o) {
        LiveSdkLogger.w("MediaPlayer", "reconnectP2p");

        // The failure is reported even when the play was interrupted; an idle player type reports
        // nothing.
        if (o.playerType == CommonEntry.PlayerType.PLAYER_LIVE) {
            o.eventReporter.report(null, "live play failed", o.createStatsRecord(""));
        } else if (o.playerType == CommonEntry.PlayerType.PLAYER_PLAYBACK) {
            o.eventReporter.report(null, "sd playback failed", o.createStatsRecord(""));
        }

        if (o.isPlayInterrupted()) {
            return;
        }

        // audioTestEnabled must be non-null here, since unboxing a null Boolean throws. Clearing
        // firstFrameReported lets the next connection report its first frame again.
        if (o.audioTestEnabled) {
            o.firstFrameReported = false;
            if (o.renderViewRef != null && o.renderViewRef.get() != null) {
                o.renderViewRef.get().enableFirstFrameRenderEvent(true);
            }

            if (o.surfaceRenderRef != null && o.surfaceRenderRef.get() != null) {
                o.surfaceRenderRef.get().enableFirstFrameRenderEvent(true);
            }
        }

        // The native tracker is told that this attempt is an automatic retry (1) before
        // start_safertc is tracked.
        A4xEventTracker.TrackSafeRtcProcessParam param =
                new A4xEventTracker.TrackSafeRtcProcessParam.Builder().isAutoRetry(1).build();
        A4xEventTracker.nativeUpdateSafeRtcProcessParam(o.deviceSn, param);

        EventTrackProxy.nativeTrackSafeRtcConnectProcess(o.deviceSn, "start_safertc", 0);

        // The retry runs on a new thread, so onConnectionChange returns without waiting for it.
        new ReconnectP2pThread(o).start();
    }

    /**
     * Asks WebRTC for connection stats only while the link is CONNECTED and the player is not
     * interrupted; StatsCallback receives the result.
     */
    static void statisticRecvBitrate(MediaPlayerImpl o) {
        if (o.isPlayInterrupted()) {
            LiveSdkLogger.w("MediaPlayer", "statisticRecvBitrate have been canced");
            return;
        }

        if (o.peerConnection != null && o.peerConnection.peerConnection != null
                && o.peerConnection.getState() == PeerConnection.PeerConnectionState.CONNECTED){
            o.peerConnection.peerConnection.getStats(new StatsCallback(o));
        }
    }

    /**
     * Decides whether sendStartPlay arms the first-frame timeout. For example: switch on,
     * resolution "1280x720", peer CONNECTED and playerState 1 gives true; resolution "auto" or
     * switch off gives false.
     */
    final boolean isPlayable() {
        if (!autoResolutionSwitch) {
            return false;
        }

        if (resolution.equals("auto")) {
            return false;
        }

        // True only when auto switch is on, the resolution is not "auto", p2p is CONNECTED and
        // playerState is 1. peerConnection must be non-null once the first two checks pass.
        return autoResolutionSwitch && !resolution.equals("auto")
                && peerConnection.getState() == PeerConnection.PeerConnectionState.CONNECTED && playerState == 1;
    }

    /**
     * Runs the audio check asked for by an "audio_test" reply on a new AudioDetectThread, so the
     * data-channel callback is not blocked.
     */
    static void testAudio(MediaPlayerImpl o, Boolean autoCheck, Boolean checkSilence, double ar, double br) {
        LiveSdkLogger.d("MediaPlayer", "audioTest, open:" + autoCheck + ", signalTest:" + checkSilence + ", amplitude:" + ar
                + ", threshold:" + br);

        Thread t = new AudioDetectThread(o, autoCheck, checkSilence, ar, br);
        t.start();
    }

    final void startP2pConnect() {
        // peerConnection is dereferenced here, so it must exist before this is called.
        LiveSdkLogger.i("MediaPlayer", "startP2pConnect, mDevOnline:" + deviceOnlineState +
                ", p2pState:" + peerConnection.getState());

        // Without a connected signal channel the device cannot be reached through it, so its
        // online state is reset.
        if (signalState != A4xSignal.SignalConnState.SIGNAL_CONNECTED) {
            deviceOnlineState = CommonEntry.DeviceOnlineState.DEVICE_OFFLINE;
        }

        // AP mode skips the ticket. It builds the peer connection and creates the offer directly,
        // with the device serial as sender.
        if (networkMode == A4xCommonEntity.NetworkMode.NET_MODE_AP) {
            LiveSdkLogger.i("MediaPlayer", "startP2pConnect, mNetworkMode=NET_MODE_AP");
            startPeerConnection();
            dealPeerIn(deviceSn);
            return;
        }

        // A CONNECTED link needs no new ticket; other states go on to getWebRTCTicket.
        if (peerConnection.getState() == PeerConnection.PeerConnectionState.CONNECTED) {
            LiveSdkLogger.w("MediaPlayer", "startP2pConnect, device is online and p2p connected/connecting");
            return;
        }

        getWebRTCTicket();
    }

    final void authSignal() {
        // AP mode has no signaling auth step; the AP token travels in the candidate and offer
        // messages instead.
        if (networkMode == A4xCommonEntity.NetworkMode.NET_MODE_AP) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("method", "AUTH");
            // linkToken is added only when SafeRtcManager has one for this device; accessToken and
            // id come from the ticket.
            String token = SafeRtcManager.instance().getBxStationLinkToken(deviceSn);
            if (token != null) {
                jsonObject.put("linkToken", token);
            }

            jsonObject.put("accessToken", ticketInfo.mData.accessToken);
            jsonObject.put("id", ticketInfo.mData.id);
            jsonObject.put("clientType", "app");
            jsonObject.put("status", "normal");

            String authJson = jsonObject.toString();
            // the payload carries tokens, so only its length is logged
            LiveSdkLogger.i("MediaPlayer", "authSignal, payload length=" + authJson.length());
            // A non-zero return means the auth message was not sent; this is only logged.
            if (signalClient.send(authJson.getBytes(), authJson.length(), false) != 0) {
                LiveSdkLogger.e("MediaPlayer", "send signal auth failed");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LiveSdkLogger.i("MediaPlayer", "authSignal done");
    }

    final void endPlayTimeout() {
        LiveSdkLogger.i("MediaPlayer", "endPlayTimeout");
        // This uses the same playTimeoutTag as beginPlayTimeout, so both must see the same tag.
        TimerManager.instance().cancel(playTimeoutTag);
    }


    /**
     * PlayTimeoutExistCallback receives whether the play-timeout timer already exists. startLive
     * and startPlayback call endPlayTimeout first, so a fresh timer is armed.
     */
    final void beginPlayTimeout() {
        LiveSdkLogger.i("MediaPlayer", "beginPlayTimeout, state=" + playerState);
        TimerManager.instance().checkIfExist(playTimeoutTag, new PlayTimeoutExistCallback(this));
    }


    private static final String MEDIA_PLAYER_TAG = "MediaPlayer";

    /**
     * Per-start click id, for example "click-" followed by the current millis. It is set by
     * startLive and startPlayback and sent as the operation of each stats record.
     */
    private String clickId;

    private static final String RTC_JOIN_LIVE_METHOD = "JOIN_LIVE";

    /**
     * Reported in each stats record as errorCode, for example 1024.0 gives "1024.0B/s"; stop
     * resets it to 0.
     */
    double downloadSpeed;



    /**
     * Reported as model in each stats record; stop resets it to "unknown".
     */
    String networkType = "unknown";

    /**
     * Both flags start true, so a new player counts as interrupted until startLive, startPlayback,
     * createRtcConnection, initAPMode or a record query clears them.
     */
    private boolean manualRtcClose = true;
    boolean idle = true;

    /**
     * Turns hardware decoding off when any listed model other than the auto entry is unsupported.
     * An empty or missing list leaves the decode setting unchanged.
     */
    private void checkVideoDecodeType() {
        LiveSdkLogger.d(MEDIA_PLAYER_TAG, "checkVideoDecodeType");
        if (apReporter == null || apReporter.models == null || apReporter.models.length == 0) {
            return;
        }
        Boolean supported = Boolean.TRUE;
        // Auto entries keep the previous result, and the first unsupported model stops the loop.
        // For example, [supported, unsupported, supported] ends at index 1 with false.
        for (int i = 0; i < apReporter.models.length; i++) {
            if (!apReporter.models[i].equals(A4xCommonEntity.VideoResolution.VIDEO_SIZE_AUTO.getValue())) {
                supported = MediaCodecUtils.checkResolutionSupport(apReporter.models[i]);
            }
            if (!supported) {
                break;
            }
        }
        LiveSdkLogger.i(MEDIA_PLAYER_TAG, "checkVideoDecodeType, checkResolutionSupport=" + supported);
        if (!supported) {
            peerConnection.enableVideoHardwareDecode(Boolean.FALSE);
        } else {
            peerConnection.enableVideoHardwareDecode(Boolean.TRUE);
        }
    }

    /**
     * Creates the SDP offer once per connection attempt, unless the play was interrupted. The
     * offer result goes to DataChannelCallback built with 1.
     */
    final void dealPeerIn(String senderClientId) {
        LiveSdkLogger.i(MEDIA_PLAYER_TAG, "dealPeerIn, msg=" + senderClientId + ", p2pState:" + peerConnection.getState());
        if (isPlayInterrupted()) {
            return;
        }
        if (peerConnection == null) {
            return;
        }
        // An established or temporarily dropped link, or an offer already created, means a
        // repeated peer-in notice creates nothing new.
        if (peerConnection.getState() == PeerConnection.PeerConnectionState.CONNECTED || peerConnection.getState() == PeerConnection.PeerConnectionState.DISCONNECTED) {
            LiveSdkLogger.w(MEDIA_PLAYER_TAG, "PeerConnection is connected or disconnected, recv more peer_in");
        } else if (peerConnection.offerCreated) {
            LiveSdkLogger.w(MEDIA_PLAYER_TAG, "PeerConnection have create sdpoffer");
        } else {
            LiveSdkLogger.i(MEDIA_PLAYER_TAG, "dealPeerIn, senderClientId=" + deviceSn + ", current player state=" + playerState + " mSerialNumber=" + deviceSn);
            peerConnection.createOffer(new DataChannelCallback(this, 1));
            LiveSdkLogger.i(MEDIA_PLAYER_TAG, "dealPeerIn done");
        }
    }

    /**
     * Opens the signaling websocket for the current ticket or AP address. If it is already
     * connected it only re-sends auth and join; if it is connecting it returns. Otherwise it
     * closes the old socket and connects again.
     */
    final void initSignalConnection() {
        LiveSdkLogger.i(MEDIA_PLAYER_TAG, "===>TEST initSignalConnection enter this:" + this);
        // A concurrent call does not wait for the lock; it returns at once and leaves the connect
        // to the thread holding the lock.
        if (!connectLock.tryLock()) {
            LiveSdkLogger.w(MEDIA_PLAYER_TAG, "initSignalConnection have lock this:" + this);
            return;
        }
        try {
            if (isPlayInterrupted()) {
                return;
            }
            LiveSdkLogger.i(MEDIA_PLAYER_TAG, "initSignalConnection, signal state=" + signalState);
            if (signalClient == null) {
                LiveSdkLogger.e(MEDIA_PLAYER_TAG, "initSignalConnection, mSignalConnection is null");
                return;
            }
            // A connect already in flight is left to finish; its outcome reaches signalListener.
            if (signalState == A4xSignal.SignalConnState.SIGNAL_CONNECTING) {
                LiveSdkLogger.w(MEDIA_PLAYER_TAG, "initSignalConnection, connection state:SIGNAL_CONNECTING, so return");
                return;
            }
            // An open socket is reused: the device is re-authenticated and the live group joined
            // without reconnecting.
            if (signalState == A4xSignal.SignalConnState.SIGNAL_CONNECTED) {
                LiveSdkLogger.w(MEDIA_PLAYER_TAG, "initSignalConnection, websocket have connected");
                authSignal();
                joinLive();
                return;
            }
            // Any earlier socket is closed first, so only one connection feeds signalListener.
            if (signalState != A4xSignal.SignalConnState.SIGNAL_CONNECTED) {
                LiveSdkLogger.w(MEDIA_PLAYER_TAG, "initSignalConnection close first");
                signalClient.close();
                signalState = A4xSignal.SignalConnState.SIGNAL_CLOSED;
            }
            // A pending signal-reconnect timer would race with this connect, so it is cancelled.
            TimerManager.instance().cancel(pendingTaskId);
            A4xEventTracker.nativeUpdateSafeRtcProcessParam(deviceSn, new A4xEventTracker.TrackSafeRtcProcessParam.Builder().wsHost(ticketInfo.mData.signalServer).wsAddr(ticketInfo.mData.signalServerIpAddress).build());
            EventTrackProxy.nativeTrackSafeRtcConnectProcess(deviceSn, "ws_start", 0);
            // AP mode connects straight to apPlayParam.second with fixed host and path strings and
            // mode 1. Without that address nothing connects.
            if (networkMode == A4xCommonEntity.NetworkMode.NET_MODE_AP) {
                LiveSdkLogger.d(MEDIA_PLAYER_TAG, "initSignalConnection, AP mode websocket addr=" + apPlayParam.second + ", state=" + signalState);
                String wsUrl = apPlayParam.second;
                if (wsUrl == null) {
                    return;
                }
                // The listener is added and the state set to CONNECTING only after init succeeds
                // with 0; a failed connect only logs.
                if (signalClient.init(wsUrl, "ap.device.example", ticketInfo.mData.signalPort, "/websocket", 1) == 0) {
                    signalClient.addListener(signalListener);
                    signalState = A4xSignal.SignalConnState.SIGNAL_CONNECTING;
                    int ret = signalClient.connect();
                    if (ret != 0) {
                        LiveSdkLogger.e(MEDIA_PLAYER_TAG, "initSignalConnection failed");
                        return;
                    }
                    return;
                }
                LiveSdkLogger.e(MEDIA_PLAYER_TAG, "mSignalConnection.init failed");
                return;
            }
            EventTrackProxy.nativeUpdateEventState(deviceSn, "kWsConnectEvent", A4xStationState.WsConnectState.WS_STATE_CONNECTING.ordinal());
            // The host comes from the signal server URL. URI.create throws
            // IllegalArgumentException on a malformed URL, and a URL without a host stops the
            // connect.
            URI uri = URI.create(ticketInfo.mData.signalServer);
            String host = uri.getHost();
            String path = ticketInfo.mData.websocketPath;
            if (host == null) {
                LiveSdkLogger.i(MEDIA_PLAYER_TAG, "initSignalConnection, host is null");
                return;
            }
            // The ticket's IP address is dialled when present; otherwise the host name is. For
            // example, an empty signalServerIpAddress with host "sig.example" connects to
            // "sig.example".
            String signalHost = ticketInfo.mData.signalServerIpAddress;
            if (signalHost == null || signalHost.length() == 0) {
                signalHost = host;
            }
            LiveSdkLogger.i(MEDIA_PLAYER_TAG, "initSignalConnection, new SignalConnection---webrtc, host=" + host + ", signalUrl=" + ticketInfo.mData.signalServer + ", signalServerIpAddress=" + signalHost + ", port:" + ticketInfo.mData.signalPort + ", this:" + this);
            // Mode 2 is used only when isSafemoApp() is true and the device is in local IoT mode;
            // otherwise mode 0.
            long code = (A4xServiceContext.instance().isSafemoApp() && SafeRtcManager.instance().isLocalIotMode(deviceSn)) ? signalClient.init(signalHost, host, ticketInfo.mData.signalPort, path, 2) : signalClient.init(signalHost, host, ticketInfo.mData.signalPort, path, 0);
            if (code == 0) {
                signalClient.addListener(signalListener);
                LiveSdkLogger.i(MEDIA_PLAYER_TAG, "initSignalConnection will connect this:" + this);
                signalState = A4xSignal.SignalConnState.SIGNAL_CONNECTING;
                signalClient.connect();
            } else {
                LiveSdkLogger.e(MEDIA_PLAYER_TAG, "mSignalConnection.init failed");
            }
        } finally {
            // Unlocked in finally, so every early return above releases the lock.
            connectLock.unlock();
            LiveSdkLogger.i(MEDIA_PLAYER_TAG, "initSignalConnection done this:" + this);
        }
    }

    /**
     * Builds one report record from the current session state. The event argument becomes
     * tenantName, resolution is appended to traceId, and the network fields go into model and
     * errorCode.
     */
    final ReportListener.ReportParams createStatsRecord(String event) {
        ReportListener.ReportParams record = new ReportListener.ReportParams();
        record.eventName = "webrtc";
        record.eventType = config.targetId;
        record.sessionId = ticketInfo.mData.traceId;
        // retry carries firstFrameReported, so the boxed value must be non-null here.
        record.retry = firstFrameReported;
        record.roomId = serverUrl;
        if (peerConnection != null) {
            record.pageName = peerConnection.getSessionId();
            // For example, session id "abc" with resolution "1280x720" gives "sessionId:abc
            // 1280x720".
            record.traceId = "sessionId:" + record.pageName + " " + resolution;
        }
        record.operation = clickId;
        record.model = networkType;
        record.errorCode = (String.valueOf(downloadSpeed) + "B/s");
        record.tenantName = event;
        // timestamp is RestApiClient's connectElapsed value, not the current time.
        record.timestamp = RestApiClient.instance().connectElapsed;
        record.online = playerType == CommonEntry.PlayerType.PLAYER_LIVE;
        if (config != null) {
            record.success = config.enabled;
        }
        return record;
    }

    /**
     * Checked before most async steps to see whether the user has stopped or closed play.
     */
    final boolean isPlayInterrupted() {
        LiveSdkLogger.i(MEDIA_PLAYER_TAG, "interruptPlay, mManualPlayClose:" + idle + ", mManualRtcClose:" + manualRtcClose);
        // When isSafemoApp() is true only manualRtcClose counts. For example, after stopLive sets
        // idle, that player is not interrupted there but is elsewhere.
        if (A4xServiceContext.instance().isSafemoApp()) {
            return manualRtcClose;
        }
        return manualRtcClose || idle;
    }

    /**
     * Sends the JOIN_LIVE signaling message for the device's group. AP mode skips it. An
     * interrupted player only logs a warning and still sends.
     */
    final void joinLive() {
        if (networkMode == A4xCommonEntity.NetworkMode.NET_MODE_AP) {
            return;
        }
        if (isPlayInterrupted()) {
            LiveSdkLogger.w(MEDIA_PLAYER_TAG, "joinLive but player have stop or closed playerState:" + playerState);
        }
        JSONObject json = new JSONObject();
        try {
            json.put("method", RTC_JOIN_LIVE_METHOD);
            String groupId = ticketInfo.mData.groupId;
            // An empty or missing groupId falls back to the device serial, and an empty or missing
            // role to "viewer".
            if (groupId == null || groupId.isEmpty()) {
                json.put("group", deviceSn);
            } else {
                json.put("group", ticketInfo.mData.groupId);
            }
            String role = ticketInfo.mData.role;
            if (role == null || role.isEmpty()) {
                json.put("role", "viewer");
            } else {
                json.put("role", ticketInfo.mData.role);
            }
            json.put("name", ticketInfo.mData.id);
            // Without a ticket traceId, one is made from the current millis, for example "trace-"
            // followed by the millis.
            String traceId = ticketInfo.mData.traceId;
            if (traceId != null) {
                json.put("traceId", traceId);
            } else {
                json.put("traceId", "trace-" + System.currentTimeMillis());
            }
            json.put("recipientClientId", deviceSn);
            String payload = json.toString();
            LiveSdkLogger.i(MEDIA_PLAYER_TAG, "joinLive, payload=" + payload);
            // A non-zero return means the join message was not sent; this is only logged.
            int ret = signalClient.send(payload.getBytes(), payload.length(), false);
            if (ret != 0) {
                LiveSdkLogger.e(MEDIA_PLAYER_TAG, "send join live failed");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LiveSdkLogger.i(MEDIA_PLAYER_TAG, "joinLive done");
    }

    private final static String TAG = "MediaPlayer";


    /**
     * Keep connection status
     */
    private Boolean keepalive = Boolean.FALSE;
    /**
     * Whether the start-play command has already been sent
     */
    boolean mHaveSendStartPlay;


    /**
     * Decoded-frame sink added to the remote video track by setDecodeVideoListener; stop removes
     * it from the connection.
     */
    private VideoFrameSink2 decodeVideoListener;

    /**
     * Remote playback volume, default 3.0. setVolume stores it, and audioEnable(true) applies it
     * again.
     */
    private double volume = 3.0;
    /**
     * Mirrors the last speakEnable value, but only while a peer connection exists.
     */
    boolean speakEnabled = false;
    /**
     * Start time for playback. startPlayback sets it, and sendStartPlay starts playback only while
     * it is positive. Record queries and stopInternal reset it to 0.
     */
    private long playbackPosition = 0L;









    /**
     * 发送开始播放
     */
    private void sendStartPlay() {
        LiveSdkLogger.i(TAG, "sendStartPlay, PeerConnectionState:" + peerConnection.getState() + ", mPlayerType:" + playerType);
        // Nothing is sent once the player is in playerState 3, 4 or 6. A restart has to move it out of
        // those states first.
        if (playerState == 4
                || playerState == 6
                || playerState == 3) {
            LiveSdkLogger.w(TAG, "sendStartPlay player have failed or closed, state:" + playerState);
            return;
        }

        // Start is skipped while this flag is set.
        if (mHaveSendStartPlay) {
            LiveSdkLogger.w(TAG, "sendStartPlay mHaveSendStartPlay is true");
            return;
        }

        // For each type, whichever renderers are set are attached only when the link is CONNECTED,
        // then the first-frame watch starts. The live start command is issued whatever the link
        // state.
        switch (playerType) {
            case PLAYER_LIVE:
                if (peerConnection != null && renderViewRef != null
                        && peerConnection.getState() == PeerConnection.PeerConnectionState.CONNECTED) {
                    peerConnection.addVideoSink(renderViewRef.get());
                    frameSourceHolder.start(peerConnection.getRemoteVideoTrack());
                }
                if (peerConnection != null && surfaceRenderRef != null
                        && peerConnection.getState() == PeerConnection.PeerConnectionState.CONNECTED) {
                    peerConnection.addVideoSink(surfaceRenderRef.get());
                    frameSourceHolder.start(peerConnection.getRemoteVideoTrack());
                }
                commandHandler.startLive(resolution, config.targetId);
                // The first-frame timeout is armed only outside isSafemoApp() and when isPlayable
                // holds. That needs auto switch on, a fixed resolution, a CONNECTED link and
                // playerState 1.
                if (!A4xServiceContext.instance().isSafemoApp() && isPlayable()
                        && this.playerType == CommonEntry.PlayerType.PLAYER_LIVE) {
                    LiveSdkLogger.i(TAG, "waitFirstFrameTimeout enter");
                    TimerManager.instance().checkIfExist(firstFrameTimeoutTag,
                            new FirstFrameTimerCallback(this));
                }
                break;
            case PLAYER_PLAYBACK:
                // Playback is started only when playbackPosition is positive. With 0, nothing is
                // attached or sent.
                if (playbackPosition > 0L) {
                    if (peerConnection != null && renderViewRef != null
                            && peerConnection.getState() == PeerConnection.PeerConnectionState.CONNECTED) {
                        peerConnection.addVideoSink(renderViewRef.get());
                        frameSourceHolder.start(peerConnection.getRemoteVideoTrack());
                    }
                    if (peerConnection != null && surfaceRenderRef != null
                            && peerConnection.getState() == PeerConnection.PeerConnectionState.CONNECTED) {
                        peerConnection.addVideoSink(surfaceRenderRef.get());
                        frameSourceHolder.start(peerConnection.getRemoteVideoTrack());
                    }
                    commandHandler.startPlayback(playbackPosition);
                }
                break;
            default:
                LiveSdkLogger.e(TAG, "sendStartPlay current is not playing type");
                break;
        }
    }

    /**
     * Schedules closeP2P and stop after closeDelaySeconds; the delay argument is only logged. The
     * timer is named by getDelayCloseP2pName, and an existing timer of that name keeps its
     * schedule.
     */
    private void scheduleForClosePlayer(int delay) {
        LiveSdkLogger.i(TAG, "scheduleForClosePlayer, delay=" + delay);
        // The task keeps its own copies of the target id and timer name, filled in before it is
        // scheduled.
        CommonEntry.UserDataRunnable closeTask = new CommonEntry.UserDataRunnable() {
            public String delayCloseName;
            public String targetId;

            @Override
            public void run() {
                LiveSdkLogger.w(TAG, "scheduleForClosePlayer, time to close, state=" + playerState
                        + ", targetId=" + targetId + ", delayCloseName:" + delayCloseName);
                // The timer may fire after a start cancelled it; in that case nothing is closed.
                if (TimerManager.instance().haveCanceled(delayCloseName)) {
                    LiveSdkLogger.e(TAG, "scheduleForClosePlayer, mDelayCloseP2p timer have canceled");
                    return;
                }
                commandHandler.closeP2P(targetId);
                EventTrackProxy.nativeTrackLiveStream(deviceSn, "close_p2p", 0);
                // When isSafemoApp() is true the device is told to close P2P, but the local player
                // keeps running.
                if (!A4xServiceContext.instance().isSafemoApp()) {
                    stop();
                }
            }

            @Override
            public void setUserData(String targetId) {
                this.targetId = targetId;
            }

            @Override
            public void setUserData2(String delayCloseName) {
                this.delayCloseName = delayCloseName;
            }
        };
        // The target id and timer name are captured now, so a later change to config does not
        // redirect a pending close.
        closeTask.setUserData(config.targetId);
        closeTask.setUserData2(getDelayCloseP2pName());
        // Only one delayed close per target can be pending. For example, two quick stops schedule
        // a single close.
        TimerManager.instance().checkIfExist(getDelayCloseP2pName(), new TimerManager.ExistCallback() {
            @Override
            public void onExist(boolean exist) {
                if (exist) {
                    LiveSdkLogger.i(TAG, "camera have schedule to close, sn:" + config.targetId);
                    return;
                }
                TimerManager.instance().schedule(getDelayCloseP2pName(), closeTask, closeDelaySeconds, TimeUnit.SECONDS);
            }
        });
    }

    /**
     * Restarts the event tracker for the current stream resolution.
     */
    private void restartEventTrack() {
        eventReporter.terminate();
        eventReporter.start();
        eventReporter.wantedStream = resolution;
    }

    /**
     * Common stop path for stopLive and stopPlayback. It sets the close delay, cancels timers,
     * turns off audio and talk, drops the frame listeners, then either stops at once or moves to
     * state 3 and schedules a delayed close.
     */
    private void stopInternal(int closeDelayS) {
        LiveSdkLogger.i(TAG, "stopInternal, delay=" + closeDelayS + ", state=" + playerState);
        // For example, 5 stays 5, while 30 or -1 becomes the default 20.
        if (closeDelayS >= 0 && closeDelayS <= 20) {
            this.closeDelaySeconds = closeDelayS;
        } else {
            this.closeDelaySeconds = 20;
        }
        // When isSafemoApp() is true the wait-for-peer timer keeps running; the stats and
        // first-frame timers are cancelled in any case.
        TimerManager.instance().cancel(liveTimerName);
        TimerManager.instance().cancel(firstFrameTimeoutTag);
        if (!A4xServiceContext.instance().isSafemoApp()) {
            TimerManager.instance().cancel(checkKey);
        }
        // Audio and talk are turned off and both frame listeners removed, so nothing is delivered
        // while the link waits for its delayed close.
        audioEnable(false);
        speakEnable(false);
        setEncodeVideoListener(null);
        setDecodeVideoListener(null);
        // Precondition: peerConnection is non-null here. Unless playerState is 2, a connection that is
        // neither CONNECTED nor DISCONNECTED is torn down at once; otherwise the player moves to
        // playerState 3 and the P2P link is closed later.
        if (playerState != 2
                && peerConnection.getState() != PeerConnection.PeerConnectionState.CONNECTED
                && peerConnection.getState() != PeerConnection.PeerConnectionState.DISCONNECTED) {
            LiveSdkLogger.w(TAG, "stopInternal, connection is not available, state=" + playerState
                    + ", p2pState=" + peerConnection.getState());
            if (!A4xServiceContext.instance().isSafemoApp()) {
                stop();
            }
        } else {
            LiveSdkLogger.w(TAG, "stopInternal, is playing normally, will schedule to close, mKeepalive:" + keepalive);
            updateState(3, A4xCommonEntity.ErrorMessage.ERR_OK);
            // keepalive must be set before this runs, because unboxing a null Boolean throws
            // NullPointerException. AP mode and keepalive keep the link open with no close timer.
            if (networkMode != A4xCommonEntity.NetworkMode.NET_MODE_AP && !keepalive) {
                scheduleForClosePlayer(this.closeDelaySeconds);
            }
        }
        // Cleared so a later sendStartPlay does not resume the old playback position.
        playbackPosition = 0L;
    }


    /**
     * Stores the new state and notifies the host. A repeated state returns at once with no
     * callback; for example, updateState(2) twice calls onState once.
     */
    final void updateState(int state,
                           A4xCommonEntity.ErrorMessage error) {
        LiveSdkLogger.i(TAG, "updateState, state="+PlayerStateListener.MediaState.name(state)+", sn="+deviceSn);
        // The equality check also stops the state-4 side effects from running twice.
        if (this.playerState == state) {
            return;
        }
        this.playerState = state;

        // State 4 marks the player idle and triggers the signal debug report.
        if (state == 4) {
            idle = true;
            reportSignalDebugLog();
        }

        // States 5 and 6 are stored but not sent to the host; the others go out with the error
        // passed in.
        if (hostRef != null && hostRef.get() != null) {
            if (this.playerState == 6
                    || this.playerState == 5) {
                LiveSdkLogger.w(TAG, "updateState, MediaPlayState is MEDIA_STATE_CLOSING or MEDIA_STATE_CLOSED");
                return;
            }
            LiveSdkLogger.d(TAG, "updateState, state:" + this.playerState);
            hostRef.get().onState(this.config.targetId,
                    this.playerState, error);
        }
    }


    /**
     * Tears down the current session without releasing the player. It sets state 6, raises both
     * close flags, cancels every session timer and tells the device to close P2P. It then detaches
     * the renderers and the decode sink and stops the reporter, the command handler and the peer
     * connection.
     */
    final void stop() {
        LiveSdkLogger.w(TAG, "stop enter, nowtime=" + System.currentTimeMillis() + ", state="+this.playerState + ", sn="+deviceSn);
        synchronized (eventLock) {
            // The playerState is set to 6 first, inside eventLock, so a concurrent sendStartPlay returns
            // early.
            updateState(6, A4xCommonEntity.ErrorMessage.ERR_OK);

            // With both flags set, isPlayInterrupted is true in either mode, so pending
            // reconnects, offers and start commands stop.
            idle = true;
            manualRtcClose = true;
            TimerManager.instance().cancel(liveTimerName);
            TimerManager.instance().cancel(firstFrameTimeoutTag);
            TimerManager.instance().cancel(checkKey);
            TimerManager.instance().cancel(getDelayCloseP2pName());

            // Network figures are cleared, so the next session's stats records start from
            // "unknown" and 0.
            networkType = "unknown";
            downloadSpeed = 0.0;

            // closeP2P is issued while the data channel still exists, before commandHandler.stop
            // and peerConnection.stop run below.
            if (commandHandler != null) {
                commandHandler.closeP2P(deviceSn);
            }

            // Sinks are removed before peerConnection.stop(). Cleared weak references are skipped.
            if (peerConnection != null && renderViewRef != null && renderViewRef.get() != null) {
                LiveSdkLogger.d(TAG, "removeVideoSink mViewRender");
                peerConnection.removeVideoSink(renderViewRef.get());
            }

            if (peerConnection != null && surfaceRenderRef != null && surfaceRenderRef.get() != null) {
                LiveSdkLogger.d(TAG, "removeVideoSink mSurfaceRender");
                peerConnection.removeVideoSink(surfaceRenderRef.get());
            }

            if (eventReporter != null) {
                eventReporter.terminate();
            }

            if (commandHandler != null) {
                commandHandler.stop();
            }

            // The decode sink is removed from the connection, but decodeVideoListener itself is
            // kept.
            if (decodeVideoListener != null) {
                if (peerConnection != null) {
                    peerConnection.removeVideoSink(decodeVideoListener);
                }
            }
            if (peerConnection != null) {
                peerConnection.stop();
            }
            // The play timeout is cancelled last, inside the same lock.
            endPlayTimeout();
        }
        LiveSdkLogger.i(TAG, "stop over, nowtime=" + System.currentTimeMillis());
    }

    /**
     * Passes the pan-tilt request to the device through the command handler. Without a handler the
     * request is dropped and the callback is never called.
     */
    @Override
    public void PTZControl(float pitch, float yaw, ResultCallback resultCallback) {
        LiveSdkLogger.i(TAG, "PTZControl, pitch:"+pitch+", yaw:"+yaw);
        if (commandHandler != null) {
            commandHandler.PTZControl(pitch, yaw, resultCallback);
        }
    }

    @Override
    public void addPreset(String name, String hint, ResultCallback callback) {
        if (commandHandler != null) {
            commandHandler.addPresetCoordinate(name, hint, callback);
        }
    }





    /**
     * Remote audio is switched only on a CONNECTED link; in other states the call does nothing. An
     * IllegalStateException from the connection is caught and printed.
     */
    @Override
    public void audioEnable(boolean enable) {
        LiveSdkLogger.d("MediaPlayer", "audioEnable, enable:" + enable);
        try {
            if (peerConnection == null) {
                return;
            }
            // Turning audio on re-applies the stored volume, so the level set before connecting
            // takes effect.
            if (peerConnection.getState() == PeerConnection.PeerConnectionState.CONNECTED) {
                if (enable) {
                    peerConnection.enableRemoteAudio(true);
                    setVolume(this.volume);
                } else {
                    peerConnection.enableRemoteAudio(false);
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        LiveSdkLogger.d("MediaPlayer", "enableAudio over");
    }

    /**
     * Only stored here; isPlayable reads it when deciding whether to arm the first-frame timeout.
     */
    @Override
    public void autoResolutionSwitchEnable(boolean enable) {
        LiveSdkLogger.i("MediaPlayer", "autoResolutionSwitchEnable enable:" + enable);
        autoResolutionSwitch = enable;
    }

    @Override
    public void changeVoice(A4xCommonEntity.VoiceEffects voiceEffect) {
        LiveSdkLogger.d("MediaPlayer", "changeVoice, effect:" + voiceEffect);
        if (this.peerConnection != null) {
            this.peerConnection.setVoiceEffect(voiceEffect);
        }
    }

    /**
     * Estimates received bits per second since the first frame and stores it as
     * "videoRecvBitrate". For example, 1,250,000 bytes over 10 seconds gives 1,250,000 * 8 / 10 =
     * 1,000,000.
     */
    public void computeAudioVideoStats() {

        long time = System.currentTimeMillis();
        // The millisecond gap is divided by 1000 as a long before Math.round, so it is truncated.
        // For example, 1999 ms gives 1 and 999 ms gives 0.
        long diff = Math.round((time - this.lastActivityTime) / 1000L);
        // A zero interval becomes 1 second, so the division below cannot divide by zero.
        if (diff == 0) {
            diff = 1L;
        }
        // A missing entry counts as 0 bytes. A non-numeric value makes Long.parseLong throw
        // NumberFormatException.
        long videoRecv = this.avStats.get("bytesRecv") == null ? 0 : Long.parseLong(this.avStats.get("bytesRecv"));
        long vr = videoRecv * 8 / diff;
        this.avStats.put("videoRecvBitrate", String.valueOf(vr));
        LiveSdkLogger.i("MediaPlayer", "computeAudioVideoStats videoRecvBitrate:"
                + vr + ", interval:"
                + diff + ", lastRecv:"
                + videoRecv);
    }


    /**
     * Opens a connection without starting play. It takes over the caller's config, sets the mode,
     * clears the close flags, cancels any pending delayed close and starts connecting. The wrapped
     * peer connection is returned as the RtcConnection.
     */
    @Override
    public RtcConnection createRtcConnection(StationParams config, RtcConnection.RtcStateObserver rtcStateObserver) {
        LiveSdkLogger.d("MediaPlayer", "createRtcConnection, sn:" + deviceSn + ", this:" + this);
        //增加connection_id
        A4xEventTracker.TrackPointCommonParam commonParam = new A4xEventTracker.TrackPointCommonParam.Builder()
                .connectionId(EventTrackProxy.instance().getConnectionId(deviceSn))
                .build();
        A4xEventTracker.nativeUpdateCommonParam(deviceSn, commonParam);
        // The caller's config is merged into this player's own config object, so targetId and the
        // other fields now come from it.
        this.config.reset2(config);
        // Native station-state tracking is set up only when the config carries a state listener.
        if (this.config.state != null) {
            A4xStationState.nativeInit(deviceSn);
            A4xStationState.listener = this.config.state;
        }
        // First-frame render events are held back until the new session's first encoded frame
        // arrives.
        resetVideoCapturer();
        eventReporter.report("rtcConnectStart", "start rtc connect", createStatsRecord(""));

        if (this.config.isAPMode) {
            networkMode = A4xCommonEntity.NetworkMode.NET_MODE_AP;
        } else {
            networkMode = A4xCommonEntity.NetworkMode.NET_MODE_WIFI;
        }
        // The flags are cleared before startP2pConnect, because its steps return early while the
        // play is interrupted.
        this.manualRtcClose = false;
        this.idle = false;

        if (peerConnection != null) {
            peerConnection.closeClose = false;
        }

        TimerManager.instance().cancel(getDelayCloseP2pName());
        peerConnection.setRtcConnectionStateObserver(rtcStateObserver);

        // peerConnection must be non-null here; its observer is set just above without a check.
        this.startP2pConnect();
        return this.peerConnection;
    }


    /**
     * Queries which days have recordings. The player is marked active with no play type, a delayed
     * close is cancelled, and the link is restarted unless it is live or recovering. The request
     * is then queued through the command handler.
     */
    @Override
    public void dayHasRecord(long beginTm, long endTm, DayRecordCallback callback) {
        LiveSdkLogger.d("MediaPlayer", "dayHasRecord, begintm=" + beginTm + ", playerState=" + this.playerState);
        synchronized (sessionLock) {
            this.idle = false;
            this.manualRtcClose = false;
            this.playbackPosition = 0;
            this.playerType = CommonEntry.PlayerType.PLAYER_IDLE;

            TimerManager.instance().cancel(getDelayCloseP2pName());
            //增加sd_play
            A4xEventTracker.TrackPointCommonParam commonParam = new A4xEventTracker.TrackPointCommonParam.Builder()
                    .playType("sdplay")
                    .connectionId(EventTrackProxy.instance().getConnectionId(deviceSn))
                    .build();
            A4xEventTracker.nativeUpdateCommonParam(deviceSn, commonParam);
            // Only NEW, FAILED or CLOSED links are restarted; CONNECTING, CONNECTED and
            // DISCONNECTED ones are used as they are.
            if (peerConnection.getState() != PeerConnection.PeerConnectionState.CONNECTED &&
                    peerConnection.getState() != PeerConnection.PeerConnectionState.CONNECTING &&
                    peerConnection.getState() != PeerConnection.PeerConnectionState.DISCONNECTED) {
                LiveSdkLogger.i("MediaPlayer", "dayHasRecord, restart peerconnection, state=" + peerConnection.getState());
                this.startP2pConnect();
            }
            if (commandHandler != null) {
                commandHandler.getHasRecordDays(beginTm, endTm, callback);
            }
        }
    }

    /**
     * Does not close at once. Outside AP mode and without keepalive it schedules the delayed
     * close; otherwise the link stays open.
     */
    @Override
    public void destroyRtcConnection() {
        LiveSdkLogger.i("MediaPlayer", "destroyRtcConnection enter");
        if (networkMode != A4xCommonEntity.NetworkMode.NET_MODE_AP && !this.keepalive) {
            scheduleForClosePlayer(this.closeDelaySeconds);
        }
    }

    /**
     * Passes a decoder flush to the peer connection when one exists. stopLive and stopPlayback
     * call it just before stopInternal.
     */
    public void flushDecoder() {
        LiveSdkLogger.d("MediaPlayer", "flushDecoder");
        if (peerConnection != null) {
            peerConnection.flushDecoder();
        }
    }

    /**
     * Same preparation as dayHasRecord, then asks the device for the recording list in the given
     * time range.
     */
    @Override
    public void getRecordFileList(long beginTm, long endTm, VideoSliceCallback callback) {
        LiveSdkLogger.d("MediaPlayer", "getRecorFileList, starttm=" + beginTm + ", playerState=" + this.playerState);
        synchronized (sessionLock) {
            this.playbackPosition = 0;
            this.idle = false;
            this.manualRtcClose = false;
            this.playerType = CommonEntry.PlayerType.PLAYER_IDLE;
            TimerManager.instance().cancel(getDelayCloseP2pName());
            //增加sd_play
            A4xEventTracker.TrackPointCommonParam commonParam = new A4xEventTracker.TrackPointCommonParam.Builder()
                    .playType("sdplay")
                    .connectionId(EventTrackProxy.instance().getConnectionId(deviceSn))
                    .build();
            A4xEventTracker.nativeUpdateCommonParam(deviceSn, commonParam);
            if (peerConnection.getState() != PeerConnection.PeerConnectionState.CONNECTED &&
                    peerConnection.getState() != PeerConnection.PeerConnectionState.CONNECTING &&
                    peerConnection.getState() != PeerConnection.PeerConnectionState.DISCONNECTED) {
                LiveSdkLogger.i("MediaPlayer", "getSdVideoList, restart peerconnection, state=" + peerConnection.getState());
                this.startP2pConnect();
            }

            if (commandHandler != null) {
                commandHandler.getRecordFileList(beginTm, endTm, callback);
            }
        }
    }

    /**
     * Starts the wait-for-peer timer and tries the cached ticket. It uses the cache only if the
     * local IoT mode did not change during discovery. Outside AP mode it also starts
     * WebRtcTicketThread to fetch or refresh the ticket.
     */
    public void getWebRTCTicket() {
        LiveSdkLogger.i("MediaPlayer", "getWebRTCTicket enter");
        boolean lastLocalMode = false;
        // The local mode is read before discovery and compared after it. Outside isSafemoApp() the
        // first value stays false.
        if (A4xServiceContext.instance().isSafemoApp()) {
            lastLocalMode = SafeRtcManager.instance().isLocalIotMode(this.deviceSn);
            SafeRtcManager.instance().discoverLocalDevice(this.deviceSn);
        }

        LiveSdkLogger.i("MediaPlayer", "waitPeerConnectedTimeout enter, state:" + this.peerConnection.getState());
        // The wait timer is not needed for a CONNECTED link; otherwise PeerWaitTimeoutScheduler
        // receives whether one already exists.
        if (peerConnection.getState() == PeerConnection.PeerConnectionState.CONNECTED) {
            LiveSdkLogger.i("MediaPlayer", "waitPeerConnectedTimeout p2p have connected");
        } else {
            TimerManager.instance().checkIfExist(this.checkKey, new PeerWaitTimeoutScheduler(this));
        }

        boolean needGetTicket = true;
        boolean needApplyWithLocal = this.ticketInfo.useLocalCacheWebrtcTicket(this.deviceSn);
        // the cached ticket is only used while the local IoT mode has not changed during discovery
        if (lastLocalMode == SafeRtcManager.instance().isLocalIotMode(this.deviceSn)) {
            // With a usable cache, the peer connection is built straight away from the cached ICE
            // servers, and the thread is told not to fetch a new ticket.
            if (needApplyWithLocal) {
                LiveSdkLogger.i("MediaPlayer", "getWebRTCTicket use cached ticket,signalServer:"
                        + ticketInfo.mData.signalServer);
                eventReporter.report(null, "use local cached webrtc ticket info",
                        createStatsRecord(""));
                if (null != ticketInfo.mData) {
                    this.serverUrl = ticketInfo.mData.id;
                }

                this.startPeerConnection();
                needGetTicket = false;
                new Thread(new RunnableAdapter(this)).start();
            }
        } else {
            // A changed local mode marks signaling as disconnected, so initSignalConnection closes
            // and reconnects the socket instead of reusing it.
            this.signalState = A4xSignal.SignalConnState.SIGNAL_DISCONNECT;
            LiveSdkLogger.w("MediaPlayer", "getWebRTCTicket network may changed, dont use cached ticket");
        }

        // AP mode has no ticket service. Elsewhere the ticket thread runs whether or not the cache
        // was used; needGetTicket tells it which case applies.
        if (this.networkMode != A4xCommonEntity.NetworkMode.NET_MODE_AP) {
            LiveSdkLogger.i("MediaPlayer", "asyncCacheWebRTCTicket getWebRtcticket---webrtc");
            new WebRtcTicketThread(this, needGetTicket).start();
        }
    }

    /**
     * Switches to AP mode with the device's address and connects signaling at once. A new
     * StringPair replaces any earlier one, so setAPToken must be called after this for the token
     * to be kept.
     */
    @Override
    public void initAPMode(String ipaddr, String sn) {
        LiveSdkLogger.i("MediaPlayer", "initAPMode, apAddr=" + ipaddr);
        this.networkMode = A4xCommonEntity.NetworkMode.NET_MODE_AP;
        StringPair second = new StringPair();
        second.second = ipaddr;
        this.apPlayParam = second;
        this.serverUrl = sn;
        this.idle = false;
        this.manualRtcClose = false;
        // Connects to the AP address just stored; a null address returns without connecting.
        initSignalConnection();
    }


    /**
     * Tears down the player: stops the session, releases the peer connection, closes signaling,
     * releases both renderers and drops the cached ticket and tracker entries for this serial.
     */
    @Override
    public void release() {
        LiveSdkLogger.w("MediaPlayer", "release enter, nowtime=" + System.currentTimeMillis());
        A4xStationState.nativeUninit(deviceSn);
        EventTrackProxy.nativeTrackSafeRtcConnectProcess(deviceSn, "close_safertc", 0);
        // closeClose is raised before stop(), so the stop runs with it already set.
        this.peerConnection.closeClose = true;
        this.stop();
        this.playerType = CommonEntry.PlayerType.PLAYER_IDLE;
        this.idle = true;
        this.manualRtcClose = true;

        if (this.peerConnection != null) {
            this.peerConnection.release();
        }
        // The state is set to CLOSED together with the close, so a later initSignalConnection
        // starts a fresh connect.
        if (this.signalClient != null) {
            this.signalClient.close();
            this.signalState = A4xSignal.SignalConnState.SIGNAL_CLOSED;
        }
        if (this.renderViewRef != null && this.renderViewRef.get() != null) {
            this.renderViewRef.get().release();
        }
        if (this.surfaceRenderRef != null && this.surfaceRenderRef.get() != null) {
            this.surfaceRenderRef.get().release();
        }
        if (this.eventReporter != null) {
            this.eventReporter.terminate();
        }
        // The cached ticket is removed, so a new session does not take the local-cache path in
        // getWebRTCTicket.
        if (this.ticketInfo != null) {
            this.ticketInfo.cleanCacheData(this.deviceSn);
        }
        //增加connection_id
        EventTrackProxy.instance().removeConnectionId(deviceSn);
        A4xEventTracker.nativeRemoveTracker(deviceSn);
        LiveSdkLogger.w("MediaPlayer", "release leave, nowtime=" + System.currentTimeMillis());
    }

    /**
     * Takes a one-shot bitmap of the next rendered frame at 0.6 scale, preferring the surface
     * renderer. It returns 0 when a listener was attached and -1 with no callback or no renderer.
     * The result arrives later through the callback.
     */
    @Override
    public int screenshot(ScreenshotCallback callback) {
        LiveSdkLogger.d("MediaPlayer", "screenshot enter");
        if (callback == null) {
            LiveSdkLogger.e("MediaPlayer", "screenshot, complete is null");
            return -1;
        }
        if (surfaceRenderRef != null && surfaceRenderRef.get() != null) {
            surfaceRenderRef.get().addFrameListener(new BitmapFrameListener2(this, callback), 0.6f);
            return 0;
        } else if (renderViewRef != null && renderViewRef.get() != null) {
            this.renderViewRef.get().addFrameListener(new BitmapFrameListener(this, callback), 0.6f);
            return 0;
        } else {
            LiveSdkLogger.e("MediaPlayer", "screenshot, viewRender is null");
            return -1;
        }
    }


   /**
    * At most one encode listener is held; setEncodeVideoListener rejects a second non-null one.
    */
   private EncoderListener encodeVideoListener;
   /**
    * stopLive and stopPlayback do not clear this mark; the next startLive or startPlayback does.
    */
   boolean isStartTimeout;

   /** Marks this start as timed out; the next startLive clears the mark. */
   final void notifyPlayTimeout() {
      this.isStartTimeout = true;
   }

   /**
    * Holds back first-frame render events on both renderers until the first encoded frame of the
    * new session arrives, whose listener turns them on again.
    */
   private void resetVideoCapturer() {
      if (this.renderViewRef != null && this.renderViewRef.get() != null) {
         this.renderViewRef.get().enableFirstFrameRenderEvent(false);
      }
      if (this.surfaceRenderRef != null && this.surfaceRenderRef.get() != null) {
         this.surfaceRenderRef.get().enableFirstFrameRenderEvent(false);
      }
   }

   /** Clears the close request and timeout mark a previous session left, as startLive does. */
   private void prepareForStart() {
      if (this.peerConnection != null) {
         this.peerConnection.closeClose = false;
      }
      this.isStartTimeout = false;
   }

   /**
    * The level and path arguments are only logged. The debug flags decide the files: for example,
    * "<serial>_webrtc.log", or "<millis>_webrtc.log" in local-debug mode.
    */
   @Override
   public void setLogLevel(int level, String logFilePath) {
      LiveSdkLogger.d("MediaPlayer", "setLogLevel,level=" + level + ", filePath=" + logFilePath);
      if (CommonEntry.debugWebrtc()) {
         String debugWebrtcPath = this.deviceSn + "_webrtc.log";
         if (CommonEntry.localDebugLog()) {
            debugWebrtcPath = System.currentTimeMillis() + "_webrtc.log";
         }

         PeerConnectionFactoryProxy.instance().openRTCLog(debugWebrtcPath);
      }

      // Signal logging needs both the debug flag and an existing signal client.
      if (CommonEntry.debugSignal() && this.signalClient != null) {
         String debugSignalPath = LiveSdkLogger.getLogFileDir() + "a4x_signal.log";
         if (CommonEntry.localDebugLog()) {
            debugSignalPath = LiveSdkLogger.getLogFileDir() + this.deviceSn + "_" + System.currentTimeMillis() + "_wss.log";
         }

         this.signalClient.setLogLevel(1, debugSignalPath);
      }
   }

   @Override
   public void setLogReportListener(ReportListener listener) {
      if (this.eventReporter != null) {
         this.eventReporter.setReportListener(listener);
      }
   }

   /**
    * Held weakly, so the host must keep its own reference or state callbacks stop once it is
    * collected.
    */
   @Override
   public void setPlayerStateListener(PlayerStateListener listener) {
      LiveSdkLogger.d("MediaPlayer", "=====setPlayerStateListener, listener=" + listener);
      this.hostRef = new WeakReference<>(listener);
   }

   /**
    * Nothing in this class sets the flag back to false. After this call stopInternal and
    * destroyRtcConnection schedule no delayed close.
    */
   @Override
   public void setKeepalive() {
      LiveSdkLogger.d("MediaPlayer", "setKeepalive");
      this.keepalive = Boolean.TRUE;
   }

   /**
    * Starts live view and returns 0. If the player is already opening or playing, it reports the
    * current state to the host with ERR_IN_PROGRESS and returns that state.
    */
   @Override
   public int startLive(String resolution, StationParams config) {
      LiveSdkLogger.i("MediaPlayer", "startLive enter---webrtc,signal state=" + this.signalState + ", player state=" + this.playerState + ", resolution=" + resolution + " " + config.toString() + ", this:" + this);
      // Only start when the player is neither opening (1) nor playing (2).
      if (this.playerState != 2 && this.playerState != 1) {
         if (config.isAPMode) {
            this.networkMode = A4xCommonEntity.NetworkMode.NET_MODE_AP;
         } else {
            this.networkMode = A4xCommonEntity.NetworkMode.NET_MODE_WIFI;
         }

         // The decode mode is fixed from the device models before any connection is built.
         this.checkVideoDecodeType();
         // The close flags are cleared before startP2pConnect and sendStartPlay, because both
         // check isPlayInterrupted.
         this.idle = false;
         this.manualRtcClose = false;
         if (this.peerConnection != null) {
            this.peerConnection.closeClose = false;
         }

         this.isStartTimeout = false;
         this.playerType = CommonEntry.PlayerType.PLAYER_LIVE;
         this.resolution = resolution;
         this.config.reset(config);
         this.clickId = "click-" + System.currentTimeMillis();
         // These two reset per-start flags decide whether the first render reports liveSuccess.
         this.firstFrameReported = true;
         this.audioTestEnabled = false;
         String nativePlayType = "bind";
         if (this.config.enabled) {
            nativePlayType = "live";
         }

         A4xEventTracker.nativeUpdateCommonParam(this.deviceSn, (new A4xEventTracker.TrackPointCommonParam.Builder()).playType(nativePlayType).build());
         // The largest decodable size is tracked. For example, [3840, 2160] gives "3840x2160".
         int[] wh = MediaCodecUtils.getSupportMaxWidthHeightCodec();
         String supportSizeRange = String.valueOf(wh[0]) + "x" + String.valueOf(wh[1]);
         A4xEventTracker.nativeUpdateLiveStreamParam(this.deviceSn, (new A4xEventTracker.TrackLiveStreamParam.Builder()).resolution(resolution).liveSN(this.config.targetId).supportSizeRange(supportSizeRange).clickId(this.clickId).build());
         EventTrackProxy.nativeTrackLiveStream(this.deviceSn, "live_start", 0);
         this.resetVideoCapturer();
         TimerManager.instance().cancel(this.getDelayCloseP2pName());
         this.eventReporter.report("liveStart", "start live play", this.createStatsRecord("startLive"));
         // State 1 is set before sendStartPlay below, so isPlayable can see it and the start is
         // not blocked by an old 3, 4 or 6.
         this.updateState(1, A4xCommonEntity.ErrorMessage.ERR_IN_PROGRESS);
         // Cancelling and then arming restarts the play timeout for this start.
         this.endPlayTimeout();
         this.beginPlayTimeout();
         // The connect comes first; sendStartPlay then issues the live command and attaches sinks
         // only if the link is already CONNECTED. Otherwise the data-channel OPEN handler calls it
         // again.
         this.startP2pConnect();
         this.sendStartPlay();
         LiveSdkLogger.i("MediaPlayer", "startLive done");
         return 0;
      } else {
         LiveSdkLogger.w("MediaPlayer", "startLive, player have open or playing");
         // A null targetId in the caller's config falls back to the device serial for this
         // callback.
         if (this.hostRef != null && this.hostRef.get() != null) {
            String releaseId = config.targetId;
            if (releaseId == null) {
               releaseId = this.deviceSn;
            }

            this.hostRef.get().onState(releaseId, this.playerState, A4xCommonEntity.ErrorMessage.ERR_IN_PROGRESS);
         }

         return this.playerState;
      }
   }

   /**
    * Switches the phone audio mode and the local microphone track and tracks the change with the
    * click id. Without a peer connection nothing changes, including speakEnabled.
    */
   @Override
   public void speakEnable(boolean enable) {
      LiveSdkLogger.d("MediaPlayer", "speakEnable, enable:" + enable);
      if (this.peerConnection != null) {
         this.speakEnabled = enable;
         if (enable) {
            A4xAudioSet.setVoiceMode(A4xServiceContext.instance().getContext());
         } else {
            A4xAudioSet.setNormalMode(A4xServiceContext.instance().getContext());
         }

         this.peerConnection.enableLocalSpeech(enable);
         HashMap<String, Object> params = new HashMap<>();
         params.put("click_id", this.clickId);
         A4xEventTracker.nativeTrackEvent(this.deviceSn, enable ? "open_speech" : "close_speech", params);
      }

   }

   /**
    * The volume is stored before being applied, so audioEnable(true) can re-apply it later.
    * peerConnection must be non-null.
    */
   @Override
   public void setVolume(double volume) {
      LiveSdkLogger.d("MediaPlayer", "setVolume, volume=" + volume);
      this.volume = volume;
      this.peerConnection.setRemoteVolume(volume);
   }

   /**
    * Sends setLiveResolution to the device when the check passes and stores the value either way,
    * so later starts and stats records use it.
    */
   @Override
   public void setResolution(String deviceSn, String resolution, ResultCallback callback) {
      LiveSdkLogger.d("MediaPlayer", "=====setResolution, resolution=" + resolution);
      if (this.resolution != resolution) {
         this.commandHandler.setLiveResolution(deviceSn, resolution, callback);
      }

      this.resolution = resolution;
   }

   @Override
   public void setPreset(String preset, ResultCallback callback) {
      if (this.commandHandler != null) {
         this.commandHandler.movePreSetCoordinate(preset, callback);
      }

   }

   /**
    * Swaps the surface renderer. The old one is detached, the new one is wrapped weakly and gets
    * the first-frame observer. It is then attached, also when it is the same renderer.
    */
   @Override
   public void setRender(A4xSurfaceRender render) {
      LiveSdkLogger.d("MediaPlayer", "setRender, render=" + render);
      if (this.surfaceRenderRef != null && this.surfaceRenderRef.get() == render) {
         LiveSdkLogger.d("MediaPlayer", "setRender, same render");
      } else {
         if (this.peerConnection != null && this.surfaceRenderRef != null && this.surfaceRenderRef.get() != null) {
            LiveSdkLogger.d("MediaPlayer", "setRender removeVideoSink");
            this.peerConnection.removeVideoSink(this.surfaceRenderRef.get());
         }

         this.surfaceRenderRef = new WeakReference<>(render);
         this.surfaceRenderRef.get().setFirstFrameRenderObserver(this.firstFrameObserver);
      }

      // Attaching happens in any connection state, so a renderer set before connecting is already
      // a sink.
      if (this.peerConnection != null && this.surfaceRenderRef.get() != null) {
         LiveSdkLogger.d("MediaPlayer", "setRender, addVideoSink");
         this.peerConnection.addVideoSink(this.surfaceRenderRef.get());
      }

   }

   /**
    * Same swap as setRender for the video-view renderer. Here the first-frame observer is set by
    * assigning its field.
    */
   @Override
   public void setRenderView(A4xVideoViewRender video) {
      LiveSdkLogger.i("MediaPlayer", "setRenderView, view=" + video);
      if (this.renderViewRef != null && this.renderViewRef.get() == video) {
         LiveSdkLogger.d("MediaPlayer", "setRenderView, same render view");
      } else {
         if (this.peerConnection != null && this.renderViewRef != null && this.renderViewRef.get() != null) {
            LiveSdkLogger.d("MediaPlayer", "setRenderView removeVideoSink");
            this.peerConnection.removeVideoSink(this.renderViewRef.get());
         }

         this.renderViewRef = new WeakReference<>(video);
         this.renderViewRef.get().firstFrameListener = this.firstFrameObserver;
      }

      if (this.peerConnection != null && this.renderViewRef.get() != null) {
         LiveSdkLogger.d("MediaPlayer", "setRenderView, addVideoSink");
         this.peerConnection.addVideoSink(this.renderViewRef.get());
      }

   }

   /**
    * A second non-null listener is refused while one is held. Null removes the current one from
    * the remote track and clears it. A new listener is only stored here.
    */
   @Override
   public void setEncodeVideoListener(EncoderListener listener) {
      LiveSdkLogger.d("MediaPlayer", "setEncodeVideoListener listener:" + listener);
      if (listener != null && this.encodeVideoListener != null) {
         LiveSdkLogger.e("MediaPlayer", "there exist an av callback");
      } else {
         // Without a remote track there is nothing to detach; the field is still cleared.
         if (listener == null && this.peerConnection.getRemoteVideoTrack() != null) {
            this.peerConnection.getRemoteVideoTrack().removeEncodeSink(this.encodeVideoListener);
         }

         this.encodeVideoListener = listener;
      }

   }

   /**
    * Works only once a remote video track exists. Before that, neither the sink nor the field
    * changes, so the listener must be set again after connecting.
    */
   @Override
   public void setDecodeVideoListener(VideoFrameSink2 listener) {
      LiveSdkLogger.d("MediaPlayer", "setDecodeVideoListener, listener:" + listener);
      if (this.peerConnection.getRemoteVideoTrack() != null) {
         if (listener != null) {
            this.peerConnection.getRemoteVideoTrack().addSink(listener);
         } else {
            this.peerConnection.getRemoteVideoTrack().removeSink(this.decodeVideoListener);
         }

         this.decodeVideoListener = listener;
      }

   }

   /**
    * The host listener is held weakly; audioObserver is what gets registered on the connection and
    * forwards to it.
    */
   @Override
   public void setLocalAudioListener(LocalAudioListener listener) {
      this.audioListenerRef = new WeakReference<>(listener);
      if (this.peerConnection != null) {
         this.peerConnection.setLocalAudioListener(this.audioObserver);
      }

   }

   /**
    * The holder is created once, and the caller's models array is taken as it is.
    */
   @Override
   public void setDeviceModel(DeviceModelHolder model) {
      if (this.apReporter == null) {
         this.apReporter = new DeviceModelHolder();
      }

      this.apReporter.models = model.models;
   }

   /**
    * The token is stored only when initAPMode has already created apPlayParam; otherwise it is
    * dropped.
    */
   @Override
   public void setAPToken(String token) {
      LiveSdkLogger.i("MediaPlayer", "setAPToken, token=" + (token == null ? "null" : "***") + ", mAPPlayParam=" + this.apPlayParam);
      if (this.apPlayParam != null) {
         this.apPlayParam.first = token;
      }

   }


    private static final String LOGTAG = "MediaPlayer";

    /**
     * Named player states; state 4 has no constant here, though updateState treats it specially.
     */
    private static final int IDLE_STATE = 0;
    private static final int PLAYING_STATE = 1;
    private static final int PLAYED_STATE = 2;
    private static final int STOPPING_STATE = 3;
    private static final int STOPPED_STATE = 5;
    private static final int ERR_STATE = 6;

    private WeakReference<DevicePushListener> devPushListenerRef;





    /**
     * Starts stored-video play from sttm. Opening or playing players are refused with
     * ERR_IN_PROGRESS to the host.
     */
    @Override
    public void startPlayback(long sttm) {
        LiveSdkLogger.i(LOGTAG, "startPlayback enter,signal state="+signalState+", player state="+playerState+", starttm="+sttm);
        if (playerState == PLAYED_STATE || playerState == PLAYING_STATE) {
            LiveSdkLogger.w(LOGTAG, "startPlayback, player is playing this moment, must stop first");
            if (hostRef != null && hostRef.get() != null) hostRef.get().onState(deviceSn, playerState, A4xCommonEntity.ErrorMessage.ERR_IN_PROGRESS);
            return;
        }
        // Clears closeClose and the timeout mark left by the previous session before anything
        // else.
        prepareForStart();
        idle = false;
        manualRtcClose = false;
        playbackPosition = sttm;
        playerType = CommonEntry.PlayerType.PLAYER_PLAYBACK;
        clickId = "click-" + System.currentTimeMillis();

        firstFrameReported = true;
        audioTestEnabled = false;
        p2pActive = false;

        // This runs before updateState(1). If playerState is still 3, 4 or 6 from the last stop,
        // it returns early, and the start is sent later by the data-channel OPEN or connected
        // handler.
        sendStartPlay();
        A4xEventTracker.nativeUpdateSdPlayParam(deviceSn,
                new A4xEventTracker.TrackSdPlayParam.Builder()
                        .clickId(clickId)
                        .playTime(sttm + "")
                        .build());
        A4xEventTracker.nativeUpdateCommonParam(deviceSn,
                new A4xEventTracker.TrackPointCommonParam.Builder()
                        .playType("sdplay")
                        .connectionId(EventTrackProxy.instance().getConnectionId(deviceSn))
                        .build());
        A4xEventTracker.nativeTrackSdPlay(deviceSn, "sdcard_play_start");
        TimerManager.instance().cancel(getDelayCloseP2pName());
        eventReporter.report("sdLivePlayStart", "sd playback start",createStatsRecord("startPlaySdVideo"));
        // Set after sendStartPlay, unlike startLive, which sets state 1 before its start attempt.
        updateState(PLAYING_STATE, A4xCommonEntity.ErrorMessage.ERR_IN_PROGRESS);
        endPlayTimeout();
        beginPlayTimeout();
        // The renderers' first-frame events are held back after the connect call here, whereas
        // startLive does it before.
        startP2pConnect();
        resetVideoCapturer();
        LiveSdkLogger.i(LOGTAG, "startPlayback leave");
    }

    /**
     * Records only while playing (state 2) with a connection. In other states err stays -1 and the
     * callback gets onError(-1, "").
     */
    @Override
    public int startRecord(String filePath, ResultCallback callback) {
        LiveSdkLogger.i(LOGTAG, "startRecord, path="+filePath);
        int err = -1;
        // The recorder is created once and kept; each start points it at the current remote video
        // track.
        if (playerState == PLAYED_STATE && peerConnection != null) {
            if (audioForwarder == null) audioForwarder = new MediaFileRecorder();
            audioForwarder.videoTrackRef = new WeakReference<>(peerConnection.getRemoteVideoTrack());
            err = audioForwarder.start(filePath);
        } else LiveSdkLogger.w(LOGTAG, "startRecord, player state have not ready, state="+playerState);
        // Any non-zero result from the recorder is treated as failure.
        if (callback != null) {
            if (err != 0) {
                LiveSdkLogger.e(LOGTAG, "startRecord failed");
                callback.onError(err, "");
            } else {
                LiveSdkLogger.e(LOGTAG, "startRecord success");
                callback.onSuccess(0, "");
            }
        }
        return err;
    }

    /**
     * Stops live view. The argument is passed to stopInternal as the delay in seconds before the
     * P2P close. For example, stopLive(5) closes after 5 seconds, and values above 20 become 20.
     */
    @Override
    public void stopLive(int serialNumber) {
        LiveSdkLogger.i(LOGTAG, "stopLive enter, serialnumber=" + deviceSn+", this:"+this);
        long delay = System.currentTimeMillis();
        // The type becomes IDLE before the state check, so even a rejected stop clears it.
        playerType = CommonEntry.PlayerType.PLAYER_IDLE;
        // Players that are idle, stopping, stopped or in state 6 only get a STOPPING callback with
        // ERR_IN_PROGRESS.
        if (playerState == IDLE_STATE || playerState == STOPPED_STATE || playerState == STOPPING_STATE || playerState == ERR_STATE) {
            LiveSdkLogger.w(LOGTAG, "stopLive, player has being closed, state="+playerState);
            if (hostRef != null && hostRef.get() != null) hostRef.get().onState(deviceSn, STOPPING_STATE, A4xCommonEntity.ErrorMessage.ERR_IN_PROGRESS);
            return;
        }
        if (renderViewRef != null && renderViewRef.get() != null) renderViewRef.get().stopRender();
        if (surfaceRenderRef != null && surfaceRenderRef.get() != null) surfaceRenderRef.get().stopRender();

        // A stop while still opening counts as an interrupted start and is reported as such.
        if (playerState == PLAYING_STATE) {
            EventTrackProxy.nativeTrackLiveStream(deviceSn, "live_interrupt", 0);
            eventReporter.report("liveInterrupt", "liveInterrupt",createStatsRecord(""));
            reportSignalDebugLog();
        }
        if (commandHandler != null) commandHandler.stopLive(config.targetId);
        // The bitrate is computed before the map is handed to the tracker.
        computeAudioVideoStats();
        EventTrackProxy.instance().updateAVQualityParam(deviceSn, avStats);
        EventTrackProxy.nativeTrackLiveStream(deviceSn, "live_stop",0);
        A4xEventTracker.nativeUpdateCommonParam(deviceSn,
                new A4xEventTracker.TrackPointCommonParam.Builder()
                        .playType("idle")
                        .build());
        endPlayTimeout();
        // Only idle is raised; manualRtcClose stays as it was, so when isSafemoApp() is true the
        // player does not count as interrupted.
        idle = true;
        eventReporter.report("liveStop", "stop live play",createStatsRecord("stopLive"));
        flushDecoder();
        // Decides between an immediate stop and the delayed close, using the argument as the
        // delay.
        stopInternal(serialNumber);
        if (hostRef != null && hostRef.get() != null) hostRef.get().onState(deviceSn, STOPPING_STATE, A4xCommonEntity.ErrorMessage.ERR_OK);
        LiveSdkLogger.w(LOGTAG, "stopLive done, elapse:"+(System.currentTimeMillis()-delay));
        eventReporter.terminate();
    }

    /**
     * Stops stored-video play. The argument is passed to stopInternal as the close delay. Both
     * close flags are raised here, so the player counts as interrupted in either mode.
     */
    @Override
    public void stopPlayback(int serialNumber) {
        LiveSdkLogger.i(LOGTAG, "stopPlayback enter, delay="+serialNumber);
        playerType = CommonEntry.PlayerType.PLAYER_IDLE;
        if (playerType == CommonEntry.PlayerType.PLAYER_PLAYBACK && (playerState == IDLE_STATE || playerState == STOPPED_STATE || playerState == STOPPING_STATE || playerState == ERR_STATE)) {
            LiveSdkLogger.w(LOGTAG, "stopPlayback, player has being closed");
            if (hostRef != null && hostRef.get() != null) hostRef.get().onState(deviceSn, STOPPING_STATE, A4xCommonEntity.ErrorMessage.ERR_IN_PROGRESS);
            return;
        }
        if (renderViewRef != null && renderViewRef.get() != null) renderViewRef.get().stopRender();
        if (surfaceRenderRef != null && surfaceRenderRef.get() != null) surfaceRenderRef.get().stopRender();
        if (commandHandler != null) commandHandler.stopPlayback();
        if (playerState == PLAYING_STATE) {
            eventReporter.report("sdLivePlayInterrupt", "sdLivePlayInterrupt", createStatsRecord(""));
            reportSignalDebugLog();
        }
        // Unlike stopLive, manualRtcClose is also set, so hasClosed becomes true.
        idle = true;
        manualRtcClose = true;
        A4xEventTracker.nativeTrackSdPlay(deviceSn, "sdcard_play_stop");
        A4xEventTracker.nativeUpdateCommonParam(deviceSn,
                new A4xEventTracker.TrackPointCommonParam.Builder()
                        .playType("idle")
                        .build());
        eventReporter.report("sdLivePlayStop", "sd playback stop", createStatsRecord("sd playback stop"));
        endPlayTimeout();
        flushDecoder();
        // Because manualRtcClose is already set, the stop() path reached here runs with the player
        // interrupted.
        stopInternal(serialNumber);
        if (hostRef != null && hostRef.get() != null) hostRef.get().onState(deviceSn, STOPPING_STATE, A4xCommonEntity.ErrorMessage.ERR_OK);
        LiveSdkLogger.w(LOGTAG, "stopPlayback, leave");
        eventReporter.terminate();
        playerType = CommonEntry.PlayerType.PLAYER_IDLE;
    }

    /**
     * The callback reports success whether or not a recording was running.
     */
    @Override
    public void stopRecord(ResultCallback callback) {
        LiveSdkLogger.d(LOGTAG, "=====stopRecord");
        if (audioForwarder != null) audioForwarder.stop();
        if (callback != null) callback.onSuccess(0, "");
    }

    /**
     * enableHandset is unboxed, so null throws NullPointerException.
     */
    @Override
    public void switchHandsetAndSpeaker(Boolean enableHandset) {
        if (enableHandset) A4xAudioSet.changeToHeadset(A4xServiceContext.instance().getContext());
        else A4xAudioSet.changeToSpeaker(A4xServiceContext.instance().getContext());
    }

    /**
     * commandHandler must be non-null; the request is passed on unchecked.
     */
    @Override
    public void triggerAlarm(String enable, ResultCallback callback) {
        LiveSdkLogger.d(LOGTAG, "======triggerAlarm");
        commandHandler.triggerAlarm(enable, callback);
    }

    @Override
    public void setWhiteLight(Boolean turnOn, ResultCallback callback) {
        commandHandler.SetWhiteLight(config.targetId, turnOn, callback);
    }

    @Override
    public void setDevDataPushListener(DevicePushListener listener) {
        this.devPushListenerRef = new WeakReference<>(listener);
    }

    public void setAVOptions(ParamMap avOptions) {
    }

    @Override
    public void deletePreset(String presetId, int serial, ResultCallback callback) {
    }

    @Override
    public void getPreset(String dir, ResultCallback callback) {
    }

    public void reportSignalDebugLog() {
    }

    /**
     * Timer name shared by scheduling and every cancel of the delayed close. For example, targetId
     * "SN1" gives "delayCloseP2p-SN1".
     */
    public String getDelayCloseP2pName() {
        return "delayCloseP2p-" + config.targetId;
    }

    public CommonEntry.PlayerType playerType() {
        return playerType;
    }

    @Override
    public int getPlayerState() {
        return playerState;
    }

    /**
     * True only when both close flags are set, for example after stopPlayback or stop; after
     * stopLive alone it depends on manualRtcClose.
     */
    @Override
    public boolean hasClosed() {
        return idle && manualRtcClose;
    }

    /**
     * Exposes the internal signal client to callers.
     */
    @Override
    public com.a4x.player.SignalConnection getSignalConnection() {
        return signalClient;
    }

    /** Set when the first frame is rendered. */
    long firstFrameTimeMillis;

    /**
     * Renderer callback for the first drawn frame. It cancels the first-frame and play timeouts.
     * If the play is still active and not yet in state 2, it enters state 2, reports success by
     * type, records the render time and starts the stats timer.
     */
    static final class FirstFrameObserver implements EglSurfaceViewRenderer.FirstFrameListener {
        final MediaPlayerImpl mediaPlayer;

        FirstFrameObserver(MediaPlayerImpl mediaPlayer) {
            this.mediaPlayer = mediaPlayer;
        }

        @Override
        public void onFirstFrameRender() {
            MediaPlayerImpl player;
            LiveSdkLogger.i("MediaPlayer", "IFirstFrameRenderObserver ,render first frame---webrtc");
            TimerManager.instance().cancel(this.mediaPlayer.firstFrameTimeoutTag);
            this.mediaPlayer.endPlayTimeout();
            // An interrupted player, or one already in state 2, only logs. The timeouts above are
            // cancelled either way.
            if (!this.mediaPlayer.isPlayInterrupted() && this.mediaPlayer.playerState != 2) {
                player = this.mediaPlayer;
                player.firstFrameTimeMillis = System.currentTimeMillis();
                player.updateState(2, A4xCommonEntity.ErrorMessage.ERR_OK);
                if (player.playerType == CommonEntry.PlayerType.PLAYER_LIVE) {
                    EventTrackProxy.nativeTrackLiveStream(player.deviceSn, "live_success", 0);
                    // Live success is reported on the first render after a start (audioTestEnabled
                    // false), or after a reconnect that cleared firstFrameReported.
                    if (!player.audioTestEnabled || !player.firstFrameReported) {
                        player.eventReporter.report("liveSuccess", "first frame rendered", player.createStatsRecord(""));
                    }
                    MediaPlayerImpl.statisticRecvBitrate(player);
                } else if (player.playerType == CommonEntry.PlayerType.PLAYER_PLAYBACK) {
                    A4xEventTracker.nativeTrackSdPlay(player.deviceSn, "sdcard_play_success");
                    player.eventReporter.report("sdLivePlaySuccess", "first frame rendered", player.createStatsRecord(""));
                }
                // Marks that this session has rendered, so a later reconnect knows to clear
                // firstFrameReported.
                player.audioTestEnabled = Boolean.valueOf(true);
                player.lastActivityTime = System.currentTimeMillis();
                player.mediaStats.reset();
                // The stats timer is started only if no timer with liveTimerName exists yet.
                TimerManager.instance().checkIfExist(this.mediaPlayer.liveTimerName, new StatsExistCallback(new StatsTimerStarter(this.mediaPlayer)));
                LiveSdkLogger.d("MediaPlayer", "=====onFirstFrameRender leave");
                return;
            }
            LiveSdkLogger.w("MediaPlayer", "IFirstFrameRenderObserver is playing or have stop");
        }
    }

    /**
     * One-shot screenshot listener for the surface renderer. It hands the first frame's bitmap to
     * the callback, then detaches itself on a new thread.
     */
    static final class BitmapFrameListener2 implements EglRenderer.FrameListener {
        final ScreenshotCallback callback;
        final MediaPlayerImpl mediaPlayer;

        BitmapFrameListener2(MediaPlayerImpl mediaPlayer, ScreenshotCallback callback) {
            this.mediaPlayer = mediaPlayer;
            this.callback = callback;
        }

        @Override
        public void onFrame(Bitmap bitmap) {
            // The callback runs on the renderer's frame-listener thread, before the listener is
            // removed.
            this.callback.onSuccess(0, bitmap);
            // Detach this listener on a separate thread after the first delivered frame
            new FrameListenerRemover(this, this).start();
        }

        /**
         * Removes the listener from the current surface renderer; if the renderer was cleared or
         * collected, nothing is removed.
         */
        static final class FrameListenerRemover extends Thread {
            final EglRenderer.FrameListener frameListener;
            final BitmapFrameListener2 owner;

            FrameListenerRemover(BitmapFrameListener2 owner, EglRenderer.FrameListener frameListener) {
                this.owner = owner;
                this.frameListener = frameListener;
            }

            @Override
            public void run() {
                LiveSdkLogger.d("MediaPlayer", "removeFrameListener");
                MediaPlayerImpl player = this.owner.mediaPlayer;
                // The renderer is looked up again at run time, so a renderer swapped in since the
                // screenshot began is the one asked to remove the listener.
                if (player.surfaceRenderRef != null && player.surfaceRenderRef.get() != null) {
                    player.surfaceRenderRef.get().removeFrameListener(this.frameListener);
                }
            }
        }
    }
}
