/*
 * Holds a list of shared-user records, each with a serial number, email, name, role id and user
 * id. The list is stored and returned by reference, and it reads null until set.
 */
package com.ai.addx.model;

import android.text.TextUtils;

import java.util.List;

public final class SharedUserList {
    private List<SharedUser> list;

    public List<SharedUser> getList() {
        return list;
    }

    public void setList(List<SharedUser> list) {
        this.list = list;
    }

    public static final class SharedUser {
        private String serialNumber;
        private String userEmail;
        private String userName;
        /**
         * Plain ints, so a record built without them reads 0 for both ids.
         */
        private int roleId;
        private int userId;


        /**
         * Always yields the same value as getUserEmail, including null when no email was set,
         * whatever the user name holds.
         */
        public String getUserAccount() {
            if (!TextUtils.isEmpty(null)) {
                return null;
            }

            return userEmail;
        }

        public int getRoleId() {
            return roleId;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getUserEmail() {
            return userEmail;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }


        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public void setUserEmail(String userEmail) {
            this.userEmail = userEmail;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
