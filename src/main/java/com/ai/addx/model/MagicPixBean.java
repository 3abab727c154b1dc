/*
 * Holds image and video strings and defines four string constants.
 */
package com.ai.addx.model;

import java.io.Serializable;

public class MagicPixBean implements Serializable {

    /**
     * The constants are plain strings; no code in this class compares image or video against them.
     */
    public static final String MAGICPIX_WEAK = "weak";

    public static final String MAGICPIX_STRONG = "strong";

    public static final String MAGICPIX_NONE = "none";

    public static final String MAGICPIX_UNKNOW = "unknown";

    private String image;

    private String video;

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
