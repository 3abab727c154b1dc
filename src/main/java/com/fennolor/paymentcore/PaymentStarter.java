/*
 * Launches a payment from an activity, returning a cancel handle and reporting via
 * OutcomeCallback.
 */
package com.fennolor.paymentcore;

import androidx.appcompat.app.AppCompatActivity;

public interface PaymentStarter {
    CancellablePayment startPay(AppCompatActivity activity,
                                PayParams params,
                                OutcomeCallback callback);

}
