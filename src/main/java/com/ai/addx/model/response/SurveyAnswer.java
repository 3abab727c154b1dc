/*
 * Carries a survey answer: the chosen option codes, the option tree, a free-text remark and
 * identifying strings. Every member is a plain accessor; the only defaults are an empty remark and
 * a false first flag.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;

import java.util.List;

public final class SurveyAnswer implements JsonBean {
    /**
     * Null until set; nothing here keeps these codes consistent with the checked flags inside
     * options.
     */
    private List<Integer> checkedCodes;
    private boolean isFirst;
    private String libraryId;
    private List<SelectOption> options;
    /**
     * Starts as an empty string rather than null, so getRemark returns non-null unless setRemark
     * is passed null.
     */
    private String remark = "";
    private String serialNumber;
    private String traceId;
    /**
     * Boxed so it can be null, which stays distinct from a user id of 0.
     */
    private Integer userId;

    public final List<Integer> getCheckedCodes() {
        return this.checkedCodes;
    }

    public final String getLibraryId() {
        return this.libraryId;
    }

    public final List<SelectOption> getOptions() {
        return this.options;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final String getSerialNumber() {
        return this.serialNumber;
    }

    public final String getTraceId() {
        return this.traceId;
    }

    public final Integer getUserId() {
        return this.userId;
    }

    /**
     * The accessor pair is isFirst and setFirst, so bean tools name the property first, not
     * isFirst.
     */
    public final boolean isFirst() {
        return this.isFirst;
    }

    public final void setCheckedCodes(List<Integer> list) {
        this.checkedCodes = list;
    }

    public final void setFirst(boolean z) {
        this.isFirst = z;
    }

    public final void setLibraryId(String str) {
        this.libraryId = str;
    }

    public final void setOptions(List<SelectOption> list) {
        this.options = list;
    }

    public final void setRemark(String str) {
        this.remark = str;
    }

    public final void setSerialNumber(String str) {
        this.serialNumber = str;
    }

    public final void setTraceId(String str) {
        this.traceId = str;
    }

    public final void setUserId(Integer num) {
        this.userId = num;
    }
}
