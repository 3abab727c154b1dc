/*
 * Mutable, serializable holder for one user's identity and session data: an int id, name, email,
 * phone, account, a TokenBean and a tracker token string, plus a node string. Each getter returns
 * the field as last set, or null (0 for id) when it was never set.
 */
package com.ai.addx.model;

import java.io.Serializable;

public class UserBean implements Serializable {
    private int id;
    private String name;
    private String email;
    /**
     * phone is public and also has accessors, so a direct write and setPhone change the same
     * value.
     */
    public String phone;
    private String account;
    private TokenBean token;
    private String trackerToken;
    private String node;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public TokenBean getToken() {
        return token;
    }

    public void setToken(TokenBean token) {
        this.token = token;
    }

    public String getTrackerToken() {
        return trackerToken;
    }

    public void setTrackerToken(String trackerToken) {
        this.trackerToken = trackerToken;
    }

    public String getNode() {
        return node;
    }

    public void setNode(String node) {
        this.node = node;
    }
}
