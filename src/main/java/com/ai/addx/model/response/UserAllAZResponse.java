/*
 * Response body whose payload is a list of ZoneBean entries; the remaining fields come from
 * BaseResponse.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.ZoneBean;
import java.util.List;

public class UserAllAZResponse extends BaseResponse {
    private List<ZoneBean> data;

    public List<ZoneBean> getData() {
        return data;
    }

    public void setData(List<ZoneBean> data) {
        this.data = data;
    }
}
