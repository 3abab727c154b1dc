/*
 * Request naming a device by serialNumber and a target by its int targetId, which stays 0 if never
 * set.
 */
package com.ai.addx.model.request;

public class CancelShareDeviceEntry extends BaseEntry {
    private String serialNumber;
    private int targetId;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }
}
