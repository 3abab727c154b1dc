/*
 * Carries one push notification's fields and serialises them through Android's Parcel. A bean is
 * built with a fixed channel id and push type, then filled through setters, while its three nested
 * Parcelable holders for cover image, device and sharer details are created eagerly so callers can
 * write into them through the getters. writeToParcel and the Parcel constructor form a pair: both
 * must handle the same fields in the same order with the same types, and each nested class keeps
 * that same pairing for its own fields.
 */
package com.ai.guard.vicohome.notification;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 消息对象构造类
 */
public class NotifyBean implements Parcelable {

    /**
     * Set only by the constructors; there is no setter, so it is fixed per instance, as is
     * pushType.
     */
    private String channelId;//渠道id
    private String pushType;
    /**
     * FcmMessageReceiver fills this from the clock at build time.
     */
    private int notificationId;//消息id
    private String title;//标题
    private String content;//文本
    /**
     * Both this and msgId stay 0 when the push omits them.
     */
    private int msgType = 0;//消息业务类型
    private String traceId;//链路id
    private String videoEvent;//视频报警事件类型
    private int msgId = 0;//消息msgId
    private int timestamp;
    /**
     * Created here rather than lazily so getLibrary(), getDevice() and getShareInfo() return
     * objects callers can write into straight away; the setters, and a parcel written from a bean
     * holding null, can still leave them null.
     */
    private Library library = new Library();

    private Device device = new Device();

    private ShareInfo shareInfo = new ShareInfo();
    private boolean checkPushIntent;
    private boolean supportMagicPix;
    private int userId;
    private String tenantId;
    private String node;

