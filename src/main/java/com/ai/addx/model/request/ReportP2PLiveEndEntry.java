/*
 * Report for one device whose serialNumber is final and set only by the constructor, carrying a
 * liveId and an endWay string that callers fill in later.
 */
package com.ai.addx.model.request;

public class ReportP2PLiveEndEntry extends BaseEntry {
    private final String serialNumber;
    private String liveId;
    private String endWay;

    public ReportP2PLiveEndEntry(String serialNumber) {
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

    public String getEndWay() {
        return endWay;
    }

    public void setEndWay(String endWay) {
        this.endWay = endWay;
    }
}
