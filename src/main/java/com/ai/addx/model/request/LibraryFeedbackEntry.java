/*
 * Request body that sends a list of integer codes with a remark, a trace id and a user id, on top
 * of BaseEntry's shared fields.
 */
package com.ai.addx.model.request;

import java.util.List;

public final class LibraryFeedbackEntry extends BaseEntry {

    /**
     * codes : [0,1,2]
     * remark : xxx
     * traceId :
     * userId : 0
     */

    private List<Integer> codes;
    /**
     * The two strings default to empty rather than null, while codes and the boxed userId stay
     * null until set.
     */
    private String remark = "";
    private String traceId = "";
    private Integer userId;

    public final List<Integer> getCodes() {
        return codes;
    }

    public final String getRemark() {
        return remark;
    }

    public final String getTraceId() {
        return traceId;
    }

    public final Integer getUserId() {
        return userId;
    }

    public final void setCodes(List<Integer> codes) {
        this.codes = codes;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public final void setUserId(Integer userId) {
        this.userId = userId;
    }
}
