package com.ai.guard.vicohome;

import com.ai.guard.vicohome.utils.Utils;

/**
 * Entry points that library modules call by reflection (ActivityJumper.internalJumpModule).
 */
public final class A4xHelper {
    private A4xHelper() {
    }

    /** After the language changed, the home screen is rebuilt in the new language. */
    public static void reloadHomePageWhenLanguageChanged(String unused) {
        Utils.recreateMainActivity();
    }
}
