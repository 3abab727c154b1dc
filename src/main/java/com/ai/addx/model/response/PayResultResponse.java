package com.ai.addx.model.response;

public class PayResultResponse extends BaseResponse {
    /**
     * The server's verdict on the uploaded order: "true" only when it verified the purchase.
     */
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
