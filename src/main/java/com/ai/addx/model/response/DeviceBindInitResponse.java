/*
 * Response to starting a device bind: data gives the device name, a list of locations and a
 * forced-upgrade flag.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;
import com.ai.addx.model.LocationBean;
import java.io.Serializable;
import java.util.List;

public class DeviceBindInitResponse extends BaseResponse {
    private DeviceBindInitResponse.DataBean data;

    public DeviceBindInitResponse.DataBean getData() {
        return data;
    }

    public void setData(DeviceBindInitResponse.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements JsonBean, Serializable {
        private String deviceName;
        /**
         * Null rather than empty when never set, so check before iterating.
         */
        private List<LocationBean> locationDOList;
        /** Set when the device must be upgraded before it can be used. */
        private boolean needForceOta;

        /**
         * Read as needForceOta() rather than a get or is getter; false unless the server sets it.
         */
        public boolean needForceOta() {
            return needForceOta;
        }

        public void setNeedForceOta(boolean needForceOta) {
            this.needForceOta = needForceOta;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public List<LocationBean> getLocationDOList() {
            return locationDOList;
        }

        public void setLocationDOList(List<LocationBean> locationDOList) {
            this.locationDOList = locationDOList;
        }
    }
}
