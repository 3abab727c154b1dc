// Stand-in for snowplow-android-tracker (not served by any registry here): a tracker step given the app's context; there is no tracker behind it here.
package com.snowplowanalytics.core.tracker;

import android.content.Context;

public final class eooeies_1743164323807_0O0o0oo {

    public static final class eooeies_1743164323807_00O0o0oOO {
        public static void eooeies_1743164323807_0o00OOoOo(Context context) {
        }
    }
}
