/*
 * Request pairing a list of trace ids with an isFromSDCard flag that defaults to false.
 */
package com.ai.addx.model.request;

import java.util.List;

public class DeleteRecordEntry extends BaseEntry {
    private List<String> traceIdList;
    private boolean isFromSDCard;

    public List<String> getTraceIdList() {
        return traceIdList;
    }

    public void setTraceIdList(List<String> traceIdList) {
        this.traceIdList = traceIdList;
    }

    /**
     * The getter uses the is-prefix form, so it is isFromSDCard() and the setter is setFromSDCard.
     */
    public boolean isFromSDCard() {
        return isFromSDCard;
    }

    public void setFromSDCard(boolean isFromSDCard) {
        this.isFromSDCard = isFromSDCard;
    }
}
