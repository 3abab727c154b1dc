/*
 * Request holding a device's current versions, type, model number and serial number, adding these
 * fields to BaseEntry with plain getters and setters.
 */
package com.ai.addx.model;

import com.ai.addx.model.request.BaseEntry;

public final class LocalOTARequest extends BaseEntry {

    /**
     * currentBxVersion and version are separate fields; setting one never changes the other.
     */
    private String currentBxVersion;
    /**
     * Boxed, so deviceType stays null when never set, unlike a primitive int.
     */
    private Integer deviceType;
    private String modelNo;
    private String serialNumber;
    private String version;

    public final String getCurrentBxVersion() {
        return this.currentBxVersion;
    }

    public final Integer getDeviceType() {
        return this.deviceType;
    }

    public final String getModelNo() {
        return this.modelNo;
    }

    public final String getSerialNumber() {
        return this.serialNumber;
    }

    public final String getVersion() {
        return this.version;
    }

    public final void setCurrentBxVersion(String currentBxVersion) {
        this.currentBxVersion = currentBxVersion;
    }

    public final void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public final void setModelNo(String modelNo) {
        this.modelNo = modelNo;
    }

    public final void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public final void setVersion(String version) {
        this.version = version;
    }
}
