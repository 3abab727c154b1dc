package com.belvovia.common.utils;

/** dp to px: the same as DensityUtils.dp2px. */
public final class SizeUtils {

    private SizeUtils() {
    }

    public static int dp2px(float dpValue) {
        return DensityUtils.dp2px(dpValue);
    }
}
