/*
 * Request body naming one zone to delete: the device serial number plus the zone's int id, which
 * reads 0 until set.
 */
package com.ai.addx.model.request;

public class ZoneDeleteEntry extends BaseEntry {
    private String serialNumber;
    private int id;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
