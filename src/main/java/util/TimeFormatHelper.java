package util;

/**
 * Another name of app.util.DateLogUtils, kept for the files that import it from here.
 */
public final class TimeFormatHelper extends app.util.DateLogUtils {
    private TimeFormatHelper() {
    }
}
