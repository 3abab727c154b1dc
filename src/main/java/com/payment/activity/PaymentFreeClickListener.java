/*
 * One listener class serves several views, and the index fixed at construction picks which static
 * handler on the activity runs. Indexes 0, 1 and 2 map to privacy, thanks and starting payment.
 */
package com.payment.activity;

import android.view.View;

public final class PaymentFreeClickListener implements View.OnClickListener {
    public final int index;
    public final PaymentFreeActivity activity;

    public PaymentFreeClickListener(PaymentFreeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                PaymentFreeActivity.onPrivacyClick(this.activity);
                return;
            case 1:
                PaymentFreeActivity.onThanksClick(this.activity);
                return;
            case 2:
                PaymentFreeActivity.startChinaPay(this.activity);
                return;
            // Index 3 and any value outside 0 to 2 trigger the retry handler.
            default:
                PaymentFreeActivity.onRetryClick(this.activity);
        }
    }
}
