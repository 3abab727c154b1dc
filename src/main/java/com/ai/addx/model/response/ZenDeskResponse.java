package com.ai.addx.model.response;

import com.ai.addx.model.ZenDeskConfig;

public class ZenDeskResponse extends BaseResponse {
    /** The help-centre host, app keys and the user's token the server answers. */
    private ZenDeskConfig data;

    public ZenDeskConfig getData() {
        return data;
    }

    public void setData(ZenDeskConfig data) {
        this.data = data;
    }
}
