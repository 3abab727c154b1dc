/*
 * Request keyed by a device serialNumber and a liveId that carries an int state plus reason,
 * status, msg, errorState and errorMsg strings. Each field is set on its own, and this class
 * requires none of them.
 */
package com.ai.addx.model.request;

public class LiveUploadEntry extends BaseEntry {
    private String serialNumber;
    private String liveId;
    /**
     * state is a primitive int, so an unset state reads as 0 while the string fields read as null.
     */
    private int state;
    private String reason;
    private String status;
    private String msg;
    private String errorState;
    private String errorMsg;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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
