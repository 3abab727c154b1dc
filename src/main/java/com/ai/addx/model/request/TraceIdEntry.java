/*
 * Request body naming one record by the trace id given to the constructor; isFromSDCard stays
 * false unless setFromSDCard(true) marks the record as coming from the SD card.
 */
package com.ai.addx.model.request;

public class TraceIdEntry extends BaseEntry {
    private String traceId;
    private boolean isFromSDCard;

    public TraceIdEntry(String traceId) {
        this.traceId = traceId;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public boolean isFromSDCard() {
        return isFromSDCard;
    }

    public void setFromSDCard(boolean isFromSDCard) {
        this.isFromSDCard = isFromSDCard;
    }
}
