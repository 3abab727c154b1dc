/*
 * Response wrapper carrying a CountTimestampList as its data; its getter and setter are final, and
 * the class extends BaseResponse.
 */
package com.a4x.a4xlibrary.model.response;

import com.ai.addx.model.response.BaseResponse;

import app.model.CountTimestampList;

public final class LibraryStatusResponse extends BaseResponse {
    private CountTimestampList data;

    public final CountTimestampList getData() {
        return this.data;
    }

    public final void setData(CountTimestampList countTimestampList) {
        this.data = countTimestampList;
    }
}
