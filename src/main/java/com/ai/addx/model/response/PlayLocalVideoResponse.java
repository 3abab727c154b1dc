package com.ai.addx.model.response;

/**
 * data is the address of the stream to play.
 */
public class PlayLocalVideoResponse extends BaseResponse {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
