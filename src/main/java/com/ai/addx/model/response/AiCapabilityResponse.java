/*
 * Wraps one AiCapability payload in the result and message envelope of BaseResponse; data is null
 * until setData runs.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.AiCapability;

public class AiCapabilityResponse extends BaseResponse {
    private AiCapability data;

    public AiCapability getData() {
        return this.data;
    }

    public void setData(AiCapability aiCapability) {
        this.data = aiCapability;
    }
}
