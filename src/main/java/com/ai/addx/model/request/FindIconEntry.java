/*
 * Request holding a list of user serial numbers, stored and returned by reference.
 */
package com.ai.addx.model.request;

import java.util.List;

public class FindIconEntry extends BaseEntry {
    private List<String> userSns;

    public List<String> getUserSns() {
        return userSns;
    }

    public void setUserSns(List<String> userSns) {
        this.userSns = userSns;
    }
}
