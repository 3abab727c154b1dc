package com.ai.addxvideo.addxvideoplay;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Facts about the device the video views adapt to.
 */
public final class EnvSetting {
    public static final EnvSetting INSTANCE = new EnvSetting();

    private EnvSetting() {
    }

    /** True on screens below hdpi (240 dpi), where smaller pictures are enough. */
    public boolean isLowDensity() {
        return Resources.getSystem().getDisplayMetrics().densityDpi < DisplayMetrics.DENSITY_HIGH;
    }
}
