/*
 * Click listener for PaymentFreeFragment that selects one of four static actions by the index
 * given at construction: 0 privacy, 1 thanks, 2 China pay subscribe, and any other value retries
 * product loading.
 */
package com.a4x.payment.fragment;

import android.view.View;

public final class PaymentFreeClickListener implements View.OnClickListener {

    public final int index;

    public final PaymentFreeFragment fragment;

    public PaymentFreeClickListener(PaymentFreeFragment fragment, int i) {
        index = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The default branch catches every index above 2 as well as negative ones, so any such
        // value triggers retryLoadProducts.
        switch (index) {
            case 0:
                PaymentFreeFragment.onPrivacyClick(fragment);
                return;

            case 1:
                PaymentFreeFragment.onThanksClick(fragment);
                return;

            case 2:
                PaymentFreeFragment.onChinaPaySubscribeClick(fragment);
                return;

            default:
                PaymentFreeFragment.retryLoadProducts(fragment);
                return;
        }
    }
}
