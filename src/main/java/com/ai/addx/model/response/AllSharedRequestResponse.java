package com.ai.addx.model.response;

/**
 * Carries a ShareList payload, which stays null until setData runs.
 */
public class AllSharedRequestResponse extends BaseResponse {
    private ShareList data;

    public ShareList getData() {
        return this.data;
    }

    public void setData(ShareList sharedRequestData) {
        this.data = sharedRequestData;
    }
}
