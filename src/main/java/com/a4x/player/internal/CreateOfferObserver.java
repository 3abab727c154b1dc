/*
 * Finishes the offer step that P2PConnection.createOffer starts: when WebRTC reports the created
 * offer, it logs the time elapsed since the request, sets the owner's offerCreated flag, and hands
 * the description to a new SetLocalDescriptionThread, which applies it and reports it to the
 * callback.
 */
package com.a4x.player.internal;

import org.webrtc.SessionDescription;

final class CreateOfferObserver extends MediaSdpObserver {

    private static final String TAG = "P2PConnection";

    final P2PConnection mOwner;
    final long mStartTime;
    final P2PConnection.SdpCreateCallback mCallback;

    CreateOfferObserver(P2PConnection owner, long startTime, P2PConnection.SdpCreateCallback actionCallBack){
        mOwner = owner;
        mStartTime = startTime;
        mCallback = actionCallBack;
    }

    @Override
    public void onCreateSuccess(SessionDescription description) {
        super.onCreateSuccess(description);
        long timeCreate = System.currentTimeMillis() - mStartTime;
        LiveSdkLogger.d(TAG, "createOffer, elapse:" + timeCreate);
        mOwner.offerCreated = true;
        SetLocalDescriptionThread thread = new SetLocalDescriptionThread(CreateOfferObserver.this, description);
        thread.start();
    }
}
