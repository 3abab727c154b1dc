/*
 * Response that pairs the BaseResponse fields with a list of VimManagerBean entries in data, which
 * is null until set.
 */
package com.ai.addx.model;

import com.ai.addx.model.response.BaseResponse;
import java.util.List;

public class VipManagerResponse extends BaseResponse {
    private List<VimManagerBean> data;

    public List<VimManagerBean> getData() {
        return data;
    }

    public void setData(List<VimManagerBean> data) {
        this.data = data;
    }
}
