/*
 * Request body whose only added field is a serial number. It is fixed at construction and has no
 * setter.
 */
package com.ai.addx.model.request;

public class SerialNoEntry extends BaseEntry {

    private final String serialNumber;

    public SerialNoEntry(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public final String getSerialNumber() {
        return serialNumber;
    }

}
