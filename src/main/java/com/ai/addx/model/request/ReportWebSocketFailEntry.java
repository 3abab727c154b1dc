/*
 * Request body reporting a failed WebSocket connection for one device; the serial number is fixed
 * by the constructor, while live id, error state and error message stay null until their setters
 * run.
 */
package com.ai.addx.model.request;

public class ReportWebSocketFailEntry extends BaseEntry {
    /**
     * Final with no setter, so one entry always describes the same device.
     */
    private final String serialNumber;
    private String liveId;
    private String errorState;
    private String errorMsg;

    public ReportWebSocketFailEntry(String serialNumber) {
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

    public String getErrorState() {
        return errorState;
    }

    public void setErrorState(String errorState) {
        this.errorState = errorState;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
