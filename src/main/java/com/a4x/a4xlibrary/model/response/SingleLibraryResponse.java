package com.a4x.a4xlibrary.model.response;

import com.ai.addx.model.response.BaseResponse;

public final class SingleLibraryResponse extends BaseResponse {
    /**
     * The one record the trace id names; stays null until setData assigns it.
     */
    private RecordBean data;

    public final RecordBean getData() {
        return this.data;
    }

    public final void setData(RecordBean recordBean) {
        this.data = recordBean;
    }
}
