/*
 * Wraps a list of share records, each pairing an admin with a target person for a device. Each
 * record is a flat set of getters and setters with no checks, so all values come straight from
 * whatever fills the object.
 */
package com.ai.addx.model.response;

import java.util.List;

public final class ShareList {
    /**
     * Null until setList is called; an absent list and an empty list are distinct states.
     */
    private List<ShareItem> list;

    public List<ShareItem> getList() {
        return list;
    }

    public void setList(List<ShareItem> list) {
        this.list = list;
    }

    /**
     * Static nested class, so instances can be created without a ShareList.
     */
    public final static class ShareItem {
        /**
         * Int fields default to 0 when never set, so 0 cannot be told apart from a missing value;
         * String fields default to null.
         */
        private int id;
        private int adminId;
        private String adminName;
        private int targetId;
        private String targetName;
        private String targetEmail;
        /**
         * roleId and role are two independent ints, and roleText is a third, separate field;
         * nothing here derives one from another.
         */
        private int roleId;
        private String deviceName;
        private int role;
        /**
         * Unlike the int id field above, shareId is a String; the two are unrelated fields.
         */
        private String shareId;
        private String roleText;
        private String serialNumber;

        public int getAdminId() {
            return adminId;
        }

        public String getAdminName() {
            return adminName;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public int getId() {
            return id;
        }

        public int getRole() {
            return role;
        }

        public int getRoleId() {
            return roleId;
        }

        public String getRoleText() {
            return roleText;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getShareId() {
            return shareId;
        }

        public String getTargetEmail() {
            return targetEmail;
        }

        public int getTargetId() {
            return targetId;
        }

        public String getTargetName() {
            return targetName;
        }

        public void setAdminId(int adminId) {
            this.adminId = adminId;
        }

        public void setAdminName(String adminName) {
            this.adminName = adminName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }

        public void setRoleText(String roleText) {
            this.roleText = roleText;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public void setShareId(String shareId) {
            this.shareId = shareId;
        }

        public void setTargetEmail(String targetEmail) {
            this.targetEmail = targetEmail;
        }

        public void setTargetId(int targetId) {
            this.targetId = targetId;
        }

        public void setTargetName(String targetName) {
            this.targetName = targetName;
        }
    }
}
