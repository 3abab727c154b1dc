package bind;

import android.content.Context;

import com.belvovia.common.utils.AppInfoUtils;

/**
 * Holds the track manager that display text asks for the running app's name (A4XTextView's
 * APPNAME append type).
 */
public final class BindDiscoverListener {
    public static final TrackManager trackManager = new TrackManager();

    private BindDiscoverListener() {
    }

    public static final class TrackManager {
        /**
         * The label of the app that context belongs to.
         */
        public String getCurrentAppName(Context context) {
            return AppInfoUtils.getAppName(context);
        }
    }
}
