/*
 * Request body with the same two strings as AiCapabilityEntry, a4xAiLibVersion and deviceCode,
 * plus a MagicPixBean. It extends BaseEntry directly, so it shares no code with AiCapabilityEntry
 * beyond the base.
 */
package com.ai.addx.model.request;

import com.ai.addx.model.MagicPixBean;

public class UpdateAiCapabilityEntry extends BaseEntry {

    private String a4xAiLibVersion;
    private String deviceCode;
    /**
     * Null until setMagicPix runs.
     */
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
