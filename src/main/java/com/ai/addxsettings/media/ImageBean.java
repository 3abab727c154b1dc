package com.ai.addxsettings.media;

/**
 * One photo from the device's media store; its media type is always TYPE_PHOTO.
 */
public class ImageBean extends MediaBean {

    public ImageBean() {
        setMediaType(TYPE_PHOTO);
    }
}
