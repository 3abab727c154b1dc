package com.ai.addxbase;

/**
 * The SDK core under the name the settings screens use to ask about third-party accounts: the
 * same single BaseSdk.
 */
public final class ThirdPartyManager {
    private ThirdPartyManager() {
    }

    public static BaseSdk getInstance() {
        return BaseSdk.getInstance();
    }
}
