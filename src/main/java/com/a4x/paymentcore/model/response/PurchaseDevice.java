/*
 * Response extending BaseResponse whose data payload carries the allSimThirdParty and
 * availableForPurchase flags and a list of devices. Each Device holds a name, an icon, a serial
 * number, a nullable canChoose flag and a primitive checkout flag. Both nested types are static
 * classes that only store values, and nothing here ties the two flags to the contents of the list.
 */
package com.a4x.paymentcore.model.response;

import com.ai.addx.model.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public final class PurchaseDevice extends BaseResponse {

    /**
     * Null until setData is called, and the flags and device list can only be reached through this
     * object.
     */
    private DataBean data;

    public final DataBean getData() {
        return data;
    }

    public final void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it needs no enclosing PurchaseDevice instance and can be built or
     * deserialized on its own.
     */
    public static final class DataBean implements Serializable {
        private Boolean allSimThirdParty;
        private Boolean availableForPurchase;
        private List<Device> deviceList;
        public final Boolean getAllSimThirdParty() {
            return allSimThirdParty;
        }

        public final Boolean getAvailableForPurchase() {
            return availableForPurchase;
        }

        public final List<Device> getDeviceList() {
            return deviceList;
        }

        public final void setAllSimThirdParty(Boolean allSimThirdParty) {
            this.allSimThirdParty = allSimThirdParty;
        }

        public final void setAvailableForPurchase(Boolean availableForPurchase) {
            this.availableForPurchase = availableForPurchase;
        }

        public final void setDeviceList(List<Device> deviceList) {
            this.deviceList = deviceList;
        }
    }

    public static final class Device implements Serializable {
        private Boolean canChoose;
        private String deviceName;
        private String icon;
        /**
         * Primitive boolean, unlike the boxed flags around it, so it reads false rather than null
         * when it is never set.
         */
        private boolean isCheckout;
        private String serialNumber;

        public final Boolean getCanChoose() {
            return canChoose;
        }

        public final String getDeviceName() {
            return deviceName;
        }

        public final String getIcon() {
            return icon;
        }

        public final String getSerialNumber() {
            return serialNumber;
        }

        public final boolean isCheckout() {
            return isCheckout;
        }

        /**
         * The same flag as isCheckout, under the name the Kotlin pages read (device.checkout).
         */
        public final boolean getCheckout() {
            return isCheckout;
        }


        public final void setCanChoose(Boolean canChoose) {
            this.canChoose = canChoose;
        }

        /**
         * This is the only setter for the flag that both isCheckout and getCheckout read, so the
         * two getters can never disagree.
         */
        public final void setCheckout(boolean isCheckout) {
            this.isCheckout = isCheckout;
        }


        public final void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public final void setIcon(String icon) {
            this.icon = icon;
        }

        public final void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }
    }
}
