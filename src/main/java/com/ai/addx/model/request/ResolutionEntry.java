/*
 * Request body pairing a device serial number with the recResolution string sent for it; both
 * start null and change only through the setters.
 */
package com.ai.addx.model.request;

public class ResolutionEntry extends BaseEntry {
    private String serialNumber;
    private String recResolution;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getRecResolution() {
        return recResolution;
    }

    public void setRecResolution(String recResolution) {
        this.recResolution = recResolution;
    }
}
