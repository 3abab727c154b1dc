package com.ai.addxsettings.media;

/**
 * One video from the device's media store; its media type is always TYPE_VIDEO.
 */
public class VideoBean extends MediaBean {

    public VideoBean() {
        setMediaType(TYPE_VIDEO);
    }
}
