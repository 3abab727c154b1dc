/*
 * Applies events from an A4xSignal signalling connection to the shared MediaPlayerImpl, and keeps
 * no state of its own. State changes and closes update the player's signalState, deviceOnlineState
 * and p2p flag and emit tracking events. A close either reports an error state to the player or
 * goes on to a reconnect check through TimerManager. Incoming JSON messages are parsed, and any
 * not addressed to this device or user are dropped. The rest are dispatched by method to
 * peer-connection setup, SDP answer and ICE candidate handling on player.peerConnection.
 */
package com.a4x.player.internal;

import android.util.Base64;

import com.a4x.player.A4xCommonEntity;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.PeerConnection;

/**
 * 信令连接状态监听回调
 */
final class SignalStateListener implements A4xSignal.SignalListener {
    /**
     * Every callback reads and writes this player's fields directly.
     */
    final MediaPlayerImpl player;

    SignalStateListener(MediaPlayerImpl player) {
        this.player = player;
    }

    @Override
    public void onState(int state) {
        LiveSdkLogger.i("MediaPlayer", "SignalStateListener, onState, state=" + state + ", this:" + this);

        // 信令-连接状态事件
        player.signalState = A4xSignal.SignalConnState.values()[state];

        switch (player.signalState) {
            // 信令-连接中
            case SIGNAL_CONNECTING:
                LiveSdkLogger.i("MediaPlayer", "SignalStateListener, onState, SIGNAL_CONNECTING---webrtc");
                player.eventReporter.report("liveWebsocketStart", "start websocket connecting", player.createStatsRecord(""));
                break;
            // 信令-已连接
            case SIGNAL_CONNECTED:
                // Tracking is recorded first, then authSignal is called before joinLive, so the
                // authentication message goes out ahead of the join request.
                EventTrackProxy.nativeTrackSafeRtcConnectProcess(player.deviceSn,
                        "ws_connected", 0);

                // 上报事件 镜像检测 - 跟踪signal状态
                EventTrackProxy.nativeUpdateEventState(player.deviceSn, "kWsConnectEvent",
                        A4xStationState.WsConnectState.WS_STATE_CONNECTED.ordinal());

                // 连接信令服务器后，发送认证信令
                player.authSignal();

                // 连接信令服务器后，发送JOIN_LIVE信令
                player.joinLive();
                LiveSdkLogger.i("MediaPlayer", "SignalStateListener, onState, SIGNAL_CONNECTED---webrtc");
                player.eventReporter.report("liveWebsocketConnected", "websocket connect successfully", player.createStatsRecord(""));
                break;
            // 信令-连接错误
            case SIGNAL_DISCONNECT:
                LiveSdkLogger.e("MediaPlayer", "SignalStateListener, onState, SIGNAL_DISCONNECT---webrtc");
                // Unlike the connecting and connected reports, this one passes a null event name.
                player.eventReporter.report(null, "websocket connect failed", player.createStatsRecord(""));
                player.deviceOnlineState = CommonEntry.DeviceOnlineState.DEVICE_OFFLINE;
                break;
            // 信令-重连中
            case SIGNAL_RECONNECTING:
                LiveSdkLogger.e("MediaPlayer", "SignalStateListener, onState, SIGNAL_RECONNECTING---webrtc");
                break;
            // 信令-已关闭
            case SIGNAL_CLOSED:
                LiveSdkLogger.e("MediaPlayer", "SignalStateListener, onState, SIGNAL_CLOSED---webrtc");
                String webSocketInfo = "websocket closed";
                // The server details are appended only when both ticketInfo and its mData exist.
                // With signalServer S and signalServerIpAddress A this gives "websocket
                // closed(S,A)"; otherwise it stays "websocket closed".
                if (player.ticketInfo != null && player.ticketInfo.mData != null) {
                    String ip = player.ticketInfo.mData.signalServer + ",";
                    String port = player.ticketInfo.mData.signalServerIpAddress + "";
                    webSocketInfo = "websocket closed(" + ip + port + ")";
                }
                player.eventReporter.report(null, webSocketInfo, player.createStatsRecord(""));

                player.deviceOnlineState = CommonEntry.DeviceOnlineState.DEVICE_OFFLINE;
                break;
        }
    }

