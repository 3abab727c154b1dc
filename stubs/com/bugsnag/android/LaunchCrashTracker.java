// Stand-in for bugsnag-android (not served by any registry here): the part that tracks app launch; marks the launch as completed.
package com.bugsnag.android;

public class LaunchCrashTracker {

    private volatile boolean launching = true;

    public void markLaunchCompleted() {
        launching = false;
    }

    public boolean isLaunching() {
        return launching;
    }
}
