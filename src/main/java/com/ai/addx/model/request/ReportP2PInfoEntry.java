/*
 * Report tied to one device whose serialNumber is fixed by the only constructor and has no setter.
 * liveId and a connectLog string are set afterwards and stay null otherwise.
 */
package com.ai.addx.model.request;

public class ReportP2PInfoEntry extends BaseEntry {
    private final String serialNumber;
    private String liveId;
    private String connectLog;

    public ReportP2PInfoEntry(String serialNumber) {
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

    public String getConnectLog() {
        return connectLog;
    }

    public void setConnectLog(String connectLog) {
        this.connectLog = connectLog;
    }
}
