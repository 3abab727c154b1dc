/*
 * Wraps a FilterTagListData record holding one list of tag name strings, under the inherited
 * result and message.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;

import java.util.List;

public final class FilterTagListResponse extends BaseResponse {
    private FilterTagListData data;

    public final FilterTagListData getData() {
        return this.data;
    }

    public final void setData(FilterTagListData filterTagListData) {
        this.data = filterTagListData;
    }

    public static final class FilterTagListData implements JsonBean {
        /**
         * Stored and returned as given, with no sorting, deduplication or copying, and it reads
         * null until set.
         */
        private List<String> otherTagNameList;

        public final List<String> getOtherTagNameList() {
            return this.otherTagNameList;
        }

        public final void setOtherTagNameList(List<String> otherTagNameList) {
            this.otherTagNameList = otherTagNameList;
        }
    }
}
