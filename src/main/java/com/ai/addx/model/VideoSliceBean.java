package com.ai.addx.model;

import java.io.Serializable;

/**
 * One recorded slice on the SD card time axis; both times are in milliseconds.
 */
public class VideoSliceBean implements JsonBean, Serializable {
    private long startTime;
    private long endTime;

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
