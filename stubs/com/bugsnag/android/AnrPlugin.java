// Stand-in for bugsnag-android (not served by any registry here): the ANR-reporting plugin; its watchdog step has no ANRs to watch here.
package com.bugsnag.android;

public class AnrPlugin {

    public static void eooeies_1743164323807_0o00OOoo0(AnrPlugin plugin) {
    }
}
