// Stand-in for bugsnag-android (not served by any registry here): error reporting without a server: notify() and (when enabled) uncaught exceptions make an Event, run the configuration's OnErrorCallbacks on it and write the kept events to the log with the user set.
package com.bugsnag.android;

import android.content.Context;
import android.util.Log;

public final class Bugsnag {

    private static final String TAG = "Bugsnag";

    private static volatile Configuration configuration;
    private static volatile String userId;
    private static volatile String userEmail;
    private static volatile String userName;

    private Bugsnag() {
    }

    public static synchronized void start(Context context, Configuration config) {
        if (configuration != null) {
            return;
        }
        configuration = config;
        if (config.getEnabledErrorTypes().getUnhandledExceptions()) {
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable error) {
                    report(error, true);
                    if (previous != null) {
                        previous.uncaughtException(thread, error);
                    }
                }
            });
        }
    }

    public static void setUser(String id, String email, String name) {
        userId = id;
        userEmail = email;
        userName = name;
    }

    public static void notify(Throwable exception) {
        report(exception, false);
    }

    private static void report(Throwable error, boolean unhandled) {
        Configuration config = configuration;
        // The library throws IllegalStateException when a Bugsnag method is used before start;
        // this stub only logs a warning and drops the error.
        if (config == null) {
            Log.w(TAG, "Bugsnag.start was not called; error not reported", error);
            return;
        }
        Event event = new Event(error);
        event.addMetadata("user", "id", userId);
        event.addMetadata("user", "email", userEmail);
        event.addMetadata("user", "name", userName);
        event.addMetadata("app", "version", config.getAppVersion());
        for (OnErrorCallback callback : config.getOnErrorCallbacks()) {
            try {
                if (!callback.onError(event)) {
                    return;
                }
            } catch (RuntimeException e) {
                Log.w(TAG, "OnErrorCallback failed", e);
            }
        }
        // The library delivers kept events to its server; here they are only written to the log.
        Log.e(TAG, (unhandled ? "unhandled " : "handled ") + event, error);
    }
}
