/*
 * Request body whose list holds one DeviceOrder per tier, each pairing an int tierId with the
 * serial numbers of that tier's active devices in order. The getters hand back the stored lists
 * themselves, so later edits by the caller show in the entry.
 */
package com.ai.addx.model;

import com.ai.addx.model.request.BaseEntry;
import java.io.Serializable;
import java.util.List;

/**
 * The order of devices in each plan (tier), sent when the user rearranges them.
 */
public class VipPositionManagerData extends BaseEntry {
    private List<VipPositionManagerData.DeviceOrder> list;

    public List<VipPositionManagerData.DeviceOrder> getList() {
        return list;
    }

    public void setList(List<VipPositionManagerData.DeviceOrder> list) {
        this.list = list;
    }

    public static class DeviceOrder implements JsonBean, Serializable {
        private int tierId;
        /**
         * Null until set; tierId reads as 0 when it was never assigned.
         */
        private List<String> activeDeviceSnList;

        public int getTierId() {
            return tierId;
        }

        public void setTierId(int tierId) {
            this.tierId = tierId;
        }

        public List<String> getActiveDeviceSnList() {
            return activeDeviceSnList;
        }

        public void setActiveDeviceSnList(List<String> activeDeviceSnList) {
            this.activeDeviceSnList = activeDeviceSnList;
        }
    }
}
