/*
 * Request body with a public list of DeviceItem objects, each holding only a deviceId string.
 */
package com.ai.addx.model.request;

import java.util.List;

public class ApDeviceEntry extends BaseEntry {
    public List<DeviceItem> list;

    public static final class DeviceItem {
        public String deviceId;// 设备 deviceId
    }

}
