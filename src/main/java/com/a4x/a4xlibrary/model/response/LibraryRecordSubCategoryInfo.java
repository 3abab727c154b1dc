/*
 * Serializable holder for one subcategory entry made of a bird standard name, an object name and a
 * URL. The fields are public, so the getters and setters give the same access as reading or
 * writing them directly.
 */
package com.a4x.a4xlibrary.model.response;

import java.io.Serializable;

public class LibraryRecordSubCategoryInfo implements Serializable {

    public String birdStdName;
    public String objectName;
    public String url;

    public String getBirdStdName() {
        return birdStdName;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getUrl() {
        return url;
    }

    public void setBirdStdName(String birdStdName) {
        this.birdStdName = birdStdName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
