package com.a4x.player.internal;

import android.content.Context;
import android.util.Base64;

import com.a4x.player.A4xCommonEntity;
import com.a4x.player.A4xPeerFetch;
import com.a4x.player.A4xServiceContext;
import com.a4x.player.A4xSurfaceRender;
import com.a4x.player.DataChannelCallbacks;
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

public final class MediaPlayerImpl implements DevicePlayer {
    private final Object eventLock = new Object();
    private final ReentrantLock connectLock;
    private final Object sessionLock;
    String deviceSn;
    String serverUrl;
    /**
     * Listeners and views are held weakly so the player does not keep them alive. Each get() can
     * return null once they are collected.
     */
    WeakReference<PlayerStateListener> playerStateRef;
    WeakReference<EglSurfaceViewRenderer> renderViewRef;
    private WeakReference<DevicePushListener> devicePushRef;
    WeakReference<A4xSurfaceRender> surfaceRenderRef;
    private WeakReference<LocalAudioListener> audioListenerRef;
    PlayControl commandHandler;
    WebRTCTicketInfo ticketInfo;
    LogReporter eventReporter;
    StationParams config;
    P2PConnection peerConnection;
    private SignalConnection signalClient;
    CommonEntry.DeviceOnlineState deviceOnlineState;
    CommonEntry.PlayerType playerType;
    long startTime;
    CommonEntry.AutoBitrateConfig fileList;
    boolean autoResolutionSwitch;
    String checkKey;
    boolean p2pActive = false;
    String resolution;
    Map<String, String> avStats;
    String streamTag;
    CommonEntry.MediaStatsTracker mediaStats;
    private EncodeCallback.FirstEncodeFrameObserver frameSourceHolder;
    /**
     * Defaults to Wi-Fi. Only NET_MODE_AP changes how ICE candidates are built.
     */
    A4xCommonEntity.NetworkMode networkMode = A4xCommonEntity.NetworkMode.NET_MODE_WIFI;
    private DeviceModelHolder apReporter;
    private StringPair apPlayParam;
    Boolean firstFrameReported;
    long lastActivityTime;
    String liveTimerName;
    String firstFrameTimeoutTag;
    String playTimeoutTag;
    String pendingTaskId;
    private MediaFileRecorder audioForwarder;
    private Boolean pendingFlag;
    Boolean audioTestEnabled;
    /**
     * Handles WebRTC peer events: filters and sends local ICE candidates, attaches video sinks on
     * connect and reconnects on failure.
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
                // In AP mode the candidate needs the token in apPlayParam.first. Without it the
                // candidate string stays empty.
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
                // A nonzero result means the send failed. It is only logged and not retried.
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
            // Enum ordinals go to native tracking, so reordering PeerConnectionState constants
            // changes the reported values.
            EventTrackProxy.nativeTrackRtcConnectionState(MediaPlayerImpl.this.deviceSn, n.ordinal());
            switch (n) {
                case CONNECTING:
                    LiveSdkLogger.i("MediaPlayer", "PeerConnectionObserver, CONNECTING---webrtc");
                    eventReporter.report(null, "p2p connecting", createStatsRecord(""));
                    break;
                case CONNECTED:
                    LiveSdkLogger.i("MediaPlayer", "===>TEST PeerConnectionObserver, CONNECTED---webrtc");
                    EventTrackProxy.nativeUpdateEventState(MediaPlayerImpl.this.deviceSn, "kP2PConnectEvent", A4xStationState.P2PConnectState.P2P_STATE_CONNECTED.ordinal());
                    // Cancels the WaitForPeerConnected timer so its timeout cannot fire after the
                    // connection is up.
                    TimerManager.instance().cancel(MediaPlayerImpl.this.checkKey);
                    if (renderViewRef != null) {
                        peerConnection.addVideoSink(renderViewRef.get());
                    }

                    if (surfaceRenderRef != null) {
                        peerConnection.addVideoSink(surfaceRenderRef.get());
                    }

                    // Passes the remote video track to the first-encode-frame observer once the
                    // connection is established.
                    frameSourceHolder.start(peerConnection.getRemoteVideoTrack());
                    if (playerStateRef != null && playerStateRef.get() != null) {
                        (playerStateRef.get()).onRtcSessionIdChange(MediaPlayerImpl.this.deviceSn, peerConnection.getSessionId());
                    }
                    // Receive bitrate statistics run only for live playback, not for SD playback.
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
                    // Only a FAILED peer connection triggers reconnectP2p. ICE-level FAILED and
                    // CLOSED states only log.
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
    private A4xSignal.SignalListener signalListener = new SignalStateListener(this);
    /**
     * Parses device replies from the data channel, in both text JSON and binary packet form, and
     * routes them by action.
     */
    private DataChannelCallbacks.DataChannelObserver dataChannelObserver = new DataChannelCallbacks.DataChannelObserver() {
        // Acts on a device reply by its action, then hands it to the command handler
        private void processCommandResponse(DataChannelCommander.Params params, JSONObject json) {
            // A JSONException in any case jumps past the log and commandHandler.onCommandResponse,
            // so a malformed reply is never forwarded.
            try {
                // params.deviceId carries the action name, sessionId the requestID, flags the
                // returnValue and token the data text, as filled in by onMessage and onBinaryData.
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
                            // The range check keeps flags between the SDCARD_INVALID and
                            // INTERNAL_ERROR indices before it is used as an index into
                            // DeviceState.values().
                            if (devicePushRef != null && devicePushRef.get() != null && params.flags >= A4xCommonEntity.DeviceState.SDCARD_INVALID.getIndex() && params.flags <= A4xCommonEntity.DeviceState.INTERNAL_ERROR.getIndex()) {
                                DeviceStateHolder holder = new DeviceStateHolder();
                                holder.deviceState = A4xCommonEntity.DeviceState.values()[params.flags];
                                devicePushRef.get().onDevicePush("replayDevReport", holder);
                            }
                        }
                        break;
                    case "dataChannelConnected":
                        LiveSdkLogger.w("MediaPlayer", "onMessage, CMD_DATACHANNEL_CONNECTED");
                        // Start play can be triggered both here and on the data channel OPEN
                        // state. Each path is skipped while play is interrupted.
                        if (!isPlayInterrupted()) {
                            sendStartPlay();
                        }
                        break;
                    case "changeTransceiverOffer":
                        LiveSdkLogger.d("MediaPlayer", "DataChannelObserver, CMD_CHANGE_TRANSCEIVER_OFFER setRemoteDescription, sdp=" + params.token);
                        if (params.flags == 0) {
                            JSONObject obj = json.optJSONObject("data");
                            String sdp = obj.optString("answer");
                            if (sdp == null) {
                                LiveSdkLogger.e("MediaPlayer", "changeTransceiverOffer---answer == null");
                            } else {
                                // The answer is Base64 (flag 2 is Base64.NO_WRAP) of a JSON object
                                // whose "sdp" field holds the remote description. A missing "sdp"
                                // throws JSONException and skips the forward below.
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
                        LiveSdkLogger.d("MediaPlayer", "DataChannelObserver, CMD_REQUEST_CHANGE_TRANSCEIVER_OFFER videoCodec:" + json.optJSONObject("parameters").optString("videoCodec"));
                        // The request is acknowledged with "0" before the offer exists. The offer
                        // SDP goes back later through requestChangeTransceiverAnswer from the
                        // callback.
                        commandHandler.datachannelAnswer(params.sessionId, "requestChangeTransceiverOffer", "0");
                        peerConnection.createOffer(new P2PConnection.CreateOfferCallBack() {
                            public void onCreateSuccess(String type, String sdp) {
                                commandHandler.requestChangeTransceiverAnswer(sdp);
                            }
                        });
                        break;
                    case "replaySeek":
                        LiveSdkLogger.d("MediaPlayer", "DataChannelObserver, CMD_RECORD_PLAY_SEEK");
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
                        // A missing openTest reads as false. amplitude and threshold default to
                        // 1.0, and bAudioAmplitude records whether amplitude was present.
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
                        // The whole reply JSON, not just its data field, is handed to the
                        // auto-bitrate config.
                        fileList.fill(json.toString());
                        break;
                    // These actions need no local handling but still reach commandHandler below.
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
                LiveSdkLogger.d("MediaPlayer", "onCommandResponse, action:" + params.deviceId + ", requestId:" + params.sessionId + ", data:" + params.token);
                // Every action, including unknown ones, is forwarded whenever commandHandler is
                // set.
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
            String message = new String(data);

            try {
                JSONObject jsonObject = new JSONObject(message);
                // Messages without an action are dropped. Missing fields below default to "", 0
                // and "".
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

                    if (jsonObject.has("channelId")) {
                        jsonObject.optInt("channelId");
                    }

                    String data_ = "";
                    if (jsonObject.has("data")) {
                        // data may be an object or a string, so toString keeps its JSON text
                        // either way.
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
            // Bit 1 of packet[2] marks an HTTP proxy message, which is only logged here. For
            // example packet[2] = 0x06 gives (0x06 & 2) >> 1 = 1. The packet must hold at least
            // three bytes.
            if (((packet[2] & 2) >> 1) == 1) {
                LiveSdkLogger.w("MediaPlayer", "it's a http proxy message");
            } else {
                A4xPeerFetch.ScpPacket scppacket = new A4xPeerFetch.ScpPacket();
                // The payload buffer is sized to payloadSize before parseSCPPacket fills it.
                scppacket.payload = new byte[payloadSize];
                A4xPeerFetch.parseSCPPacket(packet, scppacket);
                LiveSdkLogger.d("MediaPlayer", "scppacket ver:" + scppacket.ver + ", fin:" + scppacket.fin + ", trans:" + scppacket.trans + ", http:" + scppacket.http + ", streamId:" + scppacket.streamId + ", len:" + scppacket.len);
                // Packets with zero length carry no command and are ignored.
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
                        // Unlike the text path, data is read with optString here.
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
            // State ordinals go to native tracking, so reordering DataChannel.State changes the
            // reported values.
            EventTrackProxy.nativeTrackDataChannelState(MediaPlayerImpl.this.deviceSn, state.ordinal());
            switch (state) {
                case CONNECTING:
                case CLOSING:
                default:
                    break;
                // On OPEN, start play is sent first, then the command channel is marked ready.
                case OPEN:
                    LiveSdkLogger.d("MediaPlayer", "DataChannelObserver, onDataChannelStateChange, CHANNEL_OPEN---webrtc");
                    EventTrackProxy.nativeTrackSafeRtcConnectProcess(MediaPlayerImpl.this.deviceSn, "safertc_connected", 0);
                    if (!isPlayInterrupted()) {
                        sendStartPlay();
                    }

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
    private DataChannelCommander.SendObserver dataChannelSendObserver = new DataChannelCommander.SendObserver() {
        @Override
        public void onDataChannelSend(String cmd) {
            LiveSdkLogger.i("MediaPlayer", "DataChannelSendObserver, cmd:" + cmd + " aready sent SUCC");
            if (cmd.equals("startLive") || cmd.equals("stopLive")) {
                eventReporter.report("dataChannelSend", cmd, createStatsRecord(cmd));
            }

            // p2pActive is set once startLive or startPlaySdVideo is sent, and again when the
            // device replies.
            if (cmd.equals("startLive") || cmd.equals("startPlaySdVideo")) {
                p2pActive = true;
            }

            if (cmd.equals("useDevice")) {
                EventTrackProxy.nativeTrackLiveStream(deviceSn, "use_device_send", 0);
            }

        }
    };
    /**
     * Forwards each local audio buffer to the app listener and to the recorder's callback,
     * whichever are present.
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
     * deviceSn must be set before the tags below are derived from it. The tags are per device so
     * timers of different players stay apart. For example sn "ABC" gives "WaitForFirstFrame-ABC".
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
        this.streamTag = "eooeies (" + BaseSdk.getInstance().getBuildEnv() + ")";
        androidx.viewpager.widget.eooeies_1743164323807_00O0o0oOO.eooeies_1743164323807_o00OoO0o("MediaPlayer ctor, sn:", sn, "MediaPlayer");
        this.deviceSn = sn;
        // A new player starts idle and treats the device as offline until told otherwise.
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
        A4xEventTracker.nativeUpdateCommonParam(sn, (new A4xEventTracker.TrackPointCommonParam.Builder()).devSN(sn).build());
        EventTrackProxy.instance();
        this.lastActivityTime = 0L;
        // serverUrl holds the user id from A4xServiceContext, and that value is what
        // createIceCandidate receives.
        this.serverUrl = A4xServiceContext.instance().getUserId();
    }

}
