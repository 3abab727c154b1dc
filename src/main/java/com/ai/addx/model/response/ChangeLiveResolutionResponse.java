/*
 * Response whose data type has no fields, so only the inherited result and message carry
 * information.
 */
package com.ai.addx.model.response;

public class ChangeLiveResolutionResponse extends BaseResponse {
    private ChangeLiveResolutionData data;

    public ChangeLiveResolutionData getData() {
        return this.data;
    }

    public void setData(ChangeLiveResolutionData changeLiveResolutionData) {
        this.data = changeLiveResolutionData;
    }

    public static final class ChangeLiveResolutionData {
    }
}
