/*
 * Serializable record of a device's AI capability: an AI library version string, a device code and
 * a MagicPixBean, each a bare field with a getter and setter, unchecked and null until set.
 */
package com.ai.addx.model;

import java.io.Serializable;

public class AiCapability implements Serializable {
    private String a4xAiLibVersion;
    private String deviceCode;
    private MagicPixBean magicPix;

    public String getA4xAiLibVersion() {
        return a4xAiLibVersion;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public MagicPixBean getMagicPix() {
        return magicPix;
    }

    public void setA4xAiLibVersion(String a4xAiLibVersion) {
        this.a4xAiLibVersion = a4xAiLibVersion;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setMagicPix(MagicPixBean magicPix) {
        this.magicPix = magicPix;
    }
}
