/*
 * Request pairing a device serialNumber with an int locationId, which reads as 0 until set.
 */
package com.ai.addx.model.request;

public class RebindLocationEntry extends BaseEntry {
    private String serialNumber;
    private int locationId;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }
}
