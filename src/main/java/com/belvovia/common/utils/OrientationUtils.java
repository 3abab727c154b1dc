/*
 * Reads orientation from the context's current resource configuration and hands screen width and
 * height to DensityUtils.
 */
package com.belvovia.common.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Screen size and orientation of a context's current configuration.
 */
public final class OrientationUtils {

    private OrientationUtils() {
    }

    public static int getScreenWidth(Context context) {
        return DensityUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DensityUtils.getScreenHeight(context);
    }

    public static boolean isLandscape(Context context) {
        // When the configuration's orientation is undefined, isLandscape and isPortrait both
        // return false.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
