/*
 * Request naming a device by serialNumber and a liveResolution given as a free-form string; this
 * class does not check it against any set of values.
 */
package com.ai.addx.model.request;

public class LiveResolutionEntry extends BaseEntry {
    private String serialNumber;
    private String liveResolution;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getLiveResolution() {
        return liveResolution;
    }

    public void setLiveResolution(String liveResolution) {
        this.liveResolution = liveResolution;
    }
}
