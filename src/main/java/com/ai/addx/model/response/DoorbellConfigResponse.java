/*
 * Nests one boolean setting two levels down: data holds a wrapper whose doorbellConfig holds the
 * flag. A read goes getData, getDoorbellConfig, getAlarmWhenRemoveToggleOn, and either of the
 * first two steps can return null.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;

public final class DoorbellConfigResponse extends BaseResponse {
    private DoorbellConfigWrapper data;

    public final DoorbellConfigWrapper getData() {
        return this.data;
    }

    public final void setData(DoorbellConfigWrapper doorbellConfigWrapper) {
        this.data = doorbellConfigWrapper;
    }

    public static final class DoorbellConfigData implements JsonBean {
        /**
         * Starts as Boolean.FALSE, so a fresh object reads false, but the setter accepts null,
         * after which unboxing would throw.
         */
        private Boolean alarmWhenRemoveToggleOn = Boolean.FALSE;

        public final Boolean getAlarmWhenRemoveToggleOn() {
            return this.alarmWhenRemoveToggleOn;
        }

        public final void setAlarmWhenRemoveToggleOn(Boolean alarmWhenRemoveToggleOn) {
            this.alarmWhenRemoveToggleOn = alarmWhenRemoveToggleOn;
        }
    }

    public static final class DoorbellConfigWrapper implements JsonBean {
        private DoorbellConfigData doorbellConfig;

        public final DoorbellConfigData getDoorbellConfig() {
            return this.doorbellConfig;
        }

        public final void setDoorbellConfig(DoorbellConfigData doorbellConfigData) {
            this.doorbellConfig = doorbellConfigData;
        }
    }
}
