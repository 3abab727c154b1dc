/*
 * Wraps a single SurveyAnswer as data, and both the class and its accessors are final.
 */
package com.ai.addx.model.response;

public final class LibraryFeedbackResponse extends BaseResponse {
    private SurveyAnswer data;

    public final SurveyAnswer getData() {
        return data;
    }

    public final void setData(SurveyAnswer data) {
        this.data = data;
    }
}
