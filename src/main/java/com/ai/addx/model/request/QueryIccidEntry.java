/*
 * Request body that adds a single iccid string, null until set, to BaseEntry's shared fields.
 */
package com.ai.addx.model.request;

public final class QueryIccidEntry extends BaseEntry {

    /**
     * iccid : string
     */

    private String iccid;

    public final String getIccid() {
        return iccid;
    }

    public final void setIccid(String iccid) {
        this.iccid = iccid;
    }
}
