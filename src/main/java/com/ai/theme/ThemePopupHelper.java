package com.ai.theme;

/**
 * Holder class of the theme's popup listeners. WindowDismissListener reads {@link #marker} so
 * that this class is initialised before the popup's window is restored; the value itself is not
 * used.
 */
final class ThemePopupHelper {
    static int marker;

    private ThemePopupHelper() {
    }
}
