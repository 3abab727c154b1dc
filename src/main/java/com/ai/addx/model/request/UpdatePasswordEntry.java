/*
 * Request body for changing a password, carrying the current password and the new one as strings,
 * both null until set.
 */
package com.ai.addx.model.request;

public class UpdatePasswordEntry extends BaseEntry {
    private String oldPassword;
    private String newPassword;

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
