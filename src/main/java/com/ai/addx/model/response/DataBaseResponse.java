package com.ai.addx.model.response;

/**
 * A response whose data is one plain value sent as text (a code, an id, a 0/1 switch).
 */
public class DataBaseResponse extends BaseResponse {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
