/*
 * Response whose data is the DeviceBean of the one device queried.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.DeviceBean;

public class GetSingleDeviceResponse extends BaseResponse {
    private DeviceBean data;

    public DeviceBean getData() {
        return data;
    }

    public void setData(DeviceBean data) {
        this.data = data;
    }
}
