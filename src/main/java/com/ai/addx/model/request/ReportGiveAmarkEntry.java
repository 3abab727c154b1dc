/*
 * Request pairing a long id with an isEject flag; the flag defaults to false and uses the isEject
 * and setEject accessors.
 */
package com.ai.addx.model.request;

public class ReportGiveAmarkEntry extends BaseEntry {
    private long id;
    private boolean isEject;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isEject() {
        return isEject;
    }

    public void setEject(boolean isEject) {
        this.isEject = isEject;
    }
}
