/*
 * Request listing user serial numbers in userSnList; the list is stored and returned as given, not
 * copied.
 */
package com.ai.addx.model.request;

import java.util.List;

public class DeleteApDeviceEntry extends BaseEntry {
    private List<String> userSnList;

    public List<String> getUserSnList() {
        return userSnList;
    }

    public void setUserSnList(List<String> userSnList) {
        this.userSnList = userSnList;
    }
}
