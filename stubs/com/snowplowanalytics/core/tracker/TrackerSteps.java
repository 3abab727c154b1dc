// Stand-in for snowplow-android-tracker (not served by any registry here): a tracker step given the app's context; there is no tracker behind it here.
package com.snowplowanalytics.core.tracker;

import android.content.Context;

public final class TrackerSteps {

    public static final class ContextStep {
        public static void run(Context context) {
        }
    }
}
