/*
 * Request naming a device by serialNumber with an int seconds count; seconds is 0 until set, and
 * neither its sign nor its range is checked.
 */
package com.ai.addx.model.request;

public class KeepAliveEntry extends BaseEntry {
    private String serialNumber;
    private int seconds;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }
}
