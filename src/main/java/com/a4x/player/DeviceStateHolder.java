package com.a4x.player;

/**
 * A holder for DeviceState struct.
 */
public final class DeviceStateHolder {
    /**
     * The related DeviceState struct.
     */
    public A4xCommonEntity.DeviceState deviceState;
}
