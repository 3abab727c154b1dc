package com.ai.addx.model.request;

/** A location's address, as when it is added, with the id and admin of the location it changes. */
public class UpdateLocationEntry extends LocationEntry {
    private int id;
    private int adminId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAdminId() {
        return adminId;
    }

    public void setAdminId(int adminId) {
        this.adminId = adminId;
    }
}
