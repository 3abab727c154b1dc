package com.belvovia.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Starting activities only when something can handle the intent.
 */
public final class ActivityStartUtils {

    private ActivityStartUtils() {
    }

    /** True when some activity resolves the intent. */
    public static boolean canStartActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        return intent.resolveActivity(context.getPackageManager()) != null
                || !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /**
     * Starts the intent when it can be resolved (from a non-Activity context as a new task).
     * Returns whether it was started.
     */
    public static boolean startActivity(Context context, Intent intent) {
        if (!canStartActivity(context, intent)) {
            LogUtils.w("ActivityStartUtils", "no activity for " + intent);
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            LogUtils.e("ActivityStartUtils", "startActivity failed", e);
            return false;
        }
    }
}
