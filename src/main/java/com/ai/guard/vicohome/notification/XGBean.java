/*
 * Serializable holder for a push message payload, with nested DeviceInfo, ShareInfo and Library
 * parts. Every field has a plain getter and setter with no checks, so object fields stay null and
 * numbers stay 0 until set. The nested classes also implement Serializable because Java
 * serialization writes the whole object graph; a non-serializable member would make writing fail.
 * No serialVersionUID is declared, so the JVM computes one from the class shape, and adding,
 * removing or retyping fields changes it for serialized copies.
 */
package com.ai.guard.vicohome.notification;

import java.io.Serializable;

public class XGBean implements Serializable {
    /**
     * Null unless setDevice was called, so callers of getDevice must handle null.
     */
    private DeviceInfo device;
    private String node;
    private ShareInfo shareInfo;
    private String tenantId;
    /**
     * Held as a 32-bit int, so only values up to Integer.MAX_VALUE fit.
     */
    private int timestamp;
    private String traceId;
    private int type;
    private int userId;
    private String videoEvent;
    /**
     * Defaults to 0 when the payload never sets it.
     */
    private int msgId;
    /**
     * Both flags default to false until set.
     */
    private boolean checkPushIntent;
    private boolean supportMagicPix;
    /**
     * Null unless setLibrary was called.
     */
    private Library library;

    /**
     * Nested device details. Both strings start null and are stored exactly as given.
     */
    public static final class DeviceInfo implements Serializable {
        private String deviceName;
        private String serialNumber;

        public String getDeviceName() {
            return deviceName;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }
    }

    /**
     * Administrator contact details, with each one null until set. No format check is applied to
     * the email or phone values.
     */
    public static final class ShareInfo implements Serializable {
        private String adminEmail;
        private String adminName;
        private String adminPhone;

        public String getAdminEmail() {
            return adminEmail;
        }

        public String getAdminName() {
            return adminName;
        }

        public String getAdminPhone() {
            return adminPhone;
        }

        public void setAdminEmail(String adminEmail) {
            this.adminEmail = adminEmail;
        }

        public void setAdminName(String adminName) {
            this.adminName = adminName;
        }

        public void setAdminPhone(String adminPhone) {
            this.adminPhone = adminPhone;
        }
    }

    /**
     * Library entry holding an image URL and a numeric id. The URL is kept as a plain string and
     * the id defaults to 0.
     */
    public static final class Library implements Serializable {
        private String imageUrl;
        private int libraryId;

        public String getImageUrl() {
            return imageUrl;
        }

        public int getLibraryId() {
            return libraryId;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setLibraryId(int libraryId) {
            this.libraryId = libraryId;
        }
    }

    /**
     * Returns the stored object itself, so changes made through it also change this bean.
     */
    public DeviceInfo getDevice() {
        return this.device;
    }

    public Library getLibrary() {
        return this.library;
    }

    public int getMsgId() {
        return this.msgId;
    }

    public String getNode() {
        return this.node;
    }

    public ShareInfo getShareInfo() {
        return this.shareInfo;
    }

    public String getTenantId() {
        return this.tenantId;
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

    public String getVideoEvent() {
        return this.videoEvent;
    }

    public boolean isCheckPushIntent() {
        return this.checkPushIntent;
    }

    public boolean isSupportMagicPix() {
        return this.supportMagicPix;
    }

    public void setCheckPushIntent(boolean checkPushIntent) {
        this.checkPushIntent = checkPushIntent;
    }

    /**
     * Stores the given reference as is, including null.
     */
    public void setDevice(DeviceInfo deviceInfo) {
        this.device = deviceInfo;
    }

    public void setLibrary(Library library) {
        this.library = library;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public void setNode(String node) {
        this.node = node;
    }

    /**
     * Keeps the caller's object, so later edits to it show through getShareInfo.
     */
    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setSupportMagicPix(boolean supportMagicPix) {
        this.supportMagicPix = supportMagicPix;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * A value read from a long must be narrowed by the caller before it is passed in here.
     */
    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVideoEvent(String videoEvent) {
        this.videoEvent = videoEvent;
    }
}
