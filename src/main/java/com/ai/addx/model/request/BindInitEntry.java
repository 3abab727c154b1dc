/*
 * Request naming a device by serialNumber with an int bindType; bindType is 0 when never set, and
 * the class checks neither value.
 */
package com.ai.addx.model.request;

public class BindInitEntry extends BaseEntry {
    private String serialNumber;
    private int bindType;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getBindType() {
        return bindType;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }
}
