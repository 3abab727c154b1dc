package app.util;

/**
 * Another name of AppUrlManager, kept for the files that import it from here.
 */
public final class UrlConfig {
    private UrlConfig() {
    }

    public static AppUrlManager getInstance() {
        return AppUrlManager.getInstance();
    }
}
