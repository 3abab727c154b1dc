/*
 * Request body that adds two strings, a4xAiLibVersion and deviceCode, to the shared fields
 * inherited from BaseEntry. Both stay null until their setters run.
 */
package com.ai.addx.model.request;

public class AiCapabilityEntry extends BaseEntry {

    private String a4xAiLibVersion;
    private String deviceCode;

    public String getA4xAiLibVersion() {
        return a4xAiLibVersion;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setA4xAiLibVersion(String a4xAiLibVersion) {
        this.a4xAiLibVersion = a4xAiLibVersion;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

}
