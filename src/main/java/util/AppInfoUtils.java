package util;

import app.util.BeanMapUtils;

/**
 * The running app's facts without a Context argument (see com.belvovia.common.utils.AppInfoUtils).
 */
public final class AppInfoUtils {
    private AppInfoUtils() {
    }

    public static String getAppName() {
        return BeanMapUtils.getAppName();
    }
}
