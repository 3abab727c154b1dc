package com.a4x.player;

/**
 * A holder for DeviceModel struct.
 */
public final class DeviceModelHolder {
    /**
     * The related DeviceModel struct.
     */
    public String[] models;
}
