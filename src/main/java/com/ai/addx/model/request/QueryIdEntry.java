/*
 * Request carrying a single queryId string on top of BaseEntry.
 */
package com.ai.addx.model.request;

public class QueryIdEntry extends BaseEntry {
    private String queryId;

    public String getQueryId() {
        return queryId;
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }
}
