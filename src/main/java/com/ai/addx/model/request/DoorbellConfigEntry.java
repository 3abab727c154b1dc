/*
 * Request body that targets one device by serial number and wraps its settings in a nested
 * DoorbellConfig, which holds an alarm-when-removed toggle. Both outer fields are initialised, so
 * a fresh entry has an empty serial number and a config with the toggle off.
 */
package com.ai.addx.model.request;

import com.ai.addx.model.JsonBean;

public final class DoorbellConfigEntry extends BaseEntry {
    private String serialNumber = "";

    private DoorbellConfig doorbellConfig = new DoorbellConfig();

    public final DoorbellConfig getDoorbellConfig() {
        return doorbellConfig;
    }

    public final String getSerialNumber() {
        return serialNumber;
    }

    public final void setDoorbellConfig(DoorbellConfig doorbellConfig) {
        this.doorbellConfig = doorbellConfig;
    }

    public final void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public static final class DoorbellConfig implements JsonBean {
        /**
         * Boxed Boolean that defaults to false. The setter accepts null, so readers should not
         * assume the value is non-null.
         */
        private Boolean alarmWhenRemoveToggleOn = false;

        public final Boolean getAlarmWhenRemoveToggleOn() {
            return alarmWhenRemoveToggleOn;
        }

        public final void setAlarmWhenRemoveToggleOn(Boolean alarmWhenRemoveToggleOn) {
            this.alarmWhenRemoveToggleOn = alarmWhenRemoveToggleOn;
        }
    }
}
