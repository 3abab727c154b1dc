/*
 * Wraps a record holding a single operationId string under the inherited result and message.
 */
package com.ai.addx.model.response;

public class GetBindDeviceIdResponse extends BaseResponse {
    private BindDeviceIdData data;

    public BindDeviceIdData getData() {
        return this.data;
    }

    public void setData(BindDeviceIdData bindDeviceIdData) {
        this.data = bindDeviceIdData;
    }

    /**
     * Non-final accessors with no checks; operationId reads null until set.
     */
    public static final class BindDeviceIdData {
        private String operationId;

        public String getOperationId() {
            return this.operationId;
        }

        public void setOperationId(String operationId) {
            this.operationId = operationId;
        }
    }
}
