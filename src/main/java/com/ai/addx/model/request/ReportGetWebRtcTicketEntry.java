/*
 * Report for one device's ticket request: a serialNumber fixed at construction, plus a liveId, a
 * success flag and an is_open_vpn string.
 */
package com.ai.addx.model.request;

public class ReportGetWebRtcTicketEntry extends BaseEntry {
    /**
     * final with no setter, so the serial number cannot change once the entry is built; the only
     * constructor requires it.
     */
    private final String serialNumber;
    private String liveId;
    private boolean success;
    private String is_open_vpn;

    public ReportGetWebRtcTicketEntry(String serialNumber) {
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

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getIs_open_vpn() {
        return is_open_vpn;
    }

    public void setIs_open_vpn(String is_open_vpn) {
        this.is_open_vpn = is_open_vpn;
    }
}
