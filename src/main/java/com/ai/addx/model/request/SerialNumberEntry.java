/*
 * Request body whose only own field is a device serial number, null until set.
 */
package com.ai.addx.model.request;

public class SerialNumberEntry extends BaseEntry {
    private String serialNumber;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
