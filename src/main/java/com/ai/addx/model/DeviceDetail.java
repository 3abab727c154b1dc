/*
 * Pairs a device's descriptive bean with its configuration bean. Both start null, and the setters
 * store whatever reference they get without checks.
 */
package com.ai.addx.model;

public final class DeviceDetail implements JsonBean {

    private DeviceBean info;
    private DeviceConfigBean settings;

    public final DeviceBean getInfo() {
        return info;
    }

    public final DeviceConfigBean getSettings() {
        return settings;
    }

    public final void setInfo(DeviceBean deviceBean) {
        info = deviceBean;
    }

    public final void setSettings(DeviceConfigBean deviceConfigBean) {
        settings = deviceConfigBean;
    }
}
