/*
 * Holds device form options under data.deviceFormOptions: three untyped lists for cooldown values,
 * whether cooldown is enabled for the user, and video lengths. Each level keeps its field private
 * behind final accessors. Callers reach a list through getData, then getDeviceFormOptions, then a
 * list getter, and any of these can return null.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public final class SettingOptionsResponse extends BaseResponse {
    private SettingOptionsData data;

    public final SettingOptionsData getData() {
        return data;
    }

    public final void setData(SettingOptionsData data) {
        this.data = data;
    }

    public static final class SettingOptionsData implements JsonBean {
        private DeviceFormOptions deviceFormOptions;

        public final DeviceFormOptions getDeviceFormOptions() {
            return deviceFormOptions;
        }

        public final void setDeviceFormOptions(DeviceFormOptions deviceFormOptions) {
            this.deviceFormOptions = deviceFormOptions;
        }

        public static final class DeviceFormOptions implements JsonBean {
            /**
             * fastjson binds the JSON key cooldown_in_s to this field, whose Java name is in camel
             * case.
             */
            @JSONField(name = "cooldown_in_s")
            private List<Object> cooldownInS;
            /**
             * This field and videoSeconds have no JSONField annotation, so they bind under their
             * Java names.
             */
            private List<Object> cooldownUserEnable;
            /**
             * Elements are typed Object, so each one must be checked or cast before use.
             */
            private List<Object> videoSeconds;

            public final List<Object> getCooldownInS() {
                return cooldownInS;
            }

            public final List<Object> getCooldownUserEnable() {
                return cooldownUserEnable;
            }

            public final List<Object> getVideoSeconds() {
                return videoSeconds;
            }

            public final void setCooldownInS(List<Object> cooldownInS) {
                this.cooldownInS = cooldownInS;
            }

            public final void setCooldownUserEnable(List<Object> cooldownUserEnable) {
                this.cooldownUserEnable = cooldownUserEnable;
            }

            public final void setVideoSeconds(List<Object> videoSeconds) {
                this.videoSeconds = videoSeconds;
            }
        }
    }
}
