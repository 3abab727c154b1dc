package com.ai.addxsettings.media;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of media entries: its path and the entries found in it.
 */
public class Directory<T extends MediaBean> {
    private String path;
    private final List<T> items = new ArrayList<>();

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<T> getItems() {
        return items;
    }
}
