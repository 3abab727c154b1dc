/*
 * Request naming a device and a time window given by long startTime and endTime.
 */
package com.ai.addx.model.request;

public class PlayLocalVideoEntry extends BaseEntry {
    private String serialNumber;
    /**
     * The two bounds are set separately, and this class does not require startTime to come before
     * endTime; both are 0 until set.
     */
    private long startTime;
    private long endTime;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
