/*
 * Drives one WebRTC peer connection for a live view. createPeerConnection builds the decoder
 * factory, audio device module, factory, peer connection, an audio transceiver and a data channel,
 * and sets the state to CONNECTING; createOffer then starts the offer, which CreateOfferObserver
 * and SetLocalDescriptionThread apply and return through SdpCreateCallback. makeSendSdpOffer and
 * createIceCandidate wrap SDP and candidates as signaling JSON; setRemoteDescription applies the
 * answer and flushes candidates that addIceCandidate queued meanwhile. PeerObserver fills in
 * remote tracks and reports state through updateState. stop disposes the WebRTC objects and
 * returns to NEW; release drops the references.
 */
package com.a4x.player.internal;

import android.media.MediaRecorder;
import android.os.Build;
import android.util.Base64;

import com.a4x.player.A4xCommonEntity;
import com.a4x.player.A4xServiceContext;
import com.a4x.player.DataChannelWrapper;
import com.a4x.player.LocalAudioListener;
import com.a4x.player.RtcConnection;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpTransceiver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoSink;
import org.webrtc.VideoTrack;
import org.webrtc.audio.JavaAudioDeviceModule;
import org.webrtc.audio.WebRtcAudioTrack;
import org.webrtc.voiceengine.WebRtcAudioUtils;

/*
 *           普通视频传输链接之间的连接的真正操作类。
 *
 */
public final class P2PConnection implements RtcConnection {

    private static final String TAG = "P2PConnection";

    /**
     * Weakly held listener for forwarded peer-connection events (state, streams, tracks, data
     * channel, ICE); it is read from WebRTC callback threads and stays null until setObserver is
     * called.
     */
    WeakReference<PeerConnectionLogger> observer;
    /**
     * Created in createPeerConnection with channelLabel and no observer; closed by stop and by
     * PeerObserver when the connection FAILS.
     */
    public DataChannelWrapper dataChannel;
    public PeerConnection peerConnection = null;
    /**
     * Set by PeerObserver.onAddStream to the first audio track of the remote stream, and the field
     * below likewise to the first video track; both stay null until then and are cleared by
     * release.
     */
    AudioTrack remoteAudioTrack = null;
    VideoTrack remoteVideoTrack = null;
    /**
     * Microphone track built by getLocalAudioTrack and set to null when local speech is disabled;
     * the samples callback only forwards recorded audio to the listener while this is non-null.
     */
    private AudioTrack localAudioTrack = null;
    /**
     * Added during setup so its sender can later carry the local microphone track.
     */
    private RtpTransceiver audioTransceiver = null;
    private PeerConnectionFactory peerConnectionFactory;
    private JavaAudioDeviceModule audioDeviceModule;
    private DefaultVideoDecoderFactory videoDecoderFactory = null;
    /**
     * ICE configs from the last createPeerConnection call; the caller's list is held by reference
     * and set to null by release.
     */
    private List<CommonEntry.IceServerConfig> iceServers = new ArrayList<>();

    /**
     * Volume applied to the local microphone track when enableLocalSpeech turns speech on.
     */
    private double remoteVolume = 5;

    /**
     * Label of the data channel built in createPeerConnection; fixed at construction.
     */
    private String channelLabel;

    /**
     *    用来表示P2P连接的状态，用来表示连接是否时处于空闲状态
     *    PeerConnectionState.NEW
     *    PeerConnectionState.CONNECTING
     *    PeerConnectionState.CONNECTED
     *    PeerConnectionState.DISCONNECTED
     *    PeerConnectionState.FAILED
     *    PeerConnectionState.CLOSED
     */
    PeerConnection.PeerConnectionState connectionState = PeerConnection.PeerConnectionState.NEW;
    /**
     * Weakly held receiver of raw recorded microphone bytes, fed from the audio device module's
     * samples callback.
     */
    private WeakReference<LocalAudioListener> localAudioListener;

    /**
     * Pitch and tempo processor for voice effects; configured on enable in enableLocalSpeech,
     * closed and set to null on disable or release, and rebuilt on the next enable.
     */
    private A4xSoundTouch soundTouch = new A4xSoundTouch();
    /**
     * Current effect parameters written by setVoiceEffect; kept here so a processor rebuilt by
     * enableLocalSpeech picks them up.
     */
    private float pitchSemitones = 1.0f;
    private float tempo = 1.0f;
    /**
     * Read on the audio thread in onWebRtcAudioSamplesProcess, where NO_CHANGE_VOICE skips the
     * processor completely.
     */
    private A4xCommonEntity.VoiceEffects voiceEffect = A4xCommonEntity.VoiceEffects.NO_CHANGE_VOICE;
    /**
     * Serializes use of soundTouch among the audio processing callback, setVoiceEffect and the
     * disable path of enableLocalSpeech.
     */
    private final Object soundTouchLock = new Object();
    /**
     * Kept so that the decoder factory created later in createPeerConnection gets the same
     * setting.
     */
    private Boolean hardwareDecodeEnabled = true;

