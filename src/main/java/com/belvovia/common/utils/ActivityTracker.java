package com.belvovia.common.utils;

import android.app.Activity;
import android.app.Application;

import java.util.List;

/** Looks up live activities among those Utils tracks for the application. */
public final class ActivityTracker {

    private ActivityTracker() {
    }

    /** The newest live activity of the application whose simple class name is name, or null. */
    public static Activity getActivitieByApplication(Application application, String name) {
        Utils.init(application);
        List<Activity> list = Utils.getActivityList();
        for (int i = list.size() - 1; i >= 0; i--) {
            Activity a = list.get(i);
            if (a.getClass().getSimpleName().equals(name) && !a.isFinishing()) {
                return a;
            }
        }
        return null;
    }
}
