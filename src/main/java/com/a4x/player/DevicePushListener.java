package com.a4x.player;

/**
 * Listener for device data push.
 */
public interface DevicePushListener {
    /**
     * Callback.
     * @param dataType Data type
     * @param data Device data
     */
    public void onDevicePush(String dataType, Object data);
}
