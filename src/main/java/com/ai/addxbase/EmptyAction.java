package com.ai.addxbase;

import app.functions.Invoker0;

/**
 * No-op Invoker0; invoke has no effect and always returns null.
 */
public final class EmptyAction implements Invoker0 {


    @Override
    public final Object invoke() {
        // The value is read but not used.
        int successCode = BaseSdk.SUCCESS_CODE;
        return null;
    }
}
