package com.ai.guard.vicohome;

import com.ai.guard.vicohome.utils.Utils;

/**
 * Entry points that library modules call by reflection (ActivityJumper.internalJumpModule).
 */
public final class A4xHelper {
    private A4xHelper() {
    }

    /**
     * After the system language changed, the app follows it (stored, as the non-UI path of
     * LanguageUtils.applyLocale does, so the next check finds it unchanged) and the home screen is
     * rebuilt in the new language.
     */
    public static void reloadHomePageWhenLanguageChanged(String unused) {
        com.ai.addxbase.BaseSdk.getInstance().updateLanguage(null, null);
        Utils.recreateMainActivity();
    }
}
