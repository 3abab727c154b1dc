/*
 * Report that fixes a device serialNumber at construction and carries a liveId, which is set later
 * and is null until then.
 */
package com.ai.addx.model.request;

public class ReportP2PStartEntry extends BaseEntry {
    private final String serialNumber;
    private String liveId;

    public ReportP2PStartEntry(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }
}
