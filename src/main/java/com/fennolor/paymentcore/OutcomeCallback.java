/*
 * Callback receiving the PayResult of a payment started through PaymentStarter.
 */
package com.fennolor.paymentcore;

public interface OutcomeCallback {
    void onResult(PayResult result);
}
