/*
 * Request naming a device by serialNumber and one point by int pointId; pointId is 0 until set,
 * and neither field is validated.
 */
package com.ai.addx.model.request;

public class CommonPreLocationEntry extends BaseEntry {
    private String serialNumber;
    private int pointId;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getPointId() {
        return pointId;
    }

    public void setPointId(int pointId) {
        this.pointId = pointId;
    }
}
