/*
 * Holds one firmware record as plain fields, each with a getter and a setter, with nothing
 * computed or checked. Until set, the ints read 0, encrypted reads false, and the strings and list
 * read null. A bean filled from partial data therefore cannot tell an unset count or status from a
 * real zero.
 */
package com.ai.addx.model;

import java.util.List;

public final class FirmwareInfo {

    private int adminId;
    private String currentFirmware;
    private boolean encrypted;
    /**
     * Stored separately from statusCode, and no code here ties the two values together.
     */
    private int firmwareStatus;
    /**
     * The list reference is stored and handed back as is, so edits made by any holder of the list
     * show through this object.
     */
    private List<String> releaseNote;
    private String md5;
    private String modelNo;
    private String newestFirmwareId;
    private String serialNumber;
    /**
     * Held as an int, so it can store values only up to Integer.MAX_VALUE, which is 2147483647.
     */
    private int size;
    private int statusCode;
    private String targetFirmware;

    public final int getAdminId() {
        return adminId;
    }

    public final String getCurrentFirmware() {
        return currentFirmware;
    }

    public final boolean getEncrypted() {
        return encrypted;
    }

    public final int getFirmwareStatus() {
        return firmwareStatus;
    }

    public final String getMd5() {
        return md5;
    }

    public final String getModelNo() {
        return modelNo;
    }

    public final String getNewestFirmwareId() {
        return newestFirmwareId;
    }

    public final List<String> getReleaseNote() {
        return releaseNote;
    }

    public final String getSerialNumber() {
        return serialNumber;
    }

    public final int getSize() {
        return size;
    }

    public final int getStatusCode() {
        return statusCode;
    }

    public final String getTargetFirmware() {
        return targetFirmware;
    }

    public final void setAdminId(int adminId) {
        this.adminId = adminId;
    }

    public final void setCurrentFirmware(String currentFirmware) {
        this.currentFirmware = currentFirmware;
    }

    public final void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public final void setFirmwareStatus(int firmwareStatus) {
        this.firmwareStatus = firmwareStatus;
    }

    public final void setMd5(String md5) {
        this.md5 = md5;
    }

    public final void setModelNo(String modelNo) {
        this.modelNo = modelNo;
    }

    public final void setNewestFirmwareId(String newestFirmwareId) {
        this.newestFirmwareId = newestFirmwareId;
    }

    public final void setReleaseNote(List<String> releaseNote) {
        this.releaseNote = releaseNote;
    }

    public final void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    public final void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public final void setTargetFirmware(String targetFirmware) {
        this.targetFirmware = targetFirmware;
    }
}
