/*
 * Request body carrying one share id string, null until set.
 */
package com.ai.addx.model.request;

public class ShareIdEntry extends BaseEntry {
    private String shareId;

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }
}
