package com.ai.guard.vicohome.utils;

/**
 * Another name of AppRegionUtils, for the callers that import it from here.
 */
public final class AppHelper {
    private AppHelper() {
    }

    public static int getAppVersionCode() {
        return AppRegionUtils.getAppVersionCode();
    }

    public static void unregisterAppStatusChangedListener(Object owner) {
        AppRegionUtils.unregisterAppStatusChangedListener(owner);
    }
}
