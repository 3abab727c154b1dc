/*
 * Holds an OTA check reply whose data wraps firmware details.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.FirmwareInfo;

public class OtaCheckResponse extends BaseResponse{
    /**
     * An inner class, not a static one, so each instance needs an enclosing OtaCheckResponse.
     */
    public final class OtaCheckData{
        /**
         * Holds one FirmwareInfo, not a collection.
         */
        private FirmwareInfo list;

        public FirmwareInfo getList() {
            return list;
        }

        public void setList(FirmwareInfo list) {
            this.list = list;
        }
    }

      private OtaCheckData data;

    public OtaCheckData getData() {
        return data;
    }

    public void setData(OtaCheckData data) {
        this.data = data;
    }
}
