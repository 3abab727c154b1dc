/*
 * Request naming a device by serialNumber and a targetFirmware string; both are null until set,
 * and this class passes them on without checks.
 */
package com.ai.addx.model.request;

public class DevOtaEntry extends BaseEntry {
    private String serialNumber;
    private String targetFirmware;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getTargetFirmware() {
        return targetFirmware;
    }

    public void setTargetFirmware(String targetFirmware) {
        this.targetFirmware = targetFirmware;
    }
}
