package com.belvovia.common.utils;

import android.view.View;

/** Guards against double taps. */
public final class ViewClickUtils {

    private static final long MIN_INTERVAL_MS = 500L;
    private static int lastViewId = View.NO_ID;
    private static long lastClickTime;

    private ViewClickUtils() {
    }

    /**
     * True when the same view was clicked less than 500 ms ago, so this click should be ignored.
     */
    public static boolean isInvalidClick(View view) {
        long now = android.os.SystemClock.elapsedRealtime();
        int id = view == null ? View.NO_ID : view.getId();
        boolean invalid = id == lastViewId && now - lastClickTime < MIN_INTERVAL_MS;
        lastViewId = id;
        lastClickTime = now;
        return invalid;
    }
}