    @Override
    public void onClose(int closeCode) {
        LiveSdkLogger.w("MediaPlayer", "onClose, closeCode=" + closeCode + ", this:" + this);

        // 信令-连接状态事件
        player.signalState = A4xSignal.SignalConnState.SIGNAL_DISCONNECT;
        player.deviceOnlineState = CommonEntry.DeviceOnlineState.DEVICE_OFFLINE;

        // p2pEnabled is cleared on every close, before any of the early returns below.
        player.peerConnection.p2pEnabled = false;

        // 上报事件 镜像检测 - 跟踪signal状态
        EventTrackProxy.nativeUpdateEventState(player.deviceSn, "kWsConnectEvent",
                A4xStationState.WsConnectState.WS_STATE_DISCONNECTED.ordinal());

        // 上报事件
        EventTrackProxy.nativeTrackSafeRtcConnectProcess(player.deviceSn,
                "ws_failed", closeCode);

        LiveSdkLogger.e("MediaPlayer", "SignalStateListener, onClose, SIGNAL_CLOSED---webrtc");
        String webSocketInfo = "websocket closed";
        // Same text as the SIGNAL_CLOSED branch of onState, with the close code added: with server
        // S, address A and code C this gives "websocket closed(S,A,C)".
        if (player.ticketInfo != null && player.ticketInfo.mData != null) {
            String ip = player.ticketInfo.mData.signalServer + ",";
            String port = player.ticketInfo.mData.signalServerIpAddress + "";
            webSocketInfo = "websocket closed(" + ip + port + "," + closeCode + ")";
        }
        player.eventReporter.report(null, webSocketInfo, player.createStatsRecord(""));

        // 如果是ap模式的话，断开连接不回调给上层
        if (player.networkMode == A4xCommonEntity.NetworkMode.NET_MODE_AP) {
            // In AP mode the method stops after tracking and reporting, so neither an error state
            // nor a reconnect check happens.
            return;
        }

        // The connection limit reports state 4 with this error only when the player is not idle,
        // and it returns without a reconnect check.
        if (closeCode == A4xCommonEntity.ErrorMessage.ERR_MAX_LIMIT_CONNECTION.index) {
            LiveSdkLogger.w("MediaPlayer", "SignalStateListener, recv ERR_MAX_LIMIT_CONNECTION=3002");
            if (player.playerType != CommonEntry.PlayerType.PLAYER_IDLE) {
                player.updateState(4,
                        A4xCommonEntity.ErrorMessage.ERR_MAX_LIMIT_CONNECTION);
            }
            // The liveInterrupt report is sent even when the player is idle.
            player.eventReporter.report("liveInterrupt", "live to limit", player.createStatsRecord(""));
            return;
        }

        if (closeCode == A4xCommonEntity.ErrorMessage.ERR_WEBSOCKET_HAVE_EXIST.index) {
            // websocket连接已存在
            LiveSdkLogger.w("MediaPlayer", "SignalStateListener, recv ERR_WEBSOCKET_HAVE_EXIST=3004");
            if (player.playerType != CommonEntry.PlayerType.PLAYER_IDLE) {
                // As with the limit case, an existing connection gets no reconnect check, but
                // unlike it no liveInterrupt report is sent.
                player.updateState(4,
                        A4xCommonEntity.ErrorMessage.ERR_WEBSOCKET_HAVE_EXIST);
            }
            // Any other close code falls through to the reconnect step below. There, a
            // ReconnectExistCallback bound to this listener is handed to TimerManager.checkIfExist
            // together with player.pendingTaskId.
            return;
        }

        //　重连回调
        TimerManager.ExistCallback callback = new ReconnectExistCallback(this);
        // 检查预约任务是否已存在
        TimerManager.instance().checkIfExist(player.pendingTaskId, callback);

        LiveSdkLogger.e("MediaPlayer", "SignalStateListener, onClose done");
    }

