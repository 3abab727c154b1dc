/*
 * Stores the Application once, through init, and registers lifecycle callbacks. The callbacks keep
 * an ordered activity list: an activity moves to the end when it is created, started or resumed,
 * and is dropped when it is destroyed. A count of started activities drives the
 * foreground/background flag. The first start after background calls onForeground on every
 * listener. The stop that brings the count to zero, unless it comes from a configuration change,
 * calls onBackground. The lookups walk the list from its end and skip finishing or destroyed
 * activities.
 */
package com.belvovia.common.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the Application and tracks the live activities (newest last) and the app's
 * foreground/background state, from the activity lifecycle callbacks registered by init.
 */
public final class Utils {

    /** Told when the app goes to the background (no started activity) and back. */
    public interface AppStateListener {
        void onForeground();

        void onBackground();
    }

    private static Application app;
    /**
     * Ordered oldest to newest; every read and write locks on this list itself.
     */
    private static final LinkedList<Activity> ACTIVITIES = new LinkedList<>();
    /**
     * Copy-on-write, so a listener may add or remove listeners while onForeground or onBackground
     * is being iterated.
     */
    private static final List<AppStateListener> STATE_LISTENERS = new CopyOnWriteArrayList<>();
    /**
     * Activities started and not yet stopped.
     */
    private static int startedCount;
    /**
     * Starts true so the very first activity start reports foreground.
     */
    private static boolean background = true;

    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            moveToTop(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            moveToTop(activity);
            startedCount++;
            // Keyed on the flag, not on the count: after a rotation the count passes through zero
            // but the flag stays false, so the new instance's start does not report foreground
            // again.
            if (background) {
                background = false;
                for (AppStateListener l : STATE_LISTENERS) {
                    l.onForeground();
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            moveToTop(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount--;
            // A rotation stops the old instance before the new one starts. For one rotating
            // activity, the count drops from 1 to 0 here but isChangingConfigurations is true, so
            // no background is reported.
            if (startedCount <= 0 && !activity.isChangingConfigurations()) {
                // Clamps the count so an unmatched stop cannot leave it negative for later starts.
                startedCount = 0;
                background = true;
                for (AppStateListener l : STATE_LISTENERS) {
                    l.onBackground();
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (ACTIVITIES) {
                ACTIVITIES.remove(activity);
            }
        }
    };

    private Utils() {
    }

    private static void moveToTop(Activity activity) {
        synchronized (ACTIVITIES) {
            // Skips the remove when the activity is already newest, since create, start and resume
            // call this in a row for the same activity.
            if (!activity.equals(ACTIVITIES.peekLast())) {
                ACTIVITIES.remove(activity);
                ACTIVITIES.addLast(activity);
            }
        }
    }

    /** Keeps the application and starts tracking its activities; later calls are ignored. */
    public static void init(Context context) {
        if (context == null || app != null) {
            return;
        }
        // The application context is cast, so it must be an Application instance.
        app = (Application) context.getApplicationContext();
        app.registerActivityLifecycleCallbacks(CALLBACKS);
    }

    public static Application getApp() {
        return app;
    }

    /** The newest live activity, or null. */
    public static Activity getTopActivity() {
        synchronized (ACTIVITIES) {
            for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
                Activity a = ACTIVITIES.get(i);
                if (!a.isFinishing() && !a.isDestroyed()) {
                    return a;
                }
            }
        }
        return null;
    }

    /** The newest live activity whose window is not a floating (dialog-styled) one, or null. */
    public static Activity getTopActivityExceptActivityDialog() {
        synchronized (ACTIVITIES) {
            for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
                Activity a = ACTIVITIES.get(i);
                if (a.isFinishing() || a.isDestroyed()) {
                    continue;
                }
                // Passes over dialog-themed activities, whose windows float; a null window counts
                // as not floating.
                if (a.getWindow() != null && a.getWindow().isFloating()) {
                    continue;
                }
                return a;
            }
        }
        return null;
    }

    /** The top activity, or the application when there is none. */
    public static Context getTopActivityOrAppNew() {
        Activity top = getTopActivity();
        return top != null ? top : app;
    }

    public static void addAppStateListener(AppStateListener listener) {
        if (listener != null && !STATE_LISTENERS.contains(listener)) {
            STATE_LISTENERS.add(listener);
        }
    }

    public static void removeAppStateListener(AppStateListener listener) {
        STATE_LISTENERS.remove(listener);
    }

    /** A snapshot of the live activities, oldest first. */
    public static List<Activity> getActivityList() {
        synchronized (ACTIVITIES) {
            // The copy is made under the lock, so callers can iterate it while the callbacks keep
            // changing the list.
            return new LinkedList<>(ACTIVITIES);
        }
    }
}
