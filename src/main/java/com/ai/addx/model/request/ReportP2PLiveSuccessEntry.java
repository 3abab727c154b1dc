/*
 * Success report for one device: serialNumber is final and set only through the constructor, while
 * liveId and a liveWay string are set afterwards and read as null until then.
 */
package com.ai.addx.model.request;

public class ReportP2PLiveSuccessEntry extends BaseEntry {
    private final String serialNumber;
    private String liveId;
    private String liveWay;

    public ReportP2PLiveSuccessEntry(String serialNumber) {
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

    public String getLiveWay() {
        return liveWay;
    }

    public void setLiveWay(String liveWay) {
        this.liveWay = liveWay;
    }
}
