/*
 * Response reporting a device's bind progress; the field and accessors use the nested DataBean,
 * which adds nothing to Data, so both names give the same fields and a DataBean can be passed
 * wherever a Data is expected.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;
import java.io.Serializable;

public class CheckBindResponse extends BaseResponse {
    private CheckBindResponse.DataBean data;

    public CheckBindResponse.DataBean getData() {
        return data;
    }

    public void setData(CheckBindResponse.DataBean data) {
        this.data = data;
    }

    /**
     * The bind progress of a device: deviceBindStep "1".."4" are the steps reached.
     */
    public static class Data implements JsonBean, Serializable {
        private String deviceBindStep;
        /**
         * Spelled opretionId in the field and both accessors; callers must use that spelling.
         */
        private String opretionId;
        private String serialNumber;

        public String getDeviceBindStep() {
            return deviceBindStep;
        }

        public void setDeviceBindStep(String deviceBindStep) {
            this.deviceBindStep = deviceBindStep;
        }

        public String getOpretionId() {
            return opretionId;
        }

        public void setOpretionId(String opretionId) {
            this.opretionId = opretionId;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }
    }

    /**
     * The same bind progress under the name that some callers use.
     */
    public static class DataBean extends Data {
    }
}
