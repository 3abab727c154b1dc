package com.ai.addxbind.devicebind.bluetooth;

/**
 * Ble常用常量
 */
public final class BleConstants {

    /** Start of the advertised name of AP-mode cameras. */
    public static final String START_AIC = "AX";

    /** Start of the advertised name of the other cameras. */
    public static final String START_XX = "XX";

    /**
     * Both methods return fixed two-letter literals that are the same on every call.
     */
    public static final String access$getSTART_AIC$p() {
        return "AX";
    }

    public static final String access$getSTART_XX$p() {
        return "XX";
    }
}
