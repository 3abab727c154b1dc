/*
 * Handles the single-device refresh for a WebrtcPlayerWrap. Transport errors and unrecognised
 * negative results report player state 12, and the three listed result codes report state 16. Any
 * non-negative result copies the new device data into the wrap's source and refreshes the live
 * state.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer

import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.response.GetSingleDeviceResponse
import com.ai.addxnet.HttpSubscriber

class GetSingleDeviceSubscriber(private val wrap: WebrtcPlayerWrap) : HttpSubscriber<GetSingleDeviceResponse>() {
    override fun onError(e: Throwable) {
        super.onError(e)
        LogUtils.d(wrap.TAG, "getSingleDevice====onError=---name:${wrap.mSource?.deviceName}")
        wrap.mPlayerStateListener?.onPlayerState(12, null)

    }

    override fun doOnNext(t: GetSingleDeviceResponse) {
        if (t.result == -2002 || t.result == -2132 || t.result == -102) {
            wrap.mPlayerStateListener?.onPlayerState(16, null)
        } else if (t.result >= 0) {
            // keep the locally known stream protocol across the refresh
            val protocol = wrap.mSource?.deviceModel?.streamProtocol
            // The copy may replace streamProtocol, so the value saved above is written back
            // afterwards.
            wrap.mSource?.copy(t.data)
            wrap.mSource?.deviceModel?.streamProtocol = protocol
            LogUtils.d(wrap.TAG, "resetStateAndUI====doOnNext---name:${wrap.mSource?.deviceName}")
            wrap.freshLiveState(true)
        }
        else{
            wrap.mPlayerStateListener?.onPlayerState(12, null)
        }

    }
}
