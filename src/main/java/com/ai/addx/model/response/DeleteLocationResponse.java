/*
 * Wraps a DeviceBean list one level down, under data and then devices, beside the inherited result
 * and message.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.DeviceBean;

import java.util.List;

public class DeleteLocationResponse extends BaseResponse {
    private DeleteLocationData data;

    public DeleteLocationData getData() {
        return this.data;
    }

    public void setData(DeleteLocationData deleteLocationData) {
        this.data = deleteLocationData;
    }

    public static final class DeleteLocationData {
        private List<DeviceBean> devices;

        /**
         * Returns the devices field under the name getList, as the stored list, not a copy.
         */
        public List<DeviceBean> getList() {
            return this.devices;
        }

        public void setList(List<DeviceBean> devices) {
            this.devices = devices;
        }
    }
}
