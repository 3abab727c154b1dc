/*
 * Applies a freshly created offer as the local description away from the WebRTC callback thread,
 * then gives the offer SDP text to the createOffer callback with code 0, right after
 * setLocalDescription is called. Once the owning connection has been stopped, it does neither.
 */
package com.a4x.player.internal;

import org.webrtc.SessionDescription;

class SetLocalDescriptionThread extends Thread {
    private static final String TAG = "P2PConnection";

    final SessionDescription  mDescription;
    final CreateOfferObserver  mOfferObserver;

    @Override
    public void run() {
        LiveSdkLogger.d(TAG, "setLocalDespThread run");
        if (mOfferObserver.mOwner.stopped) {
            LiveSdkLogger.i(TAG, "setRemoteDescription mHaveStopped is true");
            return;
        }
        mOfferObserver.mOwner.peerConnection.setLocalDescription(new MediaSdpObserver(), mDescription);
        P2PConnection.SdpCreateCallback createCallback = mOfferObserver.mCallback;
        if (createCallback != null) {
            createCallback.onCreateSucc(0, mDescription.description);
        }
    }

    SetLocalDescriptionThread(CreateOfferObserver observer, SessionDescription description) {
        mOfferObserver = observer;
        mDescription = description;
    }
}
