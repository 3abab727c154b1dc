/*
 * Screen width and height come from DensityUtils for the given context. Density comes from the
 * system Resources, not from the context.
 */
package com.belvovia.common.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen size of a context and the system display density.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return DensityUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DensityUtils.getScreenHeight(context);
    }

    public static float getScreenDensity() {
        // The density is the dp-to-px scale factor: 2.0 means one dp is two px.
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
