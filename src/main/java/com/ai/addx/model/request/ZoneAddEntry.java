/*
 * Mutable holder for one zone-add request: a request id, serial number, zone name, language, three
 * int flags and a vertices string. Each field is read and written through plain accessors with no
 * checks, so null, empty or negative values pass through unchanged.
 */
package com.ai.addx.model.request;

public class ZoneAddEntry extends BaseEntry {
    private String requestId;
    private String serialNumber;
    private String zoneName;
    private String language;
    /**
     * needAlarm, needPush and needRecord are ints that read 0 until set, and no range is enforced
     * on them.
     */
    private int needAlarm;
    private int needPush;
    private int needRecord;
    /**
     * Vertices stay one opaque string, and nothing in this class parses or validates it.
     */
    private String vertices;

    /**
     * Overrides the BaseEntry accessor, so reads through a BaseEntry reference also return this
     * class's own language field.
     */
    @Override
    public String getLanguage() {
        return language;
    }

    public int getNeedAlarm() {
        return needAlarm;
    }

    public int getNeedPush() {
        return needPush;
    }

    public int getNeedRecord() {
        return needRecord;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getVertices() {
        return vertices;
    }

    public String getZoneName() {
        return zoneName;
    }

    @Override
    public void setLanguage(String language) {
        this.language = language;
    }

    public void setNeedAlarm(int value) {
        this.needAlarm = value;
    }

    public void setNeedPush(int value) {
        this.needPush = value;
    }

    public void setNeedRecord(int value) {
        this.needRecord = value;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setVertices(String vertices) {
        this.vertices = vertices;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }
}
