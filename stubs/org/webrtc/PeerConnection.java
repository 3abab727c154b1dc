// Stand-in for org.webrtc (not served by any registry here): a peer connection without a network: it makes an offer naming its transceivers and data channels; once the remote answer is set it connects (as the camera that answered): its data channels open, carrying messages to the camera's end that the answer names (a=standin-datachannel:URL), and the camera's video stream arrives with a test picture (10 frames a second) until it is closed. Stats come empty.
package org.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The calls must come in order: createOffer and setLocalDescription, then setRemoteDescription
 * with an answer, and only from NEW. A thread then connects, and its frame loop ends when dispose
 * sets CLOSED or the thread is interrupted.
 */
public class PeerConnection {

    static final String UNAVAILABLE = "WebRTC is not available in this build";

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public enum BundlePolicy { BALANCED, MAXBUNDLE, MAXCOMPAT }

    public enum RtcpMuxPolicy { NEGOTIATE, REQUIRE }

    public enum TcpCandidatePolicy { ENABLED, DISABLED }

    public enum ContinualGatheringPolicy { GATHER_ONCE, GATHER_CONTINUALLY }

    public enum KeyType { RSA, ECDSA }

    public enum SdpSemantics { PLAN_B, UNIFIED_PLAN }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);

        default void onConnectionChange(PeerConnectionState newState) {
        }

        default void onTrack(RtpTransceiver transceiver) {
        }
    }

    public static class IceServer {
        public final String uri;
        public final String username;
        public final String password;

        private IceServer(String uri, String username, String password) {
            this.uri = uri;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String uri) {
            return new Builder(uri);
        }

        public static class Builder {
            private final String uri;
            private String username = "";
            private String password = "";

            private Builder(String uri) {
                this.uri = uri;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(uri, username, password);
            }
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public BundlePolicy bundlePolicy = BundlePolicy.BALANCED;
        public SdpSemantics sdpSemantics = SdpSemantics.UNIFIED_PLAN;
        public ContinualGatheringPolicy continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE;
        public KeyType keyType = KeyType.ECDSA;
        public RtcpMuxPolicy rtcpMuxPolicy = RtcpMuxPolicy.REQUIRE;
        public TcpCandidatePolicy tcpCandidatePolicy = TcpCandidatePolicy.ENABLED;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    private final RTCConfiguration configuration;
    private final Observer observer;
    private final List<RtpTransceiver> transceivers = new ArrayList<>();
    private final List<DataChannel> dataChannels = new ArrayList<>();
    private volatile PeerConnectionState state = PeerConnectionState.NEW;
    private SessionDescription local;
    /** Where the camera's end of the data channels listens, as its answer names it (null: no one answers there). */
    private String cameraChannelUrl;
    private final VideoTrack cameraVideo = new VideoTrack();

    PeerConnection(RTCConfiguration configuration, Observer observer) {
        this.configuration = configuration;
        this.observer = observer;
    }

    public RtpTransceiver addTransceiver(MediaStreamTrack.MediaType mediaType) {
        RtpTransceiver transceiver = new RtpTransceiver(mediaType);
        transceivers.add(transceiver);
        return transceiver;
    }

    /** Stops sending the sender's track. */
    public boolean removeTrack(RtpSender sender) {
        return sender != null && sender.setTrack(null, false);
    }

    public DataChannel createDataChannel(String label, DataChannel.Init init) {
        DataChannel channel = new DataChannel(label, dataChannels.size());
        dataChannels.add(channel);
        return channel;
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        StringBuilder sdp = new StringBuilder("v=0\r\no=- " + System.nanoTime() + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        for (int i = 0; i < transceivers.size(); i++) {
            // Each transceiver adds an audio m-line whatever its media type, and the video line is
            // always added, unlike WebRTC, which writes a line for each transceiver of that
            // transceiver's own kind.
            sdp.append("m=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=sendrecv\r\n");
        }
        sdp.append("m=video 9 UDP/TLS/RTP/SAVPF 96\r\na=recvonly\r\n");
        if (!dataChannels.isEmpty()) sdp.append("m=application 9 UDP/DTLS/SCTP webrtc-datachannel\r\n");
        // Answers at once on the calling thread, where WebRTC answers later from its signaling
        // thread.
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp.toString()));
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        local = sdp;
        sdpObserver.onSetSuccess();
    }

    /** An answer to this connection's offer connects it, on a thread of its own as WebRTC's signaling thread would. */
    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        // Reports success for any description without parsing it, unlike WebRTC, which calls
        // onSetFailure for one it can't apply.
        sdpObserver.onSetSuccess();
        if (local == null || sdp.type != SessionDescription.Type.ANSWER || state != PeerConnectionState.NEW) {
            return;
        }
        for (String line : sdp.description.split("\r?\n")) {
            if (line.startsWith("a=standin-datachannel:")) cameraChannelUrl = line.substring("a=standin-datachannel:".length()).trim();
        }
        state = PeerConnectionState.CONNECTING;
        Thread connecting = new Thread(this::connect, "PeerConnection-connect");
        connecting.setDaemon(true);
        connecting.start();
    }

    private void connect() {
        observer.onConnectionChange(PeerConnectionState.CONNECTING);
        observer.onIceConnectionChange(IceConnectionState.CHECKING);
        MediaStream stream = new MediaStream();
        stream.videoTracks.add(cameraVideo);
        stream.audioTracks.add(new AudioTrack());
        observer.onAddStream(stream);
        observer.onIceConnectionChange(IceConnectionState.CONNECTED);
        synchronized (this) {
            if (state != PeerConnectionState.CONNECTING) return;
            state = PeerConnectionState.CONNECTED;
        }
        observer.onConnectionChange(PeerConnectionState.CONNECTED);
        for (DataChannel channel : dataChannels) {
            channel.open(cameraChannelUrl);
        }
        JavaI420Buffer picture = testPicture(640, 360);
        for (int n = 0; state == PeerConnectionState.CONNECTED; n++) {
            picture.retain(); // each frame carries the same picture; the track releases it once delivered
            cameraVideo.deliver(new VideoFrame(picture, 0, System.nanoTime()), n % 30 == 0);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The camera's test picture: eight colour bars (white, yellow, cyan, green, magenta, red, blue, black) as Y, U, V. */
    private static JavaI420Buffer testPicture(int width, int height) {
        int[][] bars = {{235, 128, 128}, {210, 16, 146}, {170, 166, 16}, {145, 54, 34}, {106, 202, 222}, {81, 90, 240}, {41, 240, 110}, {16, 128, 128}};
        JavaI420Buffer picture = JavaI420Buffer.allocate(width, height);
        java.nio.ByteBuffer y = picture.getDataY(), u = picture.getDataU(), v = picture.getDataV();
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int[] bar = bars[col * bars.length / width];
                y.put(row * picture.getStrideY() + col, (byte) bar[0]);
                if (row % 2 == 0 && col % 2 == 0) {
                    u.put(row / 2 * picture.getStrideU() + col / 2, (byte) bar[1]);
                    v.put(row / 2 * picture.getStrideV() + col / 2, (byte) bar[2]);
                }
            }
        }
        return picture;
    }

    /** Whether the candidate was taken: once the remote side is known. */
    public boolean addIceCandidate(IceCandidate candidate) {
        // The candidate itself is ignored, whereas WebRTC parses it and returns false for one it
        // can't add.
        return state != PeerConnectionState.NEW && state != PeerConnectionState.CLOSED;
    }

    public void getStats(RTCStatsCollectorCallback callback) {
        // Always an empty report, where WebRTC gathers the connection's stats.
        callback.onStatsDelivered(new RTCStatsReport(Collections.<String, RTCStats>emptyMap()));
    }

    public PeerConnectionState connectionState() {
        return state;
    }

    /** Closes the channels and transceivers; the connection's state becomes CLOSED (its observer is not told). */
    public void dispose() {
        for (DataChannel channel : dataChannels) {
            channel.unregisterObserver();
            channel.close();
        }
        for (RtpTransceiver transceiver : transceivers) {
            transceiver.stop();
        }
        state = PeerConnectionState.CLOSED;
    }
}
