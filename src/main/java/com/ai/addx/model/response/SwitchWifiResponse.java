/*
 * Response whose payload holds one operation id string for a Wi-Fi switch request.
 */
package com.ai.addx.model.response;

public class SwitchWifiResponse extends BaseResponse {
    private SwitchWifiData data;

    public SwitchWifiData getData() {
        return data;
    }

    public void setData(SwitchWifiData data) {
        this.data = data;
    }

    /**
     * Static nested class; its single field stays null until set.
     */
    public final static class SwitchWifiData {
        private String switchWifiOperationId;

        public String getSwitchWifiOperationId() {
            return switchWifiOperationId;
        }

        public void setSwitchWifiOperationId(String switchWifiOperationId) {
            this.switchWifiOperationId = switchWifiOperationId;
        }
    }
}
