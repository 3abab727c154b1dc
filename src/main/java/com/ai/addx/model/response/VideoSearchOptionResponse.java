/*
 * Response body whose payload is a single TagBean, on top of BaseResponse.
 */
package com.ai.addx.model.response;

public class VideoSearchOptionResponse extends BaseResponse {
    private TagBean data;

    public TagBean getData() {
        return data;
    }

    public void setData(TagBean data) {
        this.data = data;
    }
}
