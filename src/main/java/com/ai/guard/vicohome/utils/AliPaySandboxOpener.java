/*
 * A single static call that triggers EnvConfig's showTestFunction on its singleton.
 */
package com.ai.guard.vicohome.utils;

import app.util.EnvConfig;

public final class AliPaySandboxOpener {
    public static void openAliPaySandbox() {
        EnvConfig.getInstance().showTestFunction();
    }
}
