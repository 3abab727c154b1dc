/*
 * Request body that applies one marked int, 0 unless set, to the records named in the traceIds
 * string.
 */
package com.ai.addx.model.request;

public class SetMarkEntry extends BaseEntry {
    private int marked;
    private String traceIds;

    public int getMarked() {
        return marked;
    }

    public void setMarked(int marked) {
        this.marked = marked;
    }

    public String getTraceIds() {
        return traceIds;
    }

    public void setTraceIds(String traceIds) {
        this.traceIds = traceIds;
    }
}
