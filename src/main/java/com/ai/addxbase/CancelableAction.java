package com.ai.addxbase;

import app.functions.Invoker0;

/**
 * Handle that a started request or search returns; cancel() runs the stop action given at
 * creation (for example unsubscribing an Rx subscription).
 */
public final class CancelableAction {
    private final Invoker0<?> cancelAction;

    public CancelableAction(Invoker0<?> cancelAction) {
        this.cancelAction = cancelAction;
    }

    public final void cancel() {
        cancelAction.invoke();
    }
}
