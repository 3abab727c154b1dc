/*
 * Describes a reply to a device share request: data holds a ShareRequestData with the requesting
 * admin, the device, the message text and its identifiers. It is a plain holder in which each
 * private field has a matching getter and setter, and no method does more than read or assign one
 * field.
 */
package com.ai.addx.model.response;

public class HandlerShareRequestResponse extends BaseResponse {
    private ShareRequestData data;

    public ShareRequestData getData() {
        return data;
    }

    public void setData(ShareRequestData data) {
        this.data = data;
    }

    /**
     * Unset fields keep Java defaults: null for references and 0 for msgId, time and type.
     */
    public static final class ShareRequestData {
        private String adminName;
        private String body;
        private String deviceName;
        private int msgId;
        private String serialNumber;
        /**
         * Typed Object rather than String, so it holds whatever value the binding supplies;
         * callers must check its type before using it.
         */
        private Object thumbnailUrl;
        /**
         * An int, so any timestamp stored here must fit in 32 bits.
         */
        private int time;
        private String title;
        private int type;

        public String getAdminName() {
            return adminName;
        }

        public String getBody() {
            return body;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public int getMsgId() {
            return msgId;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public Object getThumbnailUrl() {
            return thumbnailUrl;
        }

        public int getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setAdminName(String adminName) {
            this.adminName = adminName;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setMsgId(int msgId) {
            this.msgId = msgId;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public void setThumbnailUrl(Object thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
