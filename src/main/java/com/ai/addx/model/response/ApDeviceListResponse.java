/*
 * Response envelope carrying a list of per-device records under data. Each DeviceInfo is a flat
 * set of getters and setters over strings and two ints, with no validation or derived values. The
 * class, its nested types and all their methods are final, so none can be subclassed or
 * overridden. Callers read getData, then getList, then each record, and should check every level
 * for null because nothing here fills in defaults.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;

import java.util.List;

public final class ApDeviceListResponse extends BaseResponse {
    private ApDeviceListData data;

    public final ApDeviceListData getData() {
        return this.data;
    }

    public final void setData(ApDeviceListData data) {
        this.data = data;
    }

    public static final class DeviceInfo implements JsonBean {
        /**
         * sn and userSn are separate string fields, and this class does not link or compare them.
         */
        private String sn;
        /**
         * batteryLevel and lastAct are ints that read 0 when never set, so a 0 cannot be told
         * apart from a missing value.
         */
        private int batteryLevel;
        private String deviceName;
        private String firmwareId;
        private String language;
        private int lastAct;
        /**
         * Password, ssid and settings are stored exactly as given, with no parsing or trimming.
         */
        private String password;
        private String settings;
        private String ssid;
        private String timeZone;
        private String userSn;

        public final int getBatteryLevel() {
            return this.batteryLevel;
        }

        public final String getDeviceName() {
            return this.deviceName;
        }

        public final String getFirmwareId() {
            return this.firmwareId;
        }

        public final String getLanguage() {
            return this.language;
        }

        public final int getLastAct() {
            return this.lastAct;
        }

        public final String getPassword() {
            return this.password;
        }

        public final String getSettings() {
            return this.settings;
        }

        public final String getSn() {
            return this.sn;
        }

        public final String getSsid() {
            return this.ssid;
        }

        public final String getTimeZone() {
            return this.timeZone;
        }

        public final String getUserSn() {
            return this.userSn;
        }

        public final void setBatteryLevel(int batteryLevel) {
            this.batteryLevel = batteryLevel;
        }

        public final void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public final void setFirmwareId(String firmwareId) {
            this.firmwareId = firmwareId;
        }

        public final void setLanguage(String language) {
            this.language = language;
        }

        public final void setLastAct(int lastAct) {
            this.lastAct = lastAct;
        }

        public final void setPassword(String password) {
            this.password = password;
        }

        public final void setSettings(String settings) {
            this.settings = settings;
        }

        public final void setSn(String sn) {
            this.sn = sn;
        }

        public final void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public final void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }

        public final void setUserSn(String userSn) {
            this.userSn = userSn;
        }
    }

    public static final class ApDeviceListData {
        private List<DeviceInfo> devices;

        /**
         * Returns the devices field directly under the name getList, so edits made by callers show
         * in this object.
         */
        public final List<DeviceInfo> getList() {
            return this.devices;
        }

        public final void setList(List<DeviceInfo> devices) {
            this.devices = devices;
        }
    }
}
