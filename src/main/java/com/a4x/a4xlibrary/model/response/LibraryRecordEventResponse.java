/*
 * Response wrapper whose data field holds one EventRecordPage, exposed through a final getter and
 * setter and extending BaseResponse.
 */
package com.a4x.a4xlibrary.model.response;

import com.ai.addx.model.response.BaseResponse;

import app.model.EventRecordPage;

public final class LibraryRecordEventResponse extends BaseResponse {
    private EventRecordPage data;

    public final EventRecordPage getData() {
        return this.data;
    }

    public final void setData(EventRecordPage eventRecordPage) {
        this.data = eventRecordPage;
    }
}
