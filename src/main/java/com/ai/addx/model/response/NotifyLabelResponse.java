package com.ai.addx.model.response;

import com.ai.addx.model.request.DeviceVehicleAiModel;

import java.util.List;

public class NotifyLabelResponse extends BaseResponse {
    /**
     * The labels whose notifications are set for the queried device; null when the server sends none.
     */
    private List<DeviceVehicleAiModel> data;

    public List<DeviceVehicleAiModel> getData() {
        return data;
    }

    public void setData(List<DeviceVehicleAiModel> data) {
        this.data = data;
    }
}
