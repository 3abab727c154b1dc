/*
 * Response wrapper whose data field holds a RemovedInfo, read and written through final accessors
 * on top of BaseResponse.
 */
package com.a4x.a4xlibrary.model.response;

import com.ai.addx.model.response.BaseResponse;

import app.model.RemovedInfo;

public final class LibraryDeleteRecordResponse extends BaseResponse {
    private RemovedInfo data;

    public final RemovedInfo getData() {
        return this.data;
    }

    public final void setData(RemovedInfo removedInfo) {
        this.data = removedInfo;
    }
}
