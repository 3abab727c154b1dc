/*
 * Serializable image entry with a string id, a url and a boxed isTab flag.
 */
package com.ai.addx.model.request;

import com.ai.addx.model.JsonBean;
import java.io.Serializable;

public class ImageBean implements JsonBean, Serializable {
    private String id;
    private String url;
    /**
     * isTab starts as false rather than null, but setIsTab(null) can still make getIsTab return
     * null.
     */
    private Boolean isTab = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Boolean getIsTab() {
        return isTab;
    }

    public void setIsTab(Boolean isTab) {
        this.isTab = isTab;
    }
}
