/*
 * Request carrying only an operationId string, null until set, on top of the BaseEntry fields.
 */
package com.ai.addx.model.request;

public class CheckBindEntry extends BaseEntry {
    private String operationId;

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }
}
