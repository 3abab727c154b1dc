// Stand-in for bugsnag-android (not served by any registry here): the bridge to native crash reporting (no native part here).
package com.bugsnag.android.ndk;

public class NativeBridge {

    /** Refreshes the native symbol table (none here). */
    public void refreshSymbolTable() {
    }
}
