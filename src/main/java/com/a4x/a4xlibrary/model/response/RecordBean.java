/*
 * Record item model that extends BaseRecordBean and implements ItemTyped, whose getItemType here
 * returns either 1 or 2. Most members are plain accessors, but a few convert between stored values
 * and what callers read. The missing and marked ints act as flags with boolean views. The
 * mediaType string becomes a code of 1 or 2. The item type depends on the global cloud mode in
 * LibraryMode and on whether an image URL is set. Some list fields are public and also have
 * accessors.
 */
package com.a4x.a4xlibrary.model.response;

import com.a4x.a4xlibrary.utils.LibraryMode;
import com.ai.addx.model.BaseRecordBean;

import app.list.item.ItemTyped;

import java.util.List;
import java.util.Objects;

public class RecordBean extends BaseRecordBean implements ItemTyped {
    private String activityZoneName;
    private int adminId;
    public boolean adminIsVip;
    private String adminName;
    private String date;
    /**
     * Public field that also has a getter and setter; the getter returns this same list object, so
     * later changes to it show through both routes.
     */
    public List<String> deviceAiEventList;
    private String deviceName;
    private int dst;
    public List<String> eventInfoList;
    private int fileSize;
    private boolean hasPossibleSubcategory;
    private int imageOnly;
    private String imageUrl;
    private int itemType = 1;
    private int locationId;
    private String locationName;
    /**
     * Flag stored as an int: isMarked is true only for 1, so any other value written through
     * setMarked(int) reads as not marked.
     */
    private int marked;
    /**
     * Raw media type string; getMediaType turns it into a numeric code instead of returning it.
     */
    private String mediaType;
    /**
     * Inverse viewed flag: 0 means viewed, and isViewed treats every other value as not viewed;
     * setViewed writes only 0 or 1.
     */
    private int missing;
    private double period;
    private String role;
    private String serialNumber;
    public List<LibraryRecordSubCategoryInfo> subcategoryInfoList;
    private String tags;
    private int timeFormat;
    private int timeZone;
    private int timestamp;
    private String traceId;
    private int type;
    private int userId;
    private String userName;
    private String videoEvent;
    private String videoUrl;

    /**
     * In cloud mode this always returns 1; otherwise it returns 1 when an image URL is set and 2
     * when it is null or empty. Example: cloud mode off and imageUrl null gives 2.
     */
    @Override
    public int getItemType() {
        // The cloud mode is a global flag read on every call, so the result for the same bean
        // changes if the mode changes after the bean is filled.
        if (LibraryMode.getIsLibraryCloud()) {
            return 1;
        }
        // The null test comes before isEmpty, so a missing URL returns 2 rather than throwing.
        return (getImageUrl() == null || getImageUrl().isEmpty()) ? 2 : 1;
    }

    public RecordBean() {
    }

    /**
     * Stores the raw value unchecked; only 1 later reads as marked.
     */
    public void setMarked(int i) {
        this.marked = i;
    }

    /**
     * Maps the boolean onto missing in reverse: true stores 0 and false stores 1, so isViewed then
     * returns the value passed here.
     */
    public void setViewed(boolean z) {
        if (z) {
            this.missing = 0;
        } else {
            this.missing = 1;
        }
    }

    /**
     * Boolean overload: true stores 1 and false stores 0, which matches the check in isMarked.
     */
    public void setMarked(boolean z) {
        if (z) {
            this.marked = 1;
        } else {
            this.marked = 0;
        }
    }

    public String getActivityZoneName() {
        return this.activityZoneName;
    }

    public int getAdminId() {
        return this.adminId;
    }

    public String getAdminName() {
        return this.adminName;
    }

    public String getDate() {
        return this.date;
    }

