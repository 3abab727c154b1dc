/*
 * Event-grouped record item that reports the same list item type and media code as a single
 * record. It adds a start and end time, a library count and a tag map of counts. getTagsBean turns
 * that map into an EventTypeCounts through BeanMapUtils and returns an empty one if the conversion
 * throws. The marked flag uses 0 and 1 with boolean access, while missing stays a raw int with no
 * boolean view.
 */
package com.a4x.a4xlibrary.model.response;

import com.a4x.a4xlibrary.utils.LibraryMode;
import com.ai.addx.model.BaseRecordBean;

import app.model.EventTypeCounts;

import app.list.item.ItemTyped;

import app.util.BeanMapUtils;

import java.util.LinkedHashMap;
import java.util.Objects;

public class RecordEventBean extends BaseRecordBean implements ItemTyped {
    private int adminId;
    private String deviceName;
    private int dst;
    private int endTime;
    private boolean hasPossibleSubcategory;
    private String imageUrl;
    private int libraryCount;
    private int marked;
    private String mediaType;
    private int missing;
    private double period;
    private String serialNumber;
    private int startTime;
    /**
     * Ordered map from tag key to count, used as the input for getTagsBean; it stays null until
     * setTags is called.
     */
    private LinkedHashMap<String, Integer> tags;
    private int timeFormat;
    private int timeZone;
    private String traceIds;

    public int type;
    private String videoEventKey;
    private String videoUrl;


    /**
     * Same rule as for single records: cloud mode gives 1; otherwise 1 with an image URL and 2
     * without. Example: cloud mode off and imageUrl empty or null yields 2.
     */
    @Override
    public int getItemType() {
        if (LibraryMode.getIsLibraryCloud()) {
            return 1;
        }
        return (getImageUrl() == null || getImageUrl().isEmpty()) ? 2 : 1;
    }

    /**
     * Builds a new EventTypeCounts on each call by passing the tag map and the target class to
     * BeanMapUtils.mapToBeanByField. Any exception from that call is swallowed and replaced by a
     * default instance, so the catch path never returns null.
     */
    public EventTypeCounts getTagsBean() {

        try {
            // The cast relies on the helper returning an instance of the class passed in; if it
            // does not, the ClassCastException is caught like any other failure.
            return (EventTypeCounts) BeanMapUtils.mapToBeanByField(tags, EventTypeCounts.class);
        } catch (Exception e) {
            return new EventTypeCounts();
        }
    }

    public RecordEventBean() {
    }

    /**
     * Stores the raw value unchecked; isMarked is true only for 1.
     */
    public void setMarked(int i) {
        this.marked = i;
    }

    /**
     * Boolean overload: true stores 1 and false stores 0, consistent with isMarked.
     */
    public void setMarked(boolean b) {
        if (b) {
            this.marked = 1;
        } else {
            this.marked = 0;
        }
    }

    public int getAdminId() {
        return this.adminId;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public int getDst() {
        return this.dst;
    }

    public int getEndTime() {
        return this.endTime;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public int getLibraryCount() {
        return this.libraryCount;
    }

    public int getMarked() {
        return this.marked;
    }

    /**
     * Exactly "image" (case-sensitive) gives 2; any other value, null included, gives 1 through
     * Objects.equals.
     */
    public int getMediaType() {
        return Objects.equals(this.mediaType, "image") ? 2 : 1;
    }

    public int getMissing() {
        return this.missing;
    }

    public double getPeriod() {
        return this.period;
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    public int getStartTime() {
        return this.startTime;
    }

    public LinkedHashMap<String, Integer> getTags() {
        return this.tags;
    }

    public int getTimeFormat() {
        return this.timeFormat;
    }

    public int getTimeZone() {
        return this.timeZone;
    }

    public String getTraceIds() {
        return this.traceIds;
    }

    public int getType() {
        return this.type;
    }

    public String getVideoEventKey() {
        return this.videoEventKey;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public boolean isHasPossibleSubcategory() {
        return this.hasPossibleSubcategory;
    }

    /**
     * Compares with 1 only, so any other stored value counts as not marked.
     */
    public boolean isMarked() {
        return this.marked == 1;
    }

    public void setAdminId(int i) {
        this.adminId = i;
    }

    public void setDeviceName(String str) {
        this.deviceName = str;
    }

    public void setDst(int i) {
        this.dst = i;
    }

    public void setEndTime(int i) {
        this.endTime = i;
    }

    public void setHasPossibleSubcategory(boolean z) {
        this.hasPossibleSubcategory = z;
    }

    public void setImageUrl(String str) {
        this.imageUrl = str;
    }

    public void setLibraryCount(int i) {
        this.libraryCount = i;
    }

    public void setMediaType(String str) {
        this.mediaType = str;
    }

    /**
     * Raw int with no boolean view in this class; the value is stored as given.
     */
    public void setMissing(int i) {
        this.missing = i;
    }

    public void setPeriod(double d) {
        this.period = d;
    }

    public void setSerialNumber(String str) {
        this.serialNumber = str;
    }

    public void setStartTime(int i) {
        this.startTime = i;
    }

    public void setTags(LinkedHashMap<String, Integer> linkedHashMap) {
        this.tags = linkedHashMap;
    }

    public void setTimeFormat(int i) {
        this.timeFormat = i;
    }

    public void setTimeZone(int i) {
        this.timeZone = i;
    }

    public void setTraceIds(String str) {
        this.traceIds = str;
    }

    public void setType(int i) {
        this.type = i;
    }

    public void setVideoEventKey(String str) {
        this.videoEventKey = str;
    }

    public void setVideoUrl(String str) {
        this.videoUrl = str;
    }
}
