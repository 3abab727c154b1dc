// Stand-in for bugsnag-android (not served by any registry here): the ANR-reporting plugin; its watchdog step has no ANRs to watch here.
package com.bugsnag.android;

public class AnrPlugin {

    public static void initNativePlugin(AnrPlugin plugin) {
    }
}