    public NotifyBean(String channelId, String pushType) {
        this.channelId = channelId;
        this.pushType = pushType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.channelId);
        dest.writeString(this.pushType);
        dest.writeInt(this.notificationId);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeInt(this.msgType);
        dest.writeString(this.traceId);
        dest.writeString(this.videoEvent);
        dest.writeInt(this.msgId);
        dest.writeInt(this.timestamp);
        // writeParcelable records the nested class name, so a null holder is written and read back
        // as null.
        dest.writeParcelable(this.library, flags);
        dest.writeParcelable(this.device, flags);
        dest.writeParcelable(this.shareInfo, flags);
        // Booleans go out as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (this.checkPushIntent ? 0x1 : 0x0));
        // Later fields follow the first boolean, with supportMagicPix last, and the reader must
        // mirror this exact tail.
        dest.writeInt(userId);
        dest.writeString(tenantId);
        dest.writeString(node);
        dest.writeByte((byte) (supportMagicPix ? 0x1 : 0x0));
    }

    /**
     * Rebuilds a bean from a Parcel written by writeToParcel, reading each value in the same
     * order.
     */
    protected NotifyBean(Parcel in) {
        this.channelId = in.readString();
        this.pushType = in.readString();
        this.notificationId = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.msgType = in.readInt();
        this.traceId = in.readString();
        this.videoEvent = in.readString();
        this.msgId = in.readInt();
        this.timestamp = in.readInt();
        // Each nested type's own class loader is passed so readParcelable can locate its CREATOR.
        this.library = in.readParcelable(Library.class.getClassLoader());
        this.device = in.readParcelable(Device.class.getClassLoader());
        this.shareInfo = in.readParcelable(ShareInfo.class.getClassLoader());
        // Any non-zero byte reads as true, matching the 1/0 written above.
        this.checkPushIntent = in.readByte() != 0x0;
        this.userId = in.readInt();
        this.tenantId = in.readString();
        this.node = in.readString();
        this.supportMagicPix = in.readByte() != 0;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the live nested object, not a copy: setting fields on it changes this bean, which is
     * how FcmMessageReceiver fills device details.
     */
    public Device getDevice() {
        return device;
    }

    public Library getLibrary() {
        return library;
    }

    public int getMsgId() {
        return msgId;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getNode() {
        return node;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public String getPushType() {
        return pushType;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public String getTenantId() {
        return tenantId;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getTraceId() {
        return traceId;
    }

    public int getUserId() {
        return userId;
    }

    public String getVideoEvent() {
        return videoEvent;
    }

    public boolean isCheckPushIntent() {
        return checkPushIntent;
    }

    public boolean isSupportMagicPix() {
        return supportMagicPix;
    }

    public void setCheckPushIntent(boolean checkPushIntent) {
        this.checkPushIntent = checkPushIntent;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setLibrary(Library library) {
        this.library = library;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setNode(String node) {
        this.node = node;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setSupportMagicPix(boolean supportMagicPix) {
        this.supportMagicPix = supportMagicPix;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVideoEvent(String videoEvent) {
        this.videoEvent = videoEvent;
    }

    /**
     * Required by Parcelable: the platform uses it to rebuild beans through the protected Parcel
     * constructor and to size arrays.
     */
    public static final Creator<NotifyBean> CREATOR = new Creator<NotifyBean>() {
        @Override
        public NotifyBean createFromParcel(Parcel in) {
            return new NotifyBean(in);
        }

        @Override
        public NotifyBean[] newArray(int size) {
            return new NotifyBean[size];
        }
    };

    /**
     * 封面封装类
     */
    public static class Library implements Parcelable {
        /**
         * FcmMessageReceiver sets only imageUrl; libraryId stays 0 unless set directly.
         */
        private int libraryId;//封面图id
        private String imageUrl;

        public Library() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes imageUrl before libraryId, the reverse of declaration order; the Parcel
            // constructor reads in this same order.
            dest.writeString(this.imageUrl);
            dest.writeInt(this.libraryId);
        }

        protected Library(Parcel in) {
            this.imageUrl = in.readString();
            this.libraryId = in.readInt();
        }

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

        /**
         * Lets readParcelable in NotifyBean recreate the cover holder.
         */
        public static final Creator<Library> CREATOR = new Creator<Library>() {
            @Override
            public Library createFromParcel(Parcel in) {
                return new Library(in);
            }

            @Override
            public Library[] newArray(int size) {
                return new Library[size];
            }
        };
    }

    /**
     * 设备信息封装类
     */
    public static class Device implements Parcelable {
        /**
         * Both values come straight from the extras JSON and are null when it lacks them.
         */
        private String serialNumber;
        private String deviceName;

        public Device() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Serial number then device name; the reading constructor keeps this order.
            dest.writeString(this.serialNumber);
            dest.writeString(this.deviceName);
        }

        protected Device(Parcel in) {
            this.serialNumber = in.readString();
            this.deviceName = in.readString();
        }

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

        public static final Creator<Device> CREATOR = new Creator<Device>() {
            @Override
            public Device createFromParcel(Parcel in) {
                return new Device(in);
            }

            @Override
            public Device[] newArray(int size) {
                return new Device[size];
            }
        };
    }

    /**
     * Sharer details for the push; FcmMessageReceiver fills name and email, leaving adminPhone
     * null unless setAdminPhone is called.
     */
    public static class ShareInfo implements Parcelable {
        private String adminName;
        private String adminEmail;
        private String adminPhone;

        public ShareInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Name, email, phone in that order, mirrored by the Parcel constructor below.
            dest.writeString(this.adminName);
            dest.writeString(this.adminEmail);
            dest.writeString(this.adminPhone);
        }

        protected ShareInfo(Parcel in) {
            this.adminName = in.readString();
            this.adminEmail = in.readString();
            this.adminPhone = in.readString();
        }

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

        public static final Creator<ShareInfo> CREATOR = new Creator<ShareInfo>() {
            @Override
            public ShareInfo createFromParcel(Parcel in) {
                return new ShareInfo(in);
            }

            @Override
            public ShareInfo[] newArray(int size) {
                return new ShareInfo[size];
            }
        };
    }

}
