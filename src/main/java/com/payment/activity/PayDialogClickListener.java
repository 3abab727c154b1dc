/*
 * One listener class serves several views, and the index fixed at construction picks the action.
 * Index 0 toggles select-all; every other index confirms the purchase. Both actions are static
 * methods on the activity.
 */
package com.payment.activity;

import android.view.View;

public final class PayDialogClickListener implements View.OnClickListener {
    public final int index;
    public final PayDialogActivity activity;

    public PayDialogClickListener(PayDialogActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                PayDialogActivity.toggleSelectAll(this.activity);
                return;
            // Any index other than 0, including negative or unexpected values, falls through to
            // confirming the purchase.
            default:
                PayDialogActivity.confirmPurchase(this.activity);
        }
    }
}
