/*
 * Mutable, serializable description of one Wi-Fi network: SSID, password, a 5 GHz flag, signal
 * strength, frequency, an encryption-type string and a selection flag. The accessors read and
 * write the fields directly, with no checks.
 */
package com.ai.addx.model;

import java.io.Serializable;

public class WiFiBean implements JsonBean, Serializable {
    private String ssid;
    /**
     * password and is5G are public fields; is5G has no accessor, so code reads and sets it
     * directly.
     */
    public String password;
    public boolean is5G;
    /**
     * rssi and frequency are ints that read as 0 until set.
     */
    private int rssi;
    private int frequency;
    private String setEncryptionType;
    /** Marks the network the phone is connected to in a scan list. */
    private boolean isSelected;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public String getSetEncryptionType() {
        return setEncryptionType;
    }

    public void setSetEncryptionType(String setEncryptionType) {
        this.setEncryptionType = setEncryptionType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }
}