    public List<String> getDeviceAiEventList() {
        return this.deviceAiEventList;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public int getDst() {
        return this.dst;
    }

    public List<String> getEventInfoList() {
        return this.eventInfoList;
    }

    public int getFileSize() {
        return this.fileSize;
    }

    public int getImageOnly() {
        return this.imageOnly;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public int getLocationId() {
        return this.locationId;
    }

    public String getLocationName() {
        return this.locationName;
    }

    public int getMarked() {
        return this.marked;
    }

    /**
     * Returns a code, not the stored string: 2 only for exactly "image" (case-sensitive), else 1.
     * Objects.equals lets a null mediaType yield 1 without throwing.
     */
    public int getMediaType() {
        if (Objects.equals(this.mediaType, "image")) {
            return 2;
        }
        return 1;
    }

    public int getMissing() {
        return this.missing;
    }

    public double getPeriod() {
        return this.period;
    }

    public String getRole() {
        return this.role;
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    public List<LibraryRecordSubCategoryInfo> getSubcategoryInfoList() {
        return this.subcategoryInfoList;
    }

    public String getTags() {
        return this.tags;
    }

    public int getTimeFormat() {
        return this.timeFormat;
    }

    public int getTimeZone() {
        return this.timeZone;
    }

    public int getTimestamp() {
        return this.timestamp;
    }

    public String getTraceId() {
        return this.traceId;
    }

    public int getType() {
        return this.type;
    }

    public int getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getVideoEvent() {
        return this.videoEvent;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public boolean isHasPossibleSubcategory() {
        return this.hasPossibleSubcategory;
    }

    public boolean isMarked() {
        return this.marked == 1;
    }

    /**
     * True only when missing is 0, so a record with missing set to 2 through setMissing also reads
     * as not viewed.
     */
    public boolean isViewed() {
        return this.missing == 0;
    }

    public void setActivityZoneName(String str) {
        this.activityZoneName = str;
    }

    public void setAdminId(int i) {
        this.adminId = i;
    }

    public void setAdminName(String str) {
        this.adminName = str;
    }

    public void setDate(String str) {
        this.date = str;
    }

    public void setDeviceAiEventList(List<String> list) {
        this.deviceAiEventList = list;
    }

    public void setDeviceName(String str) {
        this.deviceName = str;
    }

    public void setDst(int i) {
        this.dst = i;
    }

    public void setEventInfoList(List<String> list) {
        this.eventInfoList = list;
    }

    public void setFileSize(int i) {
        this.fileSize = i;
    }

    public void setHasPossibleSubcategory(boolean z) {
        this.hasPossibleSubcategory = z;
    }

    public void setImageOnly(int i) {
        this.imageOnly = i;
    }

    public void setImageUrl(String str) {
        this.imageUrl = str;
    }

    public void setLocationId(int i) {
        this.locationId = i;
    }

    public void setLocationName(String str) {
        this.locationName = str;
    }

    public void setMediaType(String str) {
        this.mediaType = str;
    }

    /**
     * Raw write with no range check; see isViewed for how the value is read.
     */
    public void setMissing(int i) {
        this.missing = i;
    }

    public void setPeriod(double d) {
        this.period = d;
    }

    public void setRole(String str) {
        this.role = str;
    }

    public void setSerialNumber(String str) {
        this.serialNumber = str;
    }

    public void setSubcategoryInfoList(List<LibraryRecordSubCategoryInfo> list) {
        this.subcategoryInfoList = list;
    }

    public void setTags(String str) {
        this.tags = str;
    }

    public void setTimeFormat(int i) {
        this.timeFormat = i;
    }

    public void setTimeZone(int i) {
        this.timeZone = i;
    }

    public void setTimestamp(int i) {
        this.timestamp = i;
    }

    public void setTraceId(String str) {
        this.traceId = str;
    }

    public void setType(int i) {
        this.type = i;
    }

    public void setUserId(int i) {
        this.userId = i;
    }

    public void setUserName(String str) {
        this.userName = str;
    }

    public void setVideoEvent(String str) {
        this.videoEvent = str;
    }

    public void setVideoUrl(String str) {
        this.videoUrl = str;
    }
}
