/*
 * Returns the same fixed tag string on every call.
 */
package com.ai.addxsettings.ui.aiassistant;

public final class FrescoTag {
    public static final String getTAG() {
        return "FrescoHelper";
    }
}
