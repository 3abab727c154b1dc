package app.util;

/**
 * App facts under another name: see BeanMapUtils.
 */
public class AppUtils {
    protected AppUtils() {
    }

    public static String getAppName() {
        return BeanMapUtils.getAppName();
    }
}
