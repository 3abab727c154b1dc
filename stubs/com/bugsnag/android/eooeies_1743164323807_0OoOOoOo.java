// Stand-in for bugsnag-android (not served by any registry here): the part that tracks app launch; marks the launch as completed.
package com.bugsnag.android;

public class eooeies_1743164323807_0OoOOoOo {

    private volatile boolean launching = true;

    public void markLaunchCompleted() {
        launching = false;
    }

    public boolean isLaunching() {
        return launching;
    }
}
