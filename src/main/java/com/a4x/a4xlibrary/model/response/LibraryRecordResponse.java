/*
 * Response wrapper carrying a RecordPage as its data, with final accessors and BaseResponse as
 * base.
 */
package com.a4x.a4xlibrary.model.response;

import com.ai.addx.model.response.BaseResponse;

import app.model.RecordPage;

public final class LibraryRecordResponse extends BaseResponse {
    private RecordPage data;

    public final RecordPage getData() {
        return this.data;
    }

    public final void setData(RecordPage recordPage) {
        this.data = recordPage;
    }
}
