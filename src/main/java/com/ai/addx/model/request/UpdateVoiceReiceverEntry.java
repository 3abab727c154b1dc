/*
 * Request body sending one device's audio settings; deviceAudio reuses the nested type from
 * VoiceReiceverResponse, so request and response share one shape.
 */
package com.ai.addx.model.request;

import com.ai.addx.model.response.VoiceReiceverResponse.DeviceAudio;

public class UpdateVoiceReiceverEntry extends BaseEntry {
    private String serialNumber;
    private DeviceAudio deviceAudio;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public DeviceAudio getDeviceAudio() {
        return deviceAudio;
    }

    public void setDeviceAudio(DeviceAudio deviceAudio) {
        this.deviceAudio = deviceAudio;
    }
}
