/*
 * Describes one zone tied to a device name and serial number, with a name, a vertices string,
 * three int flags, an optional image and a selection mark. Identity rests on id and serial number
 * alone, because equals and hashCode both use just those two. The other fields can therefore
 * change without affecting set or map lookups.
 */
package com.ai.addx.model;

import android.graphics.Bitmap;

import com.ai.addx.model.response.OptionDevice;

import java.io.Serializable;
import java.util.Objects;

public class ZoneBean implements Serializable {
    private String deviceName;
    private String serialNumber;
    private int id;
    private String zoneName;
    private int zoneNameId;
    private int modelCategory;
    private OptionDevice deviceBean;
    private String vertices;
    private int needPush;
    private int needAlarm;
    private int needRecord;
    private Bitmap bitmap;
    /**
     * Boxed and starts as false, but setIsSelect accepts null, so unboxing the getter's result can
     * then throw NullPointerException.
     */
    private Boolean isSelect = false;

    public Boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(Boolean isSelect) {
        this.isSelect = isSelect;
    }

    public int getNeedPush() {
        return needPush;
    }

    public void setNeedPush(int needPush) {
        this.needPush = needPush;
    }

    public int getNeedAlarm() {
        return needAlarm;
    }

    public void setNeedAlarm(int needAlarm) {
        this.needAlarm = needAlarm;
    }

    public int getNeedRecord() {
        return needRecord;
    }

    public void setNeedRecord(int needRecord) {
        this.needRecord = needRecord;
    }

    public String getVertices() {
        return vertices;
    }

    public void setVertices(String vertices) {
        this.vertices = vertices;
    }


    public OptionDevice getDeviceBean() {
        return deviceBean;
    }

    public void setDeviceBean(OptionDevice deviceBean) {
        this.deviceBean = deviceBean;
    }

    public int getModelCategory() {
        return modelCategory;
    }

    public void setModelCategory(int modelCategory) {
        this.modelCategory = modelCategory;
    }

    public int getZoneNameId() {
        return zoneNameId;
    }

    public void setZoneNameId(int zoneNameId) {
        this.zoneNameId = zoneNameId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than a class comparison, so an instance of a subclass can equal a
        // ZoneBean with the same id and serial.
        if (!(o instanceof ZoneBean)) return false;
        ZoneBean zoneBean = (ZoneBean) o;
        // Calls equals on this zone's serial number, so a zone with a null serial throws
        // NullPointerException here, while a null serial on the other zone just gives false. Two
        // zones with id 3 and serial S1 are equal even if their names, flags or bitmaps differ.
        return this.getId()==zoneBean.getId() && this.getSerialNumber().equals(zoneBean.getSerialNumber());
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts a null serial. Changing id or serial after the bean is put in a
        // HashSet, or used as a HashMap key, leaves it in the wrong bucket.
        return Objects.hash(this.getId(), this.getSerialNumber());
    }
}
