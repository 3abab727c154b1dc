/*
 * Pairs a permission name with an enabled flag. The only constructor needs both and stores them
 * unchecked, and the setters can change either one later.
 */
package com.ai.addx.model;

public final class Permission {

    private boolean enable;
    private String permissionName;

    public Permission(String permission, boolean enable) {
        permissionName = permission;
        this.enable = enable;
    }

    public final boolean getEnable() {
        return enable;
    }

    public final String getPermissionName() {
        return permissionName;
    }

    public final void setEnable(boolean enable) {
        this.enable = enable;
    }

    public final void setPermissionName(String permissionName) {
        this.permissionName = permissionName;
    }
}
