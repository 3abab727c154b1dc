package utilcode;

/**
 * Another name of app.util.AppUtils, kept for the files that import it from here.
 */
public final class AppUtils extends app.util.AppUtils {
    private AppUtils() {
    }
}
