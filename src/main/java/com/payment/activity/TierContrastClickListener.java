/*
 * One listener class serves several views, and the index fixed at construction picks which static
 * handler on the activity runs. Index 0 handles back and index 1 goes to payment.
 */
package com.payment.activity;

import android.view.View;

public final class TierContrastClickListener implements View.OnClickListener {
    public final int index;
    public final TierContrastActivity activity;

    public TierContrastClickListener(TierContrastActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                TierContrastActivity.handleBackClick(this.activity);
                return;
            case 1:
                TierContrastActivity.handleToPayClick(this.activity);
                return;
            // Index 2 and any value other than 0 or 1 run the free-VIP handler.
            default:
                TierContrastActivity.handleFreeVipClick(this.activity);
        }
    }
}
