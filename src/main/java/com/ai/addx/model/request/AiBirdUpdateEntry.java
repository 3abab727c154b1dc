/*
 * Request that names one device by serial number and carries two switches, one for AI analysis and
 * one for AI notification.
 */
package com.ai.addx.model.request;

public class AiBirdUpdateEntry extends BaseEntry {
    private String serialNumber;
    /**
     * Boxed Boolean, so either switch can stay null, distinct from false, when a caller sets only
     * the other.
     */
    private Boolean aiAnalyzeSwitch;
    private Boolean aiNotifySwitch;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public Boolean getAiAnalyzeSwitch() {
        return aiAnalyzeSwitch;
    }

    public void setAiAnalyzeSwitch(Boolean aiAnalyzeSwitch) {
        this.aiAnalyzeSwitch = aiAnalyzeSwitch;
    }

    public Boolean getAiNotifySwitch() {
        return aiNotifySwitch;
    }

    public void setAiNotifySwitch(Boolean aiNotifySwitch) {
        this.aiNotifySwitch = aiNotifySwitch;
    }
}
