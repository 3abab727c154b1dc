package com.ai.guard.vicohome.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.ai.guard.vicohome.modules.HomeActivity;

import java.util.List;

/**
 * The app's activity helpers, kept on top of com.belvovia.common.utils.Utils, which tracks the
 * application, the live activities and the foreground state.
 */
public final class Utils {

    /** Told when the app goes to the background and back (the common Utils' listener). */
    public interface AppStateListener extends com.belvovia.common.utils.Utils.AppStateListener {
    }

    private Utils() {
    }

    public static void init(Context context) {
        com.belvovia.common.utils.Utils.init(context);
    }

    public static Application getApp() {
        return com.belvovia.common.utils.Utils.getApp();
    }

    public static Activity getTopActivity() {
        return com.belvovia.common.utils.Utils.getTopActivity();
    }

    public static Activity getTopActivityExceptActivityDialog() {
        return com.belvovia.common.utils.Utils.getTopActivityExceptActivityDialog();
    }

    private static List<Activity> liveActivities() {
        List<Activity> list = com.belvovia.common.utils.Utils.getActivityList();
        for (int i = list.size() - 1; i >= 0; i--) {
            Activity activity = list.get(i);
            if (activity.isFinishing() || activity.isDestroyed()) {
                list.remove(i);
            }
        }
        return list;
    }

    /** Whether a live activity of this class exists. */
    public static boolean containsActivity(Class<? extends Activity> clazz) {
        for (Activity activity : liveActivities()) {
            if (activity.getClass().equals(clazz)) {
                return true;
            }
        }
        return false;
    }

    /** The newest live activity of this class, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T getActivity(Class<T> clazz) {
        List<Activity> list = liveActivities();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getClass().equals(clazz)) {
                return (T) list.get(i);
            }
        }
        return null;
    }

    /** Finishes every activity of this class; without animation unless isLoadAnim. */
    public static void finishActivity(Class<? extends Activity> clazz, boolean isLoadAnim) {
        for (Activity activity : liveActivities()) {
            if (activity.getClass().equals(clazz)) {
                activity.finish();
                if (!isLoadAnim) {
                    activity.overridePendingTransition(0, 0);
                }
            }
        }
    }

    /** Finishes every activity except those of this class. */
    public static void finishActivityExcept(Class<? extends Activity> clazz) {
        for (Activity activity : liveActivities()) {
            if (!activity.getClass().equals(clazz)) {
                activity.finish();
            }
        }
    }

    /** Finishes every activity except the top one. */
    public static void finishActivityExpectTop() {
        Activity top = getTopActivity();
        for (Activity activity : liveActivities()) {
            if (activity != top) {
                activity.finish();
            }
        }
    }

    /** Opens the home screen as the only activity of a new task. */
    public static void singleMainActivity(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /** Recreates the live home screens (after a language change). */
    public static void recreateMainActivity() {
        for (Activity activity : liveActivities()) {
            if (activity instanceof HomeActivity) {
                activity.recreate();
            }
        }
    }
}
