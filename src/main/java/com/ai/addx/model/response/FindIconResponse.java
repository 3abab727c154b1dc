/*
 * Wraps a list of DeviceIcon records, each three strings for an icon, a small icon and a userSn,
 * under data and then devices. Reads go getData, getDevices, then each record, and any level may
 * be null.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;

import java.util.List;

public final class FindIconResponse extends BaseResponse {
    private FindIconData data;

    public final FindIconData getData() {
        return this.data;
    }

    public final void setData(FindIconData findIconData) {
        this.data = findIconData;
    }

    /**
     * Keeps both icon strings independently, and nothing here falls back from one to the other
     * when one is null.
     */
    public static final class DeviceIcon implements JsonBean {
        private String icon;
        private String smallIcon;
        private String userSn;

        public final String getIcon() {
            return this.icon;
        }

        public final String getSmallIcon() {
            return this.smallIcon;
        }

        public final String getUserSn() {
            return this.userSn;
        }

        public final void setIcon(String icon) {
            this.icon = icon;
        }

        public final void setSmallIcon(String smallIcon) {
            this.smallIcon = smallIcon;
        }

        public final void setUserSn(String userSn) {
            this.userSn = userSn;
        }
    }

    public static final class FindIconData implements JsonBean {
        private List<DeviceIcon> devices;

        /**
         * Returns the stored list itself, so changes made by callers show here.
         */
        public final List<DeviceIcon> getDevices() {
            return this.devices;
        }

        public final void setDevices(List<DeviceIcon> devices) {
            this.devices = devices;
        }
    }
}
