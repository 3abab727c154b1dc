package com.ai.addx.model.response;

/**
 * Carries a SharedRequestData payload, which stays null until setData runs.
 */
public class AllSharedRequestResponse extends BaseResponse {
    private SharedRequestData data;

    public SharedRequestData getData() {
        return this.data;
    }

    public void setData(SharedRequestData sharedRequestData) {
        this.data = sharedRequestData;
    }
}
