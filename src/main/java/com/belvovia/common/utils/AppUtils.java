package com.belvovia.common.utils;

import android.content.Context;

/** App facts; the same as AppInfoUtils. */
public final class AppUtils {

    private AppUtils() {
    }

    public static String getAppPackageName(Context context) {
        return AppInfoUtils.getAppPackageName(context);
    }
}
