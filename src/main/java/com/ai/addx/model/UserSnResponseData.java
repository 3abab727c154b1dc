/*
 * Response type that nests the device information for a user serial number under the BaseResponse
 * fields. data's only member, deviceApInfo, holds the device's identifiers, model and icon
 * strings, MAC addresses and access-point capability flags. Callers reach the device through
 * getData().getDeviceApInfo(), and either level can be null when it was never set, so each step
 * needs a null check.
 */
package com.ai.addx.model;

import com.ai.addx.model.response.BaseResponse;
import java.io.Serializable;

public class UserSnResponseData extends BaseResponse {
    /**
     * Typed through the outer class name, so Data here is the static nested class below and not
     * any other Data type.
     */
    private UserSnResponseData.Data data;

    public UserSnResponseData.Data getData() {
        return data;
    }

    public void setData(UserSnResponseData.Data data) {
        this.data = data;
    }

    /**
     * Static nested wrapper, so it can be created without an outer UserSnResponseData instance; it
     * implements JsonBean but not Serializable, unlike DeviceApInfo.
     */
    public static class Data implements JsonBean {
        private UserSnResponseData.DeviceApInfo deviceApInfo;

        public UserSnResponseData.DeviceApInfo getDeviceApInfo() {
            return deviceApInfo;
        }

        public void setDeviceApInfo(UserSnResponseData.DeviceApInfo deviceApInfo) {
            this.deviceApInfo = deviceApInfo;
        }
    }

    /**
     * Serializable, so a DeviceApInfo can be passed on its own even though the enclosing Data
     * wrapper is not; every field is a reference type and starts as null.
     */
    public static class DeviceApInfo implements JsonBean, Serializable {
        private String serialNumber;
        private String userSn;
        private String modelNo;
        private String displayModelNo;
        private String icon;
        private String smallIcon;
        /**
         * apInfo is kept as one opaque string; this class does not split or parse it.
         */
        private String apInfo;
        private String macAddress;
        private String wiredMacAddress;
        /**
         * The three support flags are boxed Integer rather than int, so null (absent) stays
         * distinct from 0; unboxing one that is null into an int throws NullPointerException.
         */
        private Integer supportApConnect;
        private Integer supportApSetWifi;
        private Integer supportGhz5;
        /**
         * Both position fields are plain strings, and nothing here parses or checks them.
         */
        private String apRuleTextDeviceStatePosition;
        private String networkModePosition;

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getUserSn() {
            return userSn;
        }

        public void setUserSn(String userSn) {
            this.userSn = userSn;
        }

        public String getModelNo() {
            return modelNo;
        }

        public void setModelNo(String modelNo) {
            this.modelNo = modelNo;
        }

        public String getDisplayModelNo() {
            return displayModelNo;
        }

        public void setDisplayModelNo(String displayModelNo) {
            this.displayModelNo = displayModelNo;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getSmallIcon() {
            return smallIcon;
        }

        public void setSmallIcon(String smallIcon) {
            this.smallIcon = smallIcon;
        }

        public String getApInfo() {
            return apInfo;
        }

        public void setApInfo(String apInfo) {
            this.apInfo = apInfo;
        }

        public String getMacAddress() {
            return macAddress;
        }

        public void setMacAddress(String macAddress) {
            this.macAddress = macAddress;
        }

        public String getWiredMacAddress() {
            return wiredMacAddress;
        }

        public void setWiredMacAddress(String wiredMacAddress) {
            this.wiredMacAddress = wiredMacAddress;
        }

        public Integer getSupportApConnect() {
            return supportApConnect;
        }

        public void setSupportApConnect(Integer supportApConnect) {
            this.supportApConnect = supportApConnect;
        }

        public Integer getSupportApSetWifi() {
            return supportApSetWifi;
        }

        public void setSupportApSetWifi(Integer supportApSetWifi) {
            this.supportApSetWifi = supportApSetWifi;
        }

        public Integer getSupportGhz5() {
            return supportGhz5;
        }

        public void setSupportGhz5(Integer supportGhz5) {
            this.supportGhz5 = supportGhz5;
        }

        public String getApRuleTextDeviceStatePosition() {
            return apRuleTextDeviceStatePosition;
        }

        public void setApRuleTextDeviceStatePosition(String apRuleTextDeviceStatePosition) {
            this.apRuleTextDeviceStatePosition = apRuleTextDeviceStatePosition;
        }

        public String getNetworkModePosition() {
            return networkModePosition;
        }

        public void setNetworkModePosition(String networkModePosition) {
            this.networkModePosition = networkModePosition;
        }
    }
}
