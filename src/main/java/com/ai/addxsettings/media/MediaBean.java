/*
 * Holds one photo or video entry from the device media store: its row id, content URI, file path,
 * date, size and optional thumbnail data, exposed through plain getters and setters.
 */
package com.ai.addxsettings.media;

import android.net.Uri;

import com.ai.addx.model.BaseRecordBean;

public class MediaBean extends BaseRecordBean {
    /**
     * Intended values for mediaType; the class itself does not check them.
     */
    public static final int TYPE_PHOTO = 1;
    public static final int TYPE_VIDEO = 2;
    private long date;
    private long id;
    private int mediaType;
    private long size;
    private long thumbId;
    private Uri thumbUri;
    private String thumbUrl;
    /**
     * MediaCursorMapper builds this as the store's content URI with the row id appended.
     */
    private Uri uri;
    /**
     * MediaCursorMapper fills this with the raw _data file path, while uri holds the content URI.
     */
    private String url;

    public long getDate() {
        return this.date;
    }

    public long getId() {
        return this.id;
    }

    public int getMediaType() {
        return this.mediaType;
    }

    public long getSize() {
        return this.size;
    }

    public long getThumbId() {
        return this.thumbId;
    }

    public Uri getThumbUri() {
        return this.thumbUri;
    }

    public String getThumbUrl() {
        return this.thumbUrl;
    }

    public Uri getUri() {
        return this.uri;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * MediaCursorMapper passes the int date_added column here, widened to long.
     */
    public void setDate(long date) {
        this.date = date;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Package-private, so only code in this media package can set the type.
     */
    void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setThumbId(long thumbId) {
        this.thumbId = thumbId;
    }

    public void setThumbUri(Uri uri) {
        this.thumbUri = uri;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
