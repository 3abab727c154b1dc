/*
 * Nests a list of DeviceBean entries one level down, under data and then its devices field, beside
 * the inherited result and message.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.DeviceBean;

import java.util.List;

public class AllDeviceResponse extends BaseResponse {
    private DeviceListData data;

    public DeviceListData getData() {
        return this.data;
    }

    public void setData(DeviceListData deviceListData) {
        this.data = deviceListData;
    }

    public static final class DeviceListData {
        private List<DeviceBean> devices;

        /**
         * Returns the stored list itself, so callers that change it change this object; it is null
         * if never set.
         */
        public List<DeviceBean> getList() {
            return this.devices;
        }

        public void setList(List<DeviceBean> devices) {
            this.devices = devices;
        }
    }
}
