package com.ai.addx.model.request;

/**
 * Request naming a device by serialNumber with a primitive switchOn flag, so an unset switch reads
 * as false; the getter is getSwitchOn, not isSwitchOn.
 */
public class PushSwitchEntry extends BaseEntry {
    private String serialNumber;
    private boolean switchOn;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public boolean getSwitchOn() {
        return switchOn;
    }

    public void setSwitchOn(boolean switchOn) {
        this.switchOn = switchOn;
    }
}
