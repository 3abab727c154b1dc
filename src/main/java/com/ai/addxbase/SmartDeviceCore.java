package com.ai.addxbase;

/**
 * The SDK core under the name the doorbell code uses: the same single BaseSdk.
 */
public final class SmartDeviceCore {
    private SmartDeviceCore() {
    }

    public static BaseSdk getInstance() {
        return BaseSdk.getInstance();
    }
}
