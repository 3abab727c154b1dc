/*
 * Mutable record of one scanned device, holding its serial, version, advertise type, reset flag,
 * the Android ScanResult it came from, and several integer status flags. Setters store values
 * unchecked and getters return them unchanged. getCableNetValue reads supportBindFlow,
 * networkConnectivity and singleValue and folds selected bits of them into one small integer.
 * toString lists every field for logging.
 */
package app.device.model;

import android.bluetooth.le.ScanResult;

public final class ScanedBean {
    /**
     * userSn and scanedResult start as null, unlike the string fields of the JSON beans, so
     * callers must set them before reading.
     */
    private String userSn;
    private int version;
    private int advertiseType;
    private int isReseted;
    private ScanResult scanedResult;
    private int singleValue;
    private int networkConnectivity;
    private int supportBindFlow;
    /**
     * Starts at -1 while every other int field starts at 0.
     */
    private int bindConnectionStatus = -1;

    // Packs the bind-flow, connectivity and signal flags into a single value
    public final int getCableNetValue() {
        // The result only ever uses bits 0x01 to 0x08, so it ranges 0 to 15.
        int value = 0;
        // Bit 0x01 of supportBindFlow becomes 0x04; its other bits are ignored.
        value = value | ((supportBindFlow & 0x01) != 0 ? 0x04 : 0x00);
        // Bit 0x04 of supportBindFlow becomes 0x08, so supportBindFlow 5 sets both 0x04 and 0x08.
        value = value | ((supportBindFlow & 0x04) != 0 ? 0x08 : 0x00);
        // Only bit 0x01 of networkConnectivity counts, and it maps to 0x02.
        value = value | ((networkConnectivity & 0x01) != 0 ? 0x02 : 0x00);
        // Any positive singleValue sets 0x01; zero or negative does not. For example,
        // supportBindFlow 1, networkConnectivity 1 and singleValue 3 give 4|2|1 = 7.
        value = value | (singleValue > 0 ? 0x01 : 0x00);
        return value;
    }

    /**
     * The bindConnectionStatus entry follows singleValue after a space with no comma.
     */
    @Override
    public String toString() {
        return new StringBuilder("ScanedBean(userSn=")
                .append(userSn).append(", version=").append(version)
                .append(", advertiseType=").append(advertiseType).append(", isReseted=")
                .append(isReseted).append(", scanedResult=").append(scanedResult)
                .append(", supportBindFlow=").append(supportBindFlow).append(", networkConnectivity=")
                .append(networkConnectivity).append(", singleValue=").append(singleValue)
                .append(" bindConnectionStatus=").append(bindConnectionStatus).append(')').toString();
    }

    public final int getAdvertiseType() {
        return advertiseType;
    }

    public final int getBindConnectionStatus() {
        return bindConnectionStatus;
    }

    public final int getNetworkConnectivity() {
        return networkConnectivity;
    }

    public final ScanResult getScanedResult() {
        return scanedResult;
    }

    public final int getSingleValue() {
        return singleValue;
    }

    public final int getSupportBindFlow() {
        return supportBindFlow;
    }

    public final String getUserSn() {
        return userSn;
    }

    public final int getVersion() {
        return version;
    }

    /**
     * Returns the raw int flag; its setter is named setReseted.
     */
    public final int isReseted() {
        return isReseted;
    }

    public final void setAdvertiseType(int advertiseType) {
        this.advertiseType = advertiseType;
    }

    public final void setBindConnectionStatus(int bindConnectionStatus) {
        this.bindConnectionStatus = bindConnectionStatus;
    }

    public final void setNetworkConnectivity(int networkConnectivity) {
        this.networkConnectivity = networkConnectivity;
    }

    public final void setReseted(int isReseted) {
        this.isReseted = isReseted;
    }

    public final void setScanedResult(ScanResult scanedResult) {
        this.scanedResult = scanedResult;
    }

    public final void setSingleValue(int singleValue) {
        this.singleValue = singleValue;
    }

    public final void setSupportBindFlow(int supportBindFlow) {
        this.supportBindFlow = supportBindFlow;
    }

    public final void setUserSn(String userSn) {
        this.userSn = userSn;
    }

    public final void setVersion(int version) {
        this.version = version;
    }
}
