/*
 * Holds filter criteria: a time range, device serial numbers, tag lists, per-serial activity
 * zones, several optional Integer values and a few event and device strings, plus BaseEntry's
 * shared fields. copy pushes this object's own filter fields onto another FilterEntry. toString
 * prints a subset of them.
 */
package com.ai.addx.model.request;

import java.util.List;
import java.util.Map;

public class FilterEntry extends BaseEntry {

    private boolean isFromSDCard;
    /**
     * Primitive longs default to 0 rather than null, so an unset timestamp cannot be told apart
     * from a timestamp of 0.
     */
    private long startTimestamp;
    private long endTimestamp;
    /**
     * These boxed Integers stay null until set, so a null here is distinct from an explicit 0.
     */
    private Integer marked;
    private Integer missing;
    private Integer from;
    private Integer to;
    private List<String> serialNumber;
    private List<String> tags; // filter selected tags result
    /**
     * Maps a serial number to a list of integers. It is null until set.
     */
    private Map<String, List<Integer>> serialNumberToActivityZone;
    private String videoEventKey;
    private List<String> doorbellTags;
    private String deviceCallEventTag;
    private String deviceName;
    private List<String> objectNames;

    /**
     * Copies from this object into the argument, not the other way round: entry receives this
     * object's values. A null argument is ignored. Only the 15 fields declared in this class are
     * copied; country, language, tenant and app from BaseEntry are left unchanged on the target.
     */
    public void copy(FilterEntry entry) {
        if (entry == null) {
            return;
        }
        // Each of the 15 fields declared above is assigned here, one line per field. A field added
        // to the class must also be added to this list, or copy will drop it.
        entry.isFromSDCard = this.isFromSDCard;
        entry.startTimestamp = this.startTimestamp;
        entry.endTimestamp = this.endTimestamp;
        entry.marked = this.marked;
        entry.missing = this.missing;
        entry.from = this.from;
        entry.to = this.to;
        // Reference copies: after this, both objects hold the same list and map instances, so
        // changing one changes the other.
        entry.serialNumber = this.serialNumber;
        entry.tags = this.tags;
        entry.serialNumberToActivityZone = this.serialNumberToActivityZone;
        entry.videoEventKey = this.videoEventKey;
        entry.doorbellTags = this.doorbellTags;
        entry.deviceCallEventTag = this.deviceCallEventTag;
        entry.deviceName = this.deviceName;
        entry.objectNames = this.objectNames;
    }

    public String getDeviceCallEventTag() {
        return deviceCallEventTag;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public List<String> getDoorbellTags() {
        return doorbellTags;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public Integer getFrom() {
        return from;
    }

    public Integer getMarked() {
        return marked;
    }

    public Integer getMissing() {
        return missing;
    }

    public List<String> getObjectNames() {
        return objectNames;
    }

    public List<String> getSerialNumber() {
        return serialNumber;
    }

    public Map<String, List<Integer>> getSerialNumberToActivityZone() {
        return serialNumberToActivityZone;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public List<String> getTags() {
        return tags;
    }

    public Integer getTo() {
        return to;
    }

    public String getVideoEventKey() {
        return videoEventKey;
    }

    /**
     * Uses the is prefix for the boolean, so bean tools see a property named fromSDCard while the
     * field itself is isFromSDCard.
     */
    public boolean isFromSDCard() {
        return isFromSDCard;
    }

    public void setDeviceCallEventTag(String deviceCallEventTag) {
        this.deviceCallEventTag = deviceCallEventTag;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDoorbellTags(List<String> doorbellTags) {
        this.doorbellTags = doorbellTags;
    }

    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    public void setFrom(Integer from) {
        this.from = from;
    }

    /**
     * Pairs with isFromSDCard above. The setter name drops the is from the field name.
     */
    public void setFromSDCard(boolean isFromSDCard) {
        this.isFromSDCard = isFromSDCard;
    }

    public void setMarked(Integer marked) {
        this.marked = marked;
    }

    public void setMissing(Integer missing) {
        this.missing = missing;
    }

    public void setObjectNames(List<String> objectNames) {
        this.objectNames = objectNames;
    }

    public void setSerialNumber(List<String> serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSerialNumberToActivityZone(Map<String, List<Integer>> serialNumberToActivityZone) {
        this.serialNumberToActivityZone = serialNumberToActivityZone;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTo(Integer to) {
        this.to = to;
    }

    public void setVideoEventKey(String videoEventKey) {
        this.videoEventKey = videoEventKey;
    }

    /**
     * Prints only startTimestamp, endTimestamp, marked, missing, from, to, tags and objectNames.
     * It leaves out serial numbers, activity zones, doorbell tags, the event and device strings
     * and the SD card flag. For example, with start 10, end 20 and nothing else set, it prints
     * FilterEntry{startTimestamp=10, endTimestamp=20, marked=null, missing=null, from=null,
     * to=null, tags=null, objectNames=null}.
     */
    @Override
    public String toString() {
        return "FilterEntry{" +
                "startTimestamp=" + startTimestamp +
                ", endTimestamp=" + endTimestamp +
                ", marked=" + marked +
                ", missing=" + missing +
                ", from=" + from +
                ", to=" + to +
                ", tags=" + tags +
                ", objectNames=" + objectNames +
                '}';
    }
}
