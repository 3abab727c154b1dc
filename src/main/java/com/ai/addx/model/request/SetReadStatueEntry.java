/*
 * Request body that applies the int missing, 0 unless set, as a read state to the records named in
 * the traceIds string.
 */
package com.ai.addx.model.request;

public class SetReadStatueEntry extends BaseEntry {
    private int missing;
    private String traceIds;

    public int getMissing() {
        return missing;
    }

    public void setMissing(int missing) {
        this.missing = missing;
    }

    public String getTraceIds() {
        return traceIds;
    }

    public void setTraceIds(String traceIds) {
        this.traceIds = traceIds;
    }
}