    @Override
    public void onConnecting(int wsState, String wsReason) {
        // The websocket state and reason are stored in the tracker's parameters first, so the
        // ws_step event tracked next, with code 0, goes out after them.
        A4xEventTracker.nativeUpdateSafeRtcProcessParam(player.deviceSn,
                new A4xEventTracker.TrackSafeRtcProcessParam.Builder()
                        .wsState(wsState)
                        .wsReason(wsReason)
                        .build());

        EventTrackProxy.nativeTrackSafeRtcConnectProcess(player.deviceSn,
                "ws_step", 0);
    }

    @Override
    public void onMsgRecv(byte[] bytes, int start, boolean withUTF8) {
        LiveSdkLogger.i("MediaPlayer", "onMsgRecv, signal msg:" + new String(bytes) + ", isBinary:" + withUTF8);

        // 消息类型
        String messageType = "";
        // Every field starts empty or zero. optString returns an empty string and optInt returns 0
        // for a missing key, so later length() checks treat absent and empty keys alike.
        String messagePayload = "";
        String recvSN = "";
        String recipientClientId = "";
        String recvSessionId = "";
        String clientId = "";
        String methodType = "";
        int responseCode = 0;
        String protocolVersion = "";

        // 从服务器返回的消息中取出payload
        try {
            JSONObject body = new JSONObject(new String(bytes));
            messageType = body.optString("messageType");
            messagePayload = body.optString("messagePayload");
            recvSN = body.optString("senderClientId");
            recvSessionId = body.optString("sessionId");
            clientId = body.optString("clientId");
            recipientClientId = body.optString("recipientClientId");
            methodType = body.optString("method");
            responseCode = body.optInt("code");
            if (body.has("version")) {
                protocolVersion = body.optString("version");
            }
        } catch (JSONException e) {
            LiveSdkLogger.e("MediaPlayer", "onMsgRecv parse exception,e=" + e.toString());
            // A body that is not JSON is handled as AP_MESSAGE; methodType is set too, so the
            // override below keeps that type.
            messageType = "AP_MESSAGE";
            methodType = messageType;
        }

        // 非透传消息以method作为消息类型
        if (!methodType.equals("TRANSMIT")) {
            // Only TRANSMIT messages keep messageType. For example, method "PEER_IN" with
            // messageType "X" is dispatched as PEER_IN, and a body with no method is dispatched on
            // "" and falls to the default case.
            messageType = methodType;
        }
        // 命令响应clientId
        if (clientId.length() > 0) {
            // In command responses clientId replaces senderClientId for the ownership check.
            recvSN = clientId;
        }
        // 校验msg消息是否对应此设备且userId一致才处理，防止不该接收
        if ((recvSN.length() > 0 && !recvSN.equals(player.deviceSn)) || (recipientClientId.length() > 0 && !recipientClientId.equals(player.serverUrl))) {
            // Each field is checked only when it is non-empty. A message is dropped if its sender
            // differs from deviceSn or its recipient differs from serverUrl, so a message with
            // neither field passes.
            LiveSdkLogger.e("MediaPlayer", "onMsgRecv ERROR, not belonging this device msg=" + new String(bytes)
                    + ", serialNumber:" + player.deviceSn + ", recvSN:" + recvSN
                    + ", recipientClientId:" + recipientClientId + ", userId:" + player.serverUrl
                    + ", sessionId:" + recvSessionId + ", curSessionId:" + player.peerConnection.getSessionId());
            return;
        }

        // 信令消息分发
        switch (messageType) {
            // A nonzero wake-up code is only logged and changes no state.
            case "WAKE_UP_RESPONSE":
                // 唤醒设备应答
                if (responseCode != 0) {
                    LiveSdkLogger.e("MediaPlayer", "wakeup device response error:"
                            + responseCode);
                }

                break;
            // The join result is tracked with its response code whether it is zero or not.
            case "JOIN_LIVE_RESPONSE":
                // 加入频道应答
                if (responseCode != 0) {
                    LiveSdkLogger.e("MediaPlayer", "join live response error:"
                            + responseCode);
                }

                // 上报事件:下发加入频道信令
                EventTrackProxy.nativeTrackSafeRtcConnectProcess(player.deviceSn,
                        "join_live", responseCode);
                break;
            case "AP_MESSAGE":
                LiveSdkLogger.d("MediaPlayer", "onMsgRecv, receive AP_MESSAGE:" + new String(bytes));
                break;
            case "TRANSMIT":
                // 透传消息类型
                break;
            // The whole raw message is cached for this device first; the ice server string is then
            // read from ticketInfo.mData and recorded in the tracker parameters.
            case "WEBRTC_CONFIG":
                // 运营参数及ice server信息
                LiveSdkLogger.i("MediaPlayer", "onMsgRecv WEBRTC_CONFIG");

                // 存储signal内的ice server信息
                player.ticketInfo.cacheIceServer(player.deviceSn, new String(bytes));

                A4xEventTracker.nativeUpdateSafeRtcProcessParam(player.deviceSn,
                        new A4xEventTracker.TrackSafeRtcProcessParam.Builder()
                                .iceServer(player.ticketInfo.mData.getIceServerString())
                                .build());
                // 上报事件:收到webrtc配置
                EventTrackProxy.nativeTrackSafeRtcConnectProcess(player.deviceSn,
                        "recv_webrtc_config", 0);

                break;
            // Only code 0 counts as auth success for the state event. Code 401 also clears this
            // device's cached ticket data before the result is tracked.
            case "AUTH_RESPONSE":
                // 认证信令应答
                // 上报事件 镜像检测 - 跟踪signal状态
                EventTrackProxy.nativeUpdateEventState(player.deviceSn, "kWsAuthResultEvent",
                        (responseCode == 0) ? A4xStationState.WsAuthResult.WS_AUTH_SUCCESS.ordinal()
                                : A4xStationState.WsAuthResult.WS_AUTH_FAILED.ordinal());

                if (responseCode == 401) {
                    // 缓存过期需要重新点票连接
                    player.ticketInfo.cleanCacheData(player.deviceSn);
                }

                // 上报事件:认证结果
                EventTrackProxy.nativeTrackSafeRtcConnectProcess(player.deviceSn,
                        "ws_auth", responseCode);

                break;
            case "PEER_IN":
                LiveSdkLogger.i("MediaPlayer", "onMsgRecv, PEER_IN, device is online---webrtc");
                // 上报事件 镜像检测 - 跟踪P2P状态
                EventTrackProxy.nativeUpdateEventState(player.deviceSn, "kPeerInOutEvent",
                        A4xStationState.PeerInOutEvent.EVENT_PEER_IN.ordinal());
                // 上报事件
                EventTrackProxy.nativeTrackSafeRtcConnectProcess(player.deviceSn,
                        "recv_peer_in", 0);

                // The device is marked online before the checks below. When p2p is already
                // CONNECTED the method returns without the PEER_IN report, and nothing follows the
                // switch, so this return acts like a break.
                player.deviceOnlineState = CommonEntry.DeviceOnlineState.DEVICE_ONLINE;

                // 已经p2p连接了，后续就不必再处理PEERIN了
                if (player.peerConnection.getState() == PeerConnection.PeerConnectionState.CONNECTED) {
                    LiveSdkLogger.w("MediaPlayer", "onMsgRecv PEER_IN, p2p have connected");
                    return;
                }

                player.eventReporter.report(null, "receive PEER_IN", player.createStatsRecord(""));

                // An interrupted play stops here after the report. Otherwise the PeerConnection is
                // created first, then dealPeerIn is called for deviceSn.
                if (player.isPlayInterrupted()) {
                    return;
                }

                // 创建PeerConnection对象
                player.startPeerConnection();

                // Signal连接中，发送peerIn， 进行peerConnection
                player.dealPeerIn(player.deviceSn);
                break;
            case "PEER_OUT":
                LiveSdkLogger.w("MediaPlayer", "onMsgRecv, PEER_OUT, device is offline---webrtc");
                // 上报事件 镜像检测 - 跟踪P2P状态
                EventTrackProxy.nativeUpdateEventState(player.deviceSn, "kPeerInOutEvent",
                        A4xStationState.PeerInOutEvent.EVENT_PEER_OUT.ordinal());

                // 上报事件
                EventTrackProxy.nativeTrackSafeRtcConnectProcess(player.deviceSn,
                        "recv_peer_out", 0);

                // Same offline and p2pEnabled=false updates as onClose, but signalState is left
                // unchanged.
                player.deviceOnlineState = CommonEntry.DeviceOnlineState.DEVICE_OFFLINE;
                player.peerConnection.p2pEnabled = false;

                player.eventReporter.report(null, "receive PEER_OUT", player.createStatsRecord(""));
                break;
            case "SDP_OFFER":
                LiveSdkLogger.d("MediaPlayer", "=====onMsgRecv, SDP_OFFER---webrtc, msg=" + new String(bytes));
                break;
            case "SDP_ANSWER":
                LiveSdkLogger.i("MediaPlayer", "onMsgRecv, SDP_ANSWER---webrtc");
                // Any non-empty version enables safemoEnabled: "2" gives true, a missing version
                // gives false. The flag is set before the interrupt check, so it updates even when
                // playback is interrupted.
                if (protocolVersion.length() > 0) {
                    // 标记是否支持v2 api
                    player.commandHandler.safemoEnabled = true;
                } else {
                    player.commandHandler.safemoEnabled = false;
                }
                LiveSdkLogger.i("MediaPlayer", "recv sdp_answer version:" + protocolVersion + ", supportV2Api:" + player.commandHandler.safemoEnabled);

                if (player.isPlayInterrupted()) {
                    return;
                }

                // 上报事件
                EventTrackProxy.nativeTrackSafeRtcConnectProcess(player.deviceSn,
                        "recv_answer", 0);

                // The payload is Base64 text of a JSON object whose sdp field holds the answer; if
                // the decoded text is not JSON, answer keeps its empty default.
                byte[] answerData = Base64.decode(messagePayload, Base64.DEFAULT);
                String answerStr = new String(answerData);
                String answer = "";

                // 处理answerSDP
                try {
                    JSONObject jsAnswer = new JSONObject(answerStr);
                    answer = jsAnswer.optString("sdp");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Both the local and the remote session ids go into the report, for example
                // "receive sdp answer(localSession:L, remoteSession:R)".
                String sdpDesc = "receive sdp answer" + "(" + "localSession:" + player.peerConnection.sessionId + ", remoteSession:" + recvSessionId + ")";
                player.eventReporter.report(null, sdpDesc, player.createStatsRecord(""));

                LiveSdkLogger.i("MediaPlayer", "onMsgRecv SDP_ANSWER, setRemoteDescription");

                // 将对端answerSDP设置到本端的PeerConnection上
                player.peerConnection.setRemoteDescription(answer);
                break;
            case "ICE_CANDIDATE":
                LiveSdkLogger.i("MediaPlayer", "onMsgRecv, ICE_CANDIDATE---webrtc, addIceCandidate, iceCandidate:" + new String(bytes));

                if (player.isPlayInterrupted()) {
                    return;
                }

                // Unlike the SDP answer, the decoded candidate text is passed on whole, with no
                // JSON unwrapping.
                byte[] iceCandidateData = Base64.decode(messagePayload, Base64.DEFAULT);
                String iceCandidate = new String(iceCandidateData);
                player.peerConnection.addIceCandidate(iceCandidate);
                break;
            case "REPORT_STATUS_SET":
                // This method is only logged.
                LiveSdkLogger.d("MediaPlayer", "===>TEST onMsgRecv REPORT_STATUS_SET");
                break;
            default:
                // Reached by any method not listed, including the empty one from a body without a
                // method.
                LiveSdkLogger.e("MediaPlayer", "=====onMsgRecv, unknow Signal Event");
                break;
        }
    }
}
