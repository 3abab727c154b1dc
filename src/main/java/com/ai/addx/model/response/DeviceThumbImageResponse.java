/*
 * Response whose data lists device cover images, each a serial number paired with its image
 * address.
 */
package com.ai.addx.model.response;

import java.util.List;

public class DeviceThumbImageResponse extends BaseResponse {
    private List<DeviceCoverImageModel> data;

    public List<DeviceCoverImageModel> getData() {
        return data;
    }

    public void setData(List<DeviceCoverImageModel> data) {
        this.data = data;
    }
}
