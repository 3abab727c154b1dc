/*
 * Request body for SD card playback of one device over a time span; the serial number is fixed by
 * the constructor, while startTime and endTime read 0 until set.
 */
package com.ai.addx.model.request;

public class SdcardPlaybackEntry extends BaseEntry {
    private final String serialNumber;
    private long startTime;
    private long endTime;

    public SdcardPlaybackEntry(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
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
