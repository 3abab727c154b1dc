/*
 * Receives WebRTC peer-connection callbacks for one P2PConnection and updates that connection's
 * fields before passing each event on to its weakly held observer. onAddStream records the first
 * remote video and audio tracks, onConnectionChange resets the offer and answer flags and
 * publishes the state through P2PConnection.updateState, and onIceCandidate hands each local
 * candidate to a new IceCandidateThread. Events are dropped without notice when no observer is set
 * or it has been collected.
 */
package com.a4x.player.internal;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;

final class PeerObserver extends PeerConnectionLogger {

    private static final String TAG = "P2PConnection";

    final P2PConnection ownerP2pConnection;

    PeerObserver(P2PConnection ownerP2pConnection) {
        this.ownerP2pConnection = ownerP2pConnection;
    }

    @Override
    public void onAddStream(MediaStream mediaStream) {
        PeerConnectionLogger observer;
        LiveSdkLogger.e(TAG, "createPeerConnection, onAddStream");
        // Both tracks are reset first, so a stream without video or audio clears the earlier track
        // instead of leaving it in place.
        ownerP2pConnection.remoteVideoTrack = null;
        if (mediaStream.videoTracks != null && mediaStream.videoTracks.size() > 0) {
            ownerP2pConnection.remoteVideoTrack = mediaStream.videoTracks.get(0);
        }
        ownerP2pConnection.remoteAudioTrack = null;
        if (mediaStream.audioTracks != null && mediaStream.audioTracks.size() > 0) {
            ownerP2pConnection.remoteAudioTrack = mediaStream.audioTracks.get(0);
        }

        if (ownerP2pConnection.observer == null || ownerP2pConnection.observer.get() == null) {
            return;
        }
        observer = ownerP2pConnection.observer.get();
        observer.onAddStream(mediaStream);
    }

    @Override
    public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
        PeerConnectionLogger observer;
        LiveSdkLogger.e(TAG, "createPeerConnection, onAddTrack, rtpReceiver.id:" + rtpReceiver.id());
        if (ownerP2pConnection.observer == null || ownerP2pConnection.observer.get() == null) {
            return;
        }
        observer = ownerP2pConnection.observer.get();
        observer.onAddTrack(rtpReceiver, mediaStreams);
    }

    @Override
    public void onConnectionChange(PeerConnection.PeerConnectionState newState) {
        LiveSdkLogger.d(TAG, "onConnectionChange, peerConnection.newState=" + newState.name());
        // DISCONNECTED only clears offerCreated; FAILED and CLOSED also clear the answer flag, so
        // later remote candidates are queued again, and FAILED additionally closes the data
        // channel.
        switch (newState) {
            case DISCONNECTED: {
                ownerP2pConnection.offerCreated = false;
            }
            break;

            case FAILED: {
                {
                    ownerP2pConnection.offerCreated = false;
                    ownerP2pConnection.sdpAnswerReceived = false;
                    ownerP2pConnection.dataChannel.close();
                }
            } break;
            case CLOSED: {
                {
                    ownerP2pConnection.offerCreated = false;
                    ownerP2pConnection.sdpAnswerReceived = false;
                }
            } break;
            case CONNECTING: break;
            case NEW: break;
            default:
                break;
        }
        // updateState runs before the CLOSED-to-NEW rewrite, so observers always see CLOSED; with
        // closeClose set the connection then reads as NEW, which stop treats as nothing to do and
        // createPeerConnection accepts.
        P2PConnection.updateState(ownerP2pConnection, newState);
        if(ownerP2pConnection.closeClose && newState.equals(PeerConnection.PeerConnectionState.CLOSED))
        {
            ownerP2pConnection.connectionState = PeerConnection.PeerConnectionState.NEW;
        }
        LiveSdkLogger.d(TAG, "onConnectionChange done");
    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {
        PeerConnectionLogger observer;
        LiveSdkLogger.e(TAG, "createPeerConnection, onDataChannel");
        super.onDataChannel(dataChannel);
        if (ownerP2pConnection.observer == null || ownerP2pConnection.observer.get() == null) {
            return;
        }
        observer = ownerP2pConnection.observer.get();
        observer.onDataChannel(dataChannel);
    }

    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {
        super.onIceCandidate(iceCandidate);
        // Forwarding on a separate thread lets this WebRTC callback return immediately.
        IceCandidateThread thread = new IceCandidateThread(this, iceCandidate);
        thread.start();
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
        PeerConnectionLogger observer;
        LiveSdkLogger.e(TAG, "PeerConnectionObserver, onIceConnectionChange:" + newState);

        if (ownerP2pConnection.observer == null || ownerP2pConnection.observer.get() == null) {
            return;
        }
        observer = ownerP2pConnection.observer.get();
        observer.onIceConnectionChange(newState);
    }
}
