/*
 * Finishes the deferred setup of a WebRTC player that LiveManagerInstance created before the
 * device's info was cached. When the device query succeeds, the callback copies the returned
 * device into the wrapped player and configures its device model.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.addx.model.DeviceBean;
import com.ai.addxbase.ResultListener;

final class WrapSetupCallback implements ResultListener<DeviceBean> {

    /**
     * Errors are dropped, so the wrapped player stays without device data.
     */
    @Override
    public void onError(int code, @Nullable String msg) {

    }

    @Override
    public void onSuccess(int code, @NonNull String msg, @Nullable DeviceBean t) {
        // A non-zero code or a null device throws on whichever thread delivers onSuccess.
        if (code == 0 && t != null) {
            this.wrap.setDataSource(t);
            this.wrap.setDeviceModel();
        } else {
            throw new IllegalArgumentException("serialNumber is error,ensure serialNumber in your device list");
        }

    }

    WrapSetupCallback(WebrtcPlayerWrap wrap) {
        this.wrap = wrap;
    }

    final WebrtcPlayerWrap wrap;
}