    /**
     * Built in createPeerConnection as "Android-" + recorder client id + "-" + current
     * milliseconds, and placed in every signaling message built here.
     */
    public String sessionId;
    /**
     * Guards the enable and disable steps on remoteAudioTrack in enableRemoteAudio.
     */
    private final Object remoteAudioLock = new Object();

    /**
     * Raw remote candidate JSON strings that arrived before the SDP answer; guarded by
     * iceCandidateLock, drained by setRemoteDescription and cleared by createOffer.
     */
    private LinkedList pendingIceCandidates = new LinkedList();
    private final Object iceCandidateLock = new Object();

    /**
     * Decides whether addIceCandidate applies a candidate at once or queues it; set once the
     * answer is passed to WebRTC, and reset by createOffer, createPeerConnection, stop and the
     * FAILED and CLOSED states.
     */
    boolean sdpAnswerReceived;


    public P2PConnection(String channelLaebl) {
        this.channelLabel = channelLaebl;
    }

    /**
     * Receives the offer SDP text after it has been passed to setLocalDescription;
     * SetLocalDescriptionThread calls it with code 0.
     */
    public interface SdpCreateCallback {
        void onCreateSucc(int code, String msg);
    }

    @Override
    public DataChannelWrapper getDataChannel() {
        return dataChannel;
    }

    public PeerConnection getConnection() {
        return this.peerConnection;
    }

    /**
     * Takes a remote candidate as JSON text with sdpMid, sdpMLineIndex and candidate keys, and
     * ignores it when no peer connection exists. Candidates that arrive before the answer are
     * queued, because WebRTC needs a remote description before it can accept candidates.
     */
    public void addIceCandidate(final String candidate) {
        LiveSdkLogger.d(TAG,"addIceCandidate, candidate="+candidate);
        if (peerConnection == null){
            return;
        }

        LiveSdkLogger.d(TAG, "dealIceCandidate, mRecvSdpAnswer:" + sdpAnswerReceived);
        // The flag is checked and the queue written under iceCandidateLock, the lock the flush in
        // setRemoteDescription holds while it drains, so no candidate is added to the queue in the
        // middle of a drain.
        synchronized (iceCandidateLock) {
            if (sdpAnswerReceived) {
                addIceCandidateInternal(candidate);
            } else {
                pendingIceCandidates.add(candidate);
            }
        }
    }

