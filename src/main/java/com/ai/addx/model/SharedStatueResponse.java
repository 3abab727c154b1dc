/*
 * Carries a SharedUserList payload; getData returns null until setData stores one.
 */
package com.ai.addx.model;

import com.ai.addx.model.response.BaseResponse;

public class SharedStatueResponse extends BaseResponse {
    private SharedUserList data;

    public SharedUserList getData() {
        return data;
    }

    public void setData(SharedUserList data) {
        this.data = data;
    }

}
