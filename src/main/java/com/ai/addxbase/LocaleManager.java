package com.ai.addxbase;

import java.util.Locale;

/**
 * The app locale under the name the library screens use; LanguageUtils does the work.
 */
public final class LocaleManager {
    private LocaleManager() {
    }

    /**
     * The locale the app currently shows.
     */
    public static Locale getSupportLocalBySaveLocal() {
        return LanguageUtils.getSupportLocalBySaveLocal();
    }
}
