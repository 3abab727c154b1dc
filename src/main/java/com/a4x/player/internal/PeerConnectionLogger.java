/*
 * Logs each WebRTC peer connection event as a debug line and keeps no state. Every callback builds
 * a short message naming the event, sometimes with the new state or candidate details. It passes
 * the message to the private log helper, which forwards it with a fixed prefix and tag.
 */
package com.a4x.player.internal;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;

public class PeerConnectionLogger implements PeerConnection.Observer {
    private static void log(String message) {
        androidx.viewpager.widget.SharedHelpers.logDebug("=====PeerConnectionObserver, ",
                message, "PeerConnectionObserver");
    }

    @Override
    public void onAddStream(MediaStream mediaStream) {
        log("onAddStream");

    }

    @Override
    public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreamArr) {
        log("onAddTrack");

    }

    public void onConnectionChange(String s, PeerConnection.PeerConnectionState peerConnectionState) {
        log("onConnectionChange, newState=" + peerConnectionState);

    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {
        log("onDataChannel");

    }

    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {
        // Logs the candidate's SDP line and server URL; iceCandidate must not be null.
        log("onIceCandidate, iceCandidate, sdp=" + iceCandidate.sdp + ", serverUrl=" +
                iceCandidate.serverUrl);

    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] iceCandidateArr) {

        // Only the event name is logged, not the removed candidates.
        log("onIceCandidatesRemoved, iceCandidates");
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        log("onIceConnectionChange, iceConnectionState=" + iceConnectionState);

    }

    @Override
    public void onIceConnectionReceivingChange(boolean receiving) {
        // The boolean is appended to the label through the concat helper.
        log(androidx.viewpager.widget.SharedHelpers.concat(
                "onIceConnectionReceivingChange, recving change=", receiving));
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
        log("onIceGatheringChange, iceGatheringState=" + iceGatheringState);

    }

    @Override
    public void onRemoveStream(MediaStream mediaStream) {
        log("onRemoveStream");

    }

    @Override
    public void onRenegotiationNeeded() {
        log("onRenegotiationNeeded");

    }

    @Override
    public void onSignalingChange(PeerConnection.SignalingState signalingState) {
        log("onSignalingChange, signalingState=" + signalingState);

    }

    @Override
    public void onTrack(RtpTransceiver rtpTransceiver) {
        log("onTrack");
    }
}
