/*
 * Handle a started payment returns, letting the caller cancel it.
 */
package com.fennolor.paymentcore;

public abstract class CancellablePayment {
    public abstract void cancel();
}
