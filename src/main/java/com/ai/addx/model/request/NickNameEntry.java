/*
 * Request carrying a single name string, null until set.
 */
package com.ai.addx.model.request;

public class NickNameEntry extends BaseEntry {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
