package com.ai.addx.model;

import java.io.Serializable;

/**
 * The cached login: state 1 means logged in; user is the account that logged in.
 */
public class LoginInfoBean implements Serializable {
    private int state;
    private UserBean user;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
