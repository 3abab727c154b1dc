/*
 * Wraps a list of items under data, typed only as Object, beside the inherited result and message.
 */
package com.ai.addx.model.response;

import java.util.List;

public class BxFirmwareResponse extends BaseResponse {
    private BxFirmwareData data;

    public BxFirmwareData getData() {
        return this.data;
    }

    public void setData(BxFirmwareData bxFirmwareData) {
        this.data = bxFirmwareData;
    }

    public static final class BxFirmwareData {
        /**
         * Elements are untyped, so callers must check and cast each one before use.
         */
        private List<Object> items;

        public List<Object> getList() {
            return this.items;
        }

        public void setList(List<Object> items) {
            this.items = items;
        }
    }
}
