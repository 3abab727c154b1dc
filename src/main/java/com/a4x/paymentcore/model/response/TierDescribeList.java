/*
 * Serializable value holding a title, a describe text and a url, all nullable strings with plain
 * accessors. Each instance is one entry, and VipServiceResponse.DataBean holds a list of them.
 */
package com.a4x.paymentcore.model.response;

import java.io.Serializable;

public final class TierDescribeList implements Serializable {
    private String describe;
    private String title;
    private String url;

    public final String getDescribe() {
        return describe;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUrl() {
        return url;
    }

    public final void setDescribe(String describe) {
        this.describe = describe;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