    /**
     * Parses the candidate and adds it to the peer connection on a new thread, so a caller that
     * holds iceCandidateLock does not wait on WebRTC.
     */
    private void addIceCandidateInternal(final String candidate) {
        LiveSdkLogger.d(TAG, "addIceCandidateInternal enter state:" + connectionState);
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    JSONObject param = new JSONObject(candidate);
                    String sdpMid = param.optString("sdpMid");
                    int sdpMLineIndex = param.optInt("sdpMLineIndex");
                    String sdp = param.optString("candidate");
                    // Only a negative sdpMLineIndex is rejected here in practice: for a missing
                    // key optString gives an empty string and optInt gives 0, neither of which is
                    // null or negative.
                    if (null == sdpMid || null == sdp || sdpMLineIndex < 0) {
                        LiveSdkLogger.e(TAG, "addIceCandidate illegal param is null");
                        return;
                    }
                    LiveSdkLogger.i(TAG, "addIceCandidateInternal addIceCandidate");
                    IceCandidate iceCandidate = new IceCandidate(sdpMid, sdpMLineIndex, sdp);
                    peerConnection.addIceCandidate(iceCandidate);
                } catch (JSONException | IllegalStateException | NullPointerException e) {
                    LiveSdkLogger.e(TAG, "addIceCandidate failed, e:" + e);
                }
            }
        };

        thread.start();
        LiveSdkLogger.d(TAG, "addIceCandidateInternal done");
    }

    // 记录新的连接状态并通知观察者
    static void updateState(P2PConnection connection, PeerConnection.PeerConnectionState state) {
        LiveSdkLogger.d(TAG, "updateState PeerConnectionState:" + state);
        connection.connectionState = state;
        // Both the weak observer and the RtcStateObserver are notified on the thread that reported
        // the change, after connectionState has already been written.
        if (connection.observer != null && connection.observer.get() != null) {
            connection.observer.get().onConnectionChange(state);
        }
        if (connection.rtcStateObserver != null) {
            connection.rtcStateObserver.onState(state);
        }
    }

    /**
     * Attaches a renderer to the remote video track; does nothing until PeerObserver.onAddStream
     * has set that track, so sinks must be added after the stream arrives. Synchronized on this,
     * the same monitor as removeVideoSink.
     */
    public synchronized void addVideoSink(VideoSink videoRender) {
        try {
            if (remoteVideoTrack == null) {
                return;
            }
            if (videoRender == null) {
                return;
            }
            LiveSdkLogger.d(TAG, "addVideoSink sink:" + videoRender);
            remoteVideoTrack.addSink(videoRender);
        } catch (IllegalStateException e) {
            LiveSdkLogger.e(TAG, "addVideoSink failed,e:" + e);
        }
    }

    @Override
    public DataChannelWrapper createDataChannel(String channelLabel, DataChannelWrapper.DataChannelObserver dataChannel1) {
        LiveSdkLogger.d(TAG, "createDataChannel lebel:" + channelLabel);
        DataChannelConnection dataChannelWrapper = new DataChannelConnection();
        dataChannelWrapper.setObserver(dataChannel1);
        dataChannelWrapper.createDataChannel(peerConnection, channelLabel);
        return dataChannelWrapper;
    }

    /**
     * Builds the signaling message for a local candidate: the candidate fields form a JSON object
     * that is Base64-encoded without line breaks into messagePayload, next to the recipient and
     * sender ids, this.sessionId and sdkVersion. The language argument is sent as senderClientId.
     * Returns an empty string if building the JSON fails.
     */
    public String createIceCandidate(IceCandidate iceCandidate, String leaderClientId, String language, String sessionId, String authToken) {
        String iceCandidateString = "";
        JSONObject iceCandidateJson = new JSONObject();
        JSONObject item = new JSONObject();
        try {
            item.put("sdpMid", iceCandidate.sdpMid);
            item.put("sdpMLineIndex", iceCandidate.sdpMLineIndex);
            item.put("candidate", iceCandidate.sdp);

            iceCandidateJson.put("method", "TRANSMIT");
            iceCandidateJson.put("messageType", "ICE_CANDIDATE");
            // getBytes uses the platform default charset, which on Android is UTF-8.
            iceCandidateJson.put("messagePayload", Base64.encodeToString(item.toString().getBytes(), Base64.NO_WRAP));
            // The token key is left out entirely when authToken is null or empty.
            if (authToken != null && authToken.length() > 0) {
                iceCandidateJson.put("token", authToken);
            }
            iceCandidateJson.put("recipientClientId", leaderClientId);
            iceCandidateJson.put("senderClientId", language);
            iceCandidateJson.put("sessionId", this.sessionId);
            iceCandidateJson.put("version", sdkVersion);

            iceCandidateString = iceCandidateJson.toString();
            LiveSdkLogger.d(TAG, "createIceCandidate, payload=" + iceCandidateString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return iceCandidateString;
    }

    /**
     * Starts the offer only while a peer connection exists and the state is CONNECTING, as
     * createPeerConnection leaves it; otherwise it returns without calling the callback. The
     * result arrives later in CreateOfferObserver on a WebRTC thread.
     */
    public void createOffer(final SdpCreateCallback callBack) {
        LiveSdkLogger.d(TAG, "createOffer enter");
        synchronized (connectionLock) {
            if ((peerConnection == null) || (PeerConnection.PeerConnectionState.CONNECTING != getState())) {
                LiveSdkLogger.e(TAG, "createOffer failed, mPeerConnection is null or not created");
                return;
            }
            // Resetting the answer flag and dropping queued candidates keeps candidates from an
            // earlier attempt from being applied against the new answer.
            sdpAnswerReceived = false;
            synchronized (iceCandidateLock) {
                pendingIceCandidates.clear();
            }

            // 添加约束条件
            MediaConstraints constraints = new MediaConstraints();
            // Asks the remote side to send both video and audio.
            constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
            constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));

            // 创建offer
            long timeCreatePeerConnection = System.currentTimeMillis();
            // The start time lets CreateOfferObserver log how long creating the offer took.
            peerConnection.createOffer(new CreateOfferObserver(this, timeCreatePeerConnection, callBack), constraints);
        }
    }

    /**
     * Builds the SDP_OFFER signaling message: the offer becomes {"type":"offer","sdp":...},
     * escaped slashes are turned back into plain ones, and the text is Base64-encoded into
     * messagePayload along with routing ids, mode, sessionId, a fixed viewerType and sdkVersion.
     * Returns an empty string if building the outer JSON fails.
     */
    public String makeSendSdpOffer(String sdpOffer, String leaderClientId, String language, String viewerType, String resolution, String token) {
        LiveSdkLogger.d(TAG, "sendSdpOffer, sdp=" + sdpOffer
                + ", clientId=" + leaderClientId
                + ", userId=" + language);

        String payload = "";
        JSONObject offer = new JSONObject();
        try {
            offer.put("type", "offer");
            offer.put("sdp", sdpOffer);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String sdpString;
        // On either SDK branch the result is the same: org.json writes each '/' as '\/', so
        // splitting on the regex that matches a backslash followed by a slash and rejoining with
        // '/' restores them, e.g. {"sdp":"a\/b"} becomes {"sdp":"a/b"}.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String[] strings = offer.toString().split("\\\\/");
            StringBuilder sb = new StringBuilder();
            if (strings.length > 0) {
                sb.append(strings[0]);
                for (int i = 1; i < strings.length; i++) {
                    sb.append("/");
                    sb.append(strings[i]);
                }
            }
            sdpString = sb.toString();
        } else {
            String[] strings = offer.toString().split("\\\\/");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < strings.length; i++) {
                sb.append(strings[i]);
                if (i + 1 < strings.length)
                    sb.append("/");
            }
            sdpString = sb.toString();
        }


        JSONObject sdpOfferJson = new JSONObject();
        try {
            sdpOfferJson.put("method", "TRANSMIT");
            sdpOfferJson.put("messageType", "SDP_OFFER");
            sdpOfferJson.put("messagePayload", Base64.encodeToString(sdpString.getBytes(), Base64.NO_WRAP));
            if (token != null && token.length() > 0) {
                sdpOfferJson.put("token", token);
            }

            // The viewerType argument goes out under the mode key, while the viewerType key always
            // carries a4x_sdk.
            sdpOfferJson.put("mode", viewerType);
            sdpOfferJson.put("recipientClientId", leaderClientId);
            sdpOfferJson.put("senderClientId", language);
            sdpOfferJson.put("sessionId", sessionId);
            sdpOfferJson.put("viewerType", "a4x_sdk");
            // resolution is sent only when it is non-empty.
            if (resolution != null && resolution.length() > 0) {
                sdpOfferJson.put("resolution", resolution);
            }
            sdpOfferJson.put("version", sdkVersion);

            payload = sdpOfferJson.toString();
            LiveSdkLogger.i(TAG, "sdp offer=" + payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return payload;
    }

    /**
     * Sets up a fresh session under connectionLock and returns null without changes while a
     * session is already CONNECTING. ice must be non-null, since its size is read first. Otherwise
     * it sets a new sessionId, moves to CONNECTING (which createOffer requires), resets the offer,
     * answer and stop flags, turns the configs into IceServers, then creates the decoder factory,
     * audio device module, factory, peer connection, audio transceiver and data channel, in that
     * order.
     */
    public PeerConnection createPeerConnection(String recorderClientId, List<CommonEntry.IceServerConfig> ice) {

        LiveSdkLogger.d(TAG, "createPeerConnection, iceserver.size=" + ice.size());

        synchronized(connectionLock) {
            if (connectionState == PeerConnection.PeerConnectionState.CONNECTING) {
                return null;
            }

            this.sessionId = "Android-" + recorderClientId + "-" + String.valueOf(System.currentTimeMillis());
            closeClose = false;
            connectionState = PeerConnection.PeerConnectionState.CONNECTING;

            if (iceServers == null) {
                iceServers = new ArrayList<>();
            }

            // The caller's list is kept by reference, and its entries are rewritten below when
            // they carry an ipAddress.
            iceServers = ice;
            offerCreated = false;
            sdpAnswerReceived = false;
            stopped = false;

            //创建和解析ice
            List<PeerConnection.IceServer> peerIceServers = new ArrayList<>();
            for (int i = 0; i < iceServers.size(); i++) {
                // Null entries and entries without a url are logged and skipped.
                if(iceServers.get(i) == null || iceServers.get(i).url == null)
                    LiveSdkLogger.e(TAG,"createPeerConnection, iceServerInfo.url=null");
                else{
                    CommonEntry.IceServerConfig iceServerInfo = iceServers.get(i);

                    // With an ipAddress, the scheme is forced to turn and the host is replaced
                    // while everything after the second ':' is kept, e.g. url
                    // turn:H:3478?transport=udp with ipAddress A becomes
                    // turn:A:3478?transport=udp.
                    if(iceServerInfo.ipAddress!= null && !iceServerInfo.ipAddress.isEmpty()){
                        int start = iceServerInfo.url.indexOf(":",0);
                        int end =iceServerInfo.url.indexOf(":",start + 1);
                        String tmp=iceServerInfo.url.substring(end + 1,iceServerInfo.url.length());
                        iceServerInfo.url="turn:"+iceServerInfo.ipAddress+":"+tmp;
                    }
                    PeerConnection.IceServer peerIceServer = PeerConnection.IceServer.builder(iceServerInfo.url)
                            .setUsername(iceServerInfo.username)
                            .setPassword(iceServerInfo.credential)
                            .createIceServer();
                    peerIceServers.add(peerIceServer);
                    LiveSdkLogger.i(TAG, "createPeerConnection, url=" + iceServerInfo.url + ", username="
                            + iceServerInfo.username);
                }
            }

            // One bundled transport, Unified Plan, candidates gathered once, an ECDSA certificate,
            // RTCP multiplexed with RTP, and no TCP candidates.
            PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(peerIceServers);
            rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
            rtcConfig.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
            rtcConfig.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_ONCE;
            rtcConfig.keyType = PeerConnection.KeyType.ECDSA;
            rtcConfig.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
            rtcConfig.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED;

            // The decoder factory is created once, on the shared EGL context, and reused by later
            // sessions; only its hardware-decode flag is refreshed each time.
            if (videoDecoderFactory == null)
                videoDecoderFactory = new DefaultVideoDecoderFactory(PeerConnectionFactoryProxy.instance().getEglContext());
            videoDecoderFactory.enableHardwareDecode = hardwareDecodeEnabled;
            // 初始化音频设备模块以进行音频处理
            setupAudioDeviceModule();

            // A new factory is created for each session from the decoder factory and the audio
            // device module just built; stop disposes it.
            peerConnectionFactory = PeerConnectionFactoryProxy.instance().createFactory(videoDecoderFactory, audioDeviceModule);
            peerConnection = peerConnectionFactory.createPeerConnection(rtcConfig, new PeerObserver(this));
            // Added before any offer, so the offer includes an audio section and
            // getLocalAudioTrack can later set the microphone track on its sender.
            audioTransceiver = peerConnection.addTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO);
            dataChannel = createDataChannel(channelLabel, null);
        }

        LiveSdkLogger.d(TAG,"===>TEST createPeerConnection done sessionId:" + sessionId);
        return peerConnection;
    }

    // 本地语音的一些信息，包括创建通道，转码型通道等
    public void enableLocalSpeech(Boolean enable) {
        LiveSdkLogger.d(TAG, "P2PConnection, enableLocalSpeech, enable=" + enable);
        // Disabling when no local track exists does nothing.
        if (!enable && localAudioTrack == null){
            return;
        }

        try {
            // Each enable builds a new microphone track through getLocalAudioTrack, then sets up
            // the voice processor with fixed audio parameters and an output file in the app's
            // private directory, and applies the current pitch and tempo so an effect picked
            // earlier takes effect.
            if (enable) {
                if (getLocalAudioTrack() == null) {
                    LiveSdkLogger.e(TAG, "getLocalAudioTrack fail");
                    return;
                }

                // Rebuilt here if an earlier disable or release closed it.
                if (soundTouch == null)
                    soundTouch = new A4xSoundTouch();

                String fileLoc = MediaCodecUtils.getAppPrivateDir() + File.separator + "after_process.pcm";
                soundTouch.setAudioParam(48000, 16, 1, fileLoc);
                soundTouch.setPitchSemiTones(pitchSemitones);
                soundTouch.setTempo(tempo);
                // The remoteVolume field, 5 by default, sets the volume of the local track.
                localAudioTrack.setVolume(remoteVolume);
                localAudioTrack.setEnabled(true);
                LiveSdkLogger.e(TAG, "enableLocalSpeech setEnabled true");
            } else {
                // Disabling mutes the track, removes the transceiver sender's track from the peer
                // connection, and closes the processor under soundTouchLock so the audio thread
                // cannot use it while it closes.
                localAudioTrack.setEnabled(false);

                if(audioTransceiver != null)
                    peerConnection.removeTrack(audioTransceiver.getSender());
                // Clearing the field also stops onWebRtcAudioRecordSamplesReady from forwarding
                // samples.
                localAudioTrack = null;
                synchronized (soundTouchLock) {
                    if (soundTouch != null) {
                        soundTouch.close();
                        soundTouch = null;
                    }
                }
            }
        }catch (IllegalStateException  e){
            LiveSdkLogger.e(TAG, "enableLocalSpeech fail,e=" + e);
        }
    }

    /**
     * Toggles remote audio under remoteAudioLock in two places: the remote track's enabled flag,
     * changed only when it differs, and the same flag passed to WebRtcAudioTrack.pausePlayout.
     * Does nothing before a remote audio track exists.
     */
    public void enableRemoteAudio(Boolean enable) {
        LiveSdkLogger.d(TAG, "enableRemoteAudio enter, enable:" + enable);
        try {
            synchronized (remoteAudioLock) {
                if (remoteAudioTrack != null) {
                    //SDK调用enableRemoteAudio接口时通过Track来启动或禁用远端音频接口
                    if (remoteAudioTrack.enabled() != enable)
                        remoteAudioTrack.setEnabled(enable);
                    //工具可以通过pausePlayout接口来启动/禁用远端音频播放
                    WebRtcAudioTrack.pausePlayout(enable);
                }
            }
        }catch (IllegalStateException  e){
            LiveSdkLogger.e(TAG, "enableRemoteAudio fail,e=" + e);
        }
    }

    public void enableVideoHardwareDecode(Boolean enableHardwareDecode) {
        // Stored for the decoder factory that createPeerConnection may create, and applied at once
        // to an existing one.
        hardwareDecodeEnabled = enableHardwareDecode;
        if (videoDecoderFactory != null) {
            videoDecoderFactory.enableHardwareDecode = enableHardwareDecode;
        }
    }

    public void flushDecoder() {
        // Does nothing until createPeerConnection has created the decoder factory.
        if (videoDecoderFactory != null) {
            videoDecoderFactory.flush();
        }
    }

    /**
     * Each call builds a new audio source with echo cancellation, gain control and noise
     * suppression constraints, creates a microphone track from it, stores it in localAudioTrack
     * and sets it on the audio transceiver's sender. With no factory it returns the field
     * unchanged; if creation throws, the field becomes null and null is returned.
     */
    public AudioTrack getLocalAudioTrack() {
        LiveSdkLogger.d(TAG, "getLocalAudioTrack");
        LiveSdkLogger.d(TAG, "createSpeechTrack");

        // 检查 peerConnectionFactory 是否成功创建
        if (peerConnectionFactory == null){
            LiveSdkLogger.e(TAG, "createSpeechTrack mPeerConnectionFactory is null");
        }
        else{
            try{
                // 创建音频源
                MediaConstraints audioSourceConstraints = new MediaConstraints();
                audioSourceConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googEchoCancellation", "true"));
                audioSourceConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googAutoGainControl", "true"));
                audioSourceConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", "true"));
                AudioSource audioSource = peerConnectionFactory.createAudioSource(audioSourceConstraints);
                // 创建本地音频轨道
                localAudioTrack = peerConnectionFactory.createAudioTrack("A4X_ARDAMSa0", audioSource);
                // 将音轨设置到 audioTransceiver 上，以便将其添加到 PeerConnection 中并传输到远程端
                if (audioTransceiver != null && audioTransceiver.getSender() != null) {
                    // Passing true gives ownership of the track to the sender, which disposes it
                    // when the track is replaced or the sender is disposed.
                    audioTransceiver.getSender().setTrack(localAudioTrack, true);
                }
            }catch (IllegalStateException  e){
                LiveSdkLogger.e(TAG, "createSpeechTrack failed, e:" + e);
                localAudioTrack = null;
            }
        }
        return localAudioTrack;
    }

    public AudioTrack getRemoteAudioTrack() {
        return remoteAudioTrack;
    }

    public VideoTrack getRemoteVideoTrack() {
        return remoteVideoTrack;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    @Override
    public PeerConnection.PeerConnectionState getState() {
        return connectionState;
    }

    /**
     * Drops references to the peer connection, remote tracks, transceiver, ICE list and session id
     * and closes the voice processor; disposal of WebRTC objects happens only in stop. Afterwards
     * addIceCandidate and setRemoteDescription return early because peerConnection is null.
     */
    public void release() {
        LiveSdkLogger.d(TAG, "P2PConnection, release");
        peerConnection = null;
        remoteAudioTrack = null;
        remoteVideoTrack = null;
        audioTransceiver = null;
        iceServers = null;
        sessionId = null;
        if (soundTouch != null) {
            soundTouch.close();
            soundTouch = null;
        }
    }

    /**
     * Counterpart of addVideoSink on the same monitor; does nothing when the track or the sink is
     * null.
     */
    public synchronized void removeVideoSink(VideoSink videoRender) {
        try{
            if (remoteVideoTrack == null) {
                return;
            }
            if (videoRender == null) {
                return;
            }
            LiveSdkLogger.e(TAG, "removeVideoSink");
            remoteVideoTrack.removeSink(videoRender);
        }catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes a query-string style parameter to the remote track's setAudioTest, e.g.
     * appVer=V&signalTest=1&cacheDir=<private dir>/ when useAnotherPort is true; does nothing
     * before a remote audio track exists.
     */
    public void setAudioTest(Boolean enable, Boolean useAnotherPort) {
        if (remoteAudioTrack == null) {
            return;
        }
        String path = MediaCodecUtils.getAppPrivateDir();
        String param = "appVer=";
        param += A4xServiceContext.instance().getAppInfo().version;
        int iUseAnotherPort = useAnotherPort ? 1 : 0;
        param += "&signalTest=" + iUseAnotherPort;
        param += "&cacheDir=" + path + File.separator;
        LiveSdkLogger.d(TAG,"setAudioTest param:"+param);
        remoteAudioTrack.setAudioTest(enable,param);
    }


    public void setLocalAudioListener(LocalAudioListener audioListener) {
        // Held weakly, so the caller must keep its own reference or samples stop being delivered.
        localAudioListener = new WeakReference<>(audioListener);
    }

    public void setObserver(PeerConnectionLogger obr) {
        // Also weak; PeerObserver and IceCandidateThread drop events without notice once the
        // observer is collected.
        observer = new WeakReference<>(obr);
    }


    /**
     * Applies the remote SDP answer once per offer on a new thread, then flushes queued
     * candidates. Ignored with no peer connection or when an answer was already applied. stopped
     * is checked before and again inside connectionLock, where stop sets it, so a stop that has
     * already run keeps this thread away from the disposed peer connection.
     */
    public void setRemoteDescription(String sdp) {
        if (peerConnection == null) {
            return;
        }
        if (sdpAnswerReceived) {
            LiveSdkLogger.d(TAG,"setRemoteDescription, aready recv sdpanswer");
            return;
        }

        final String sdpAnswer = new String(sdp);
        Thread thread = new Thread() {
            @Override
            public void run() {
                LiveSdkLogger.i(TAG, "setRemoteDescription ice size:"+pendingIceCandidates.size());
                if (stopped) {
                    LiveSdkLogger.i(TAG, "setRemoteDescription mHaveStopped is true");
                    return;
                }
                synchronized(connectionLock) {
                    if (stopped) {
                        LiveSdkLogger.i(TAG, "setRemoteDescription mHaveStopped is true");
                        return;
                    }
                    peerConnection.setRemoteDescription(new MediaSdpObserver(),
                            new SessionDescription(SessionDescription.Type.ANSWER, sdpAnswer));
                    // Set inside connectionLock before the flush, so candidates that arrive from
                    // now on are applied directly by addIceCandidate.
                    sdpAnswerReceived = true;
                }

                // Each queued candidate is parsed and added on its own thread; the queue itself is
                // emptied only by the next createOffer.
                synchronized(iceCandidateLock) {
                    Iterator<String> iterator = pendingIceCandidates.iterator();
                    while (iterator.hasNext()) {
                        addIceCandidateInternal(iterator.next());
                    }
                }
            }
        };
        thread.start();
    }

    /**
     * Applies only while CONNECTED with a remote audio track; the level is clamped to 0..10, e.g.
     * 12.5 becomes 10 and -1 becomes 0. The value is not stored, so nothing is applied to a track
     * that arrives later.
     */
    public void setRemoteVolume(double level) {
        if ((connectionState != PeerConnection.PeerConnectionState.CONNECTED) || (remoteAudioTrack == null)) {
            return;
        }

        if (level < 0) {
            level = 0;
        }

        if (level > 10) {
            level = 10;
        }

        remoteAudioTrack.setVolume(level);
    }

    @Override
    public void setRtcConnectionStateObserver(RtcStateObserver observer) {
        this.rtcStateObserver = observer;
    }

    /**
     * Maps the effect to a pitch shift in semitones and a tempo factor, with unknown effects
     * treated as NO_CHANGE_VOICE, and pushes both to a live processor under soundTouchLock; the
     * values are also kept for a processor that enableLocalSpeech builds later. With
     * NO_CHANGE_VOICE the samples callback skips the processor, so its 1.0 pitch value is never
     * heard.
     */
    public void setVoiceEffect(A4xCommonEntity.VoiceEffects effect) {
        LiveSdkLogger.d(TAG,"setVoiceEffect, effect:"+effect);
        switch (effect) {
            case NO_CHANGE_VOICE:
                // 原声
                pitchSemitones = 1.0f;
                tempo = 1.0f;
                voiceEffect = A4xCommonEntity.VoiceEffects.NO_CHANGE_VOICE;
                break;
            case CUTE_VOICE:
                // 可爱音色
                pitchSemitones = 8.0f;
                tempo = 1.0f;
                voiceEffect = A4xCommonEntity.VoiceEffects.CUTE_VOICE;
                break;
            case LOW_PITCHED_VOICE:
                pitchSemitones = -7.0f;
                tempo = 1.0f;
                voiceEffect = A4xCommonEntity.VoiceEffects.LOW_PITCHED_VOICE;
                break;
            // The only effect that also slows the tempo, to 0.6.
            case MONSTROUS_VOICE:
                pitchSemitones = -8.0f;
                tempo = 0.6f;
                voiceEffect = A4xCommonEntity.VoiceEffects.MONSTROUS_VOICE;
                break;
            default:
                pitchSemitones = 1.0f;
                tempo = 1.0f;
                voiceEffect = A4xCommonEntity.VoiceEffects.NO_CHANGE_VOICE;
                break;
        }

        synchronized (soundTouchLock) {
            if (soundTouch != null) {
                soundTouch.setPitchSemiTones(pitchSemitones);
                soundTouch.setTempo(tempo);
            }
        }
        LiveSdkLogger.d(TAG,"setVoiceEffect, mPitchSemitone:"+pitchSemitones+", mTempo:"+tempo);
    }

    @Override
    public void stop() {
        LiveSdkLogger.i(TAG, "P2PConnection, stop, state="+connectionState);
        synchronized (connectionLock) {
            try {
                if (connectionState == PeerConnection.PeerConnectionState.NEW) {
                    return;
                }
                stopped = true;
                try {
                    if(audioTransceiver != null)
                        audioTransceiver.stop();
                } catch (IllegalStateException e) {
                    LiveSdkLogger.e(TAG, "stop, MediaTrack dispose error, e:" + e);
                }

                if (dataChannel != null) {
                    dataChannel.close();
                }
                if (peerConnection != null) {
                    peerConnection.dispose();
                }
                if (peerConnectionFactory != null) {
                    peerConnectionFactory.dispose();
                }
                offerCreated = false;
                sdpAnswerReceived = false;

            } catch (IllegalStateException e) {
                e.printStackTrace();
                LiveSdkLogger.e(TAG, "P2PConnection stop catch IllegalStateException,e=" + e.toString());
            }
            // Reached even after an IllegalStateException, so the connection always reads as idle
            // and createPeerConnection can build a new session; the disposed objects stay
            // referenced until the next setup or release.
            connectionState = PeerConnection.PeerConnectionState.NEW;
        }
        LiveSdkLogger.i(TAG, "P2PConnection, stop done");
    }

    /**
     * Builds the audio device module for a new session: it turns on WebRTC's own echo
     * cancellation, gain control and noise suppression, installs both error loggers, records from
     * the voice-communication source, and adds a samples callback that hands raw recorded bytes to
     * the local listener and applies voice effects in place.
     */
    private void setupAudioDeviceModule() {
        WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true);
        WebRtcAudioUtils.setWebRtcBasedAutomaticGainControl(true);
        WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(true);

        audioDeviceModule = JavaAudioDeviceModule.builder(A4xServiceContext.instance().getContext())
                .setAudioTrackErrorCallback(new AudioTrackErrorLogger())
                .setAudioRecordErrorCallback(new AudioRecordErrorLogger())
                .setSamplesReadyCallback(new JavaAudioDeviceModule.SamplesReadyCallback() {
                    @Override
                    public void onWebRtcAudioRecordSamplesReady(JavaAudioDeviceModule.AudioSamples audioSamples) {
                        // The weak listener is read once, so it cannot be collected between the
                        // check and the call; samples go out only while a local track exists.
                        LocalAudioListener listener = localAudioListener != null ? localAudioListener.get() : null;
                        if (listener != null && localAudioTrack != null) {
                            listener.OnLocalAudio(audioSamples.getData());
                        }
                    }

                    @Override
                    public int onWebRtcAudioSamplesProcess(ByteBuffer audioBuffer, int sampleSize) {
                        // Returning sampleSize leaves the buffer exactly as recorded.
                        if (voiceEffect == A4xCommonEntity.VoiceEffects.NO_CHANGE_VOICE) {
                            return sampleSize;
                        }

                        // Held for the whole processing step, so a concurrent disable cannot close
                        // the processor mid-call.
                        synchronized (soundTouchLock) {
                            if (soundTouch == null) {
                                return sampleSize;
                            }

                            int processedSize = 0;
                            soundTouch.processAudio(audioBuffer, sampleSize);

                            // The 16384-byte direct buffer is allocated on first use and reused by
                            // every later callback.
                            if (processedBuffer == null)
                                processedBuffer = ByteBuffer.allocateDirect(16384);
                            processedBuffer.clear();

                            processedSize = soundTouch.getProcessedAudio(processedBuffer, 16384);

                            // When output exists, limit and rewind expose exactly processedSize
                            // bytes, put copies them into audioBuffer from its current position,
                            // and flip sets audioBuffer's limit to the end of the copy and its
                            // position to 0. Either way processedSize is returned as the new byte
                            // count.
                            if (processedSize > 0) {
                                processedBuffer.limit(processedSize);
                                processedBuffer.rewind();
                                audioBuffer.put(processedBuffer);
                                audioBuffer.flip();
                            }
                            return processedSize;
                        }
                    }
                })
                .setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION)
                .createAudioDeviceModule();
    }

    /**
     * Serializes createPeerConnection, createOffer, stop and the answer step of
     * setRemoteDescription.
     */
    private final Object connectionLock = new Object();
    /**
     * Scratch output buffer for voice effects, touched only under soundTouchLock.
     */
    private ByteBuffer processedBuffer;

    /**
     * Second state listener, held strongly and notified by updateState after the weak observer.
     */
    private RtcStateObserver rtcStateObserver;
    /**
     * Set by stop and cleared by createPeerConnection; SetLocalDescriptionThread and the
     * setRemoteDescription thread check it before touching peerConnection.
     */
    boolean stopped = false;
    /**
     * When true, a CLOSED report is turned back into NEW by PeerObserver after observers have seen
     * CLOSED; createPeerConnection resets it to false.
     */
    public boolean closeClose = false;

    /**
     * Set by CreateOfferObserver once the offer exists; cleared by setup, stop and the
     * DISCONNECTED, FAILED and CLOSED states.
     */
    public boolean offerCreated = false;
    /** Turned off when the signal connection closes or the device leaves (PEER_OUT). */
    boolean p2pEnabled = true;
    /**
     * Sent under the version key in every signaling message built here.
     */
    public String sdkVersion = "0.0.1";
}
