/*
 * Request for a share action holding int id, targetId and status plus a string shareId. The ints
 * default to 0, and the class gives none of them a meaning or range.
 */
package com.ai.addx.model.request;

public class HandlerShareRequestEntry extends BaseEntry {
    private int id;
    private int targetId;
    private int status;
    private String shareId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }
}
