/*
 * Response body carrying one DeviceConfigBean as its payload, alongside the fields BaseResponse
 * defines.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.DeviceConfigBean;

public class UserConfigResponse extends BaseResponse {
    private DeviceConfigBean data;

    public DeviceConfigBean getData() {
        return data;
    }

    public void setData(DeviceConfigBean data) {
        this.data = data;
    }
}
