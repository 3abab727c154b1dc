/*
 * Request body pairing a device serial number with a queueId for an SD card call; both are null
 * until their setters run.
 */
package com.ai.addx.model.request;

public class SDCardEntry extends BaseEntry {
    private String serialNumber;
    private String queueId;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getQueueId() {
        return queueId;
    }

    public void setQueueId(String queueId) {
        this.queueId = queueId;
    }
}
