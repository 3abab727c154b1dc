// Stand-in for the optional Ali / WeChat pay library of com.a4x.paymentcore (not in this project): there is no wallet app to pay with, so every payment it starts ends failed at once.
package com.a4x.paymentcore.pay;

import androidx.appcompat.app.AppCompatActivity;

import com.fennolor.paymentcore.CancellablePayment;
import com.fennolor.paymentcore.OutcomeCallback;
import com.fennolor.paymentcore.PayCode;
import com.fennolor.paymentcore.PayParams;
import com.fennolor.paymentcore.PayResult;
import com.fennolor.paymentcore.PaymentStarter;

public class PayExcutorImpl implements PaymentStarter {
    @Override
    public CancellablePayment startPay(AppCompatActivity activity, PayParams params, OutcomeCallback callback) {
        callback.onResult(new PayResult(PayCode.Failed, params.getPayType(), -1, "No wallet app to pay with here.", null));
        return new CancellablePayment() {
            @Override
            public void cancel() {
            }
        };
    }
}
