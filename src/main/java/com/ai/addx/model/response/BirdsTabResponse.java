/*
 * Wraps a BirdsTabData record of device serial numbers and two flags under the inherited result
 * and message.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;

import java.util.List;

public final class BirdsTabResponse extends BaseResponse {
    private BirdsTabData data;

    public final BirdsTabData getData() {
        return this.data;
    }

    public final void setData(BirdsTabData birdsTabData) {
        this.data = birdsTabData;
    }

    public static final class BirdsTabData implements JsonBean {
        private List<String> deviceSerialNumbers;
        /**
         * jumpToBirdTab and needShow are boxed Boolean and read null when unset, so unboxing them,
         * as in if (getNeedShow()), throws NullPointerException, while
         * Boolean.TRUE.equals(getNeedShow()) treats null as false.
         */
        private Boolean jumpToBirdTab;
        private Boolean needShow;

        /**
         * Returns the stored list, not a copy, or null if it was never set.
         */
        public final List<String> getDeviceSerialNumbers() {
            return this.deviceSerialNumbers;
        }

        public final Boolean getJumpToBirdTab() {
            return this.jumpToBirdTab;
        }

        public final Boolean getNeedShow() {
            return this.needShow;
        }

        public final void setDeviceSerialNumbers(List<String> deviceSerialNumbers) {
            this.deviceSerialNumbers = deviceSerialNumbers;
        }

        public final void setJumpToBirdTab(Boolean jumpToBirdTab) {
            this.jumpToBirdTab = jumpToBirdTab;
        }

        public final void setNeedShow(Boolean needShow) {
            this.needShow = needShow;
        }
    }
}
