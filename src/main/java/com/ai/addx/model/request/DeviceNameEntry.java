/*
 * Request carrying a device's serialNumber and deviceName together with a location given both by
 * int locationId and by locationName. The two location fields are set independently, and nothing
 * here keeps them consistent.
 */
package com.ai.addx.model.request;

public class DeviceNameEntry extends BaseEntry {
    private String serialNumber;
    private String deviceName;
    /**
     * An unset locationId reads as 0.
     */
    private int locationId;
    private String locationName;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }
}
