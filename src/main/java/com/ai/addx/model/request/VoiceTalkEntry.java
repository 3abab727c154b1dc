/*
 * Request body pairing a device serial number with audioUrl, the address of an audio clip for
 * voice talk; both are null until set.
 */
package com.ai.addx.model.request;

public class VoiceTalkEntry extends BaseEntry {
    private String serialNumber;
    private String audioUrl;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }
}
