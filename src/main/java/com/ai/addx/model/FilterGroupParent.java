package com.ai.addx.model;

import java.io.Serializable;

/**
 * The heading row of one group in the library filter list.
 */
public class FilterGroupParent implements Serializable {
    private final String name;

    public FilterGroupParent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
