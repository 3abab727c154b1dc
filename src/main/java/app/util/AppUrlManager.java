package app.util;

import java.util.Locale;

/**
 * Addresses of the web pages the app opens (terms, privacy policy, install guides). They are
 * served by the API host of the current node and take the app's language.
 */
public final class AppUrlManager {
    private static final AppUrlManager INSTANCE = new AppUrlManager();

    private AppUrlManager() {
    }

    public static AppUrlManager getInstance() {
        return INSTANCE;
    }

    private String page(String path) {
        String base = NodeUtils.getBaseUrl(BeanMapUtils.getApp());
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + path + "?language=" + Locale.getDefault().getLanguage();
    }

    public String getPrivacyPolicy() {
        return page("/page/privacy-policy");
    }

    public String getTermsOfUse() {
        return page("/page/terms-of-use");
    }

    /**
     * The doorbell install guide. The flag is handed to the page as its "variant" parameter.
     */
    public String getDoorbellGuide(boolean variant) {
        return page("/page/doorbell-guide") + "&variant=" + variant;
    }

    public String getIndoorUnitGuide() {
        return page("/page/indoor-unit-guide");
    }
}
