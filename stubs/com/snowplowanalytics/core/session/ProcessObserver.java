// Stand-in for snowplow-android-tracker (not served by any registry here): watches the app process going to the foreground and background; its start-up step has no sessions to track here.
package com.snowplowanalytics.core.session;

public class ProcessObserver {

    public static final class Companion {
        public static void addLifecycleObserver() {
        }
    }
}
