/*
 * Response whose data is a plain list of slot id strings.
 */
package com.ai.addx.model.response;

import java.util.List;

public class SlotIdsResponse extends BaseResponse {
    private List<String> data;

    public List<String> getData() {
        return this.data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
