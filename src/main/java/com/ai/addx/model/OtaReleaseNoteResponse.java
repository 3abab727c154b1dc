/*
 * Carries release-note lines as a list inside a nested payload. Reaching them takes
 * getData().getList(), and either step yields null when its part was never set.
 */
package com.ai.addx.model;

import com.ai.addx.model.response.BaseResponse;

import java.util.List;

public final class OtaReleaseNoteResponse extends BaseResponse {

    private ReleaseNoteData data;

    public final ReleaseNoteData getData() {
        return data;
    }

    public final void setData(ReleaseNoteData releaseNoteData) {
        data = releaseNoteData;
    }

    public static final class ReleaseNoteData implements JsonBean {

        private List<String> list;

        public final List<String> getList() {
            return list;
        }

        public final void setList(List<String> list) {
            this.list = list;
        }
    }
}
