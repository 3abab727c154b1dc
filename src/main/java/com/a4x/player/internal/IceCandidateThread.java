/*
 * Forwards one locally gathered ICE candidate to the owning connection's observer on a thread of
 * its own, so the WebRTC callback that reported the candidate returns at once.
 */
package com.a4x.player.internal;

import org.webrtc.IceCandidate;

class IceCandidateThread extends Thread{
    private static final String TAG = "P2PConnection";

    final PeerObserver  mPeerObserver;
    final IceCandidate  mCandidate;

    IceCandidateThread(PeerObserver pobr, IceCandidate candidate) {
        mPeerObserver = pobr;
        mCandidate = candidate;
    }

    @Override
    public void run() {
        PeerConnectionLogger observer;

        LiveSdkLogger.e(TAG, "PeerConnectionObserver, onIceCandidate, mSessionId="+mPeerObserver.ownerP2pConnection.sessionId);
        // The observer is held weakly; if it was never set or has been collected, the candidate is
        // dropped without notice.
        if (mPeerObserver.ownerP2pConnection.observer == null || mPeerObserver.ownerP2pConnection.observer.get() == null) {
            return;
        }
        observer = mPeerObserver.ownerP2pConnection.observer.get();
        observer.onIceCandidate(mCandidate);
    }
}
