/*
 * Wraps an RxJava Subscription as an Invoker0 action that unsubscribes it when invoked and returns
 * null.
 */
package com.ai.addxbase;

import app.functions.Invoker0;

import rx.Subscription;

public final class UnsubscribeAction implements Invoker0 {
    public final Subscription subscription;

    public UnsubscribeAction(Subscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public final Object invoke() {
        this.subscription.unsubscribe();
        return null;
    }
}
