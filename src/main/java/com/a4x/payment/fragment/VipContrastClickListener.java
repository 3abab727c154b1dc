/*
 * Click listener for VipContrastFragment that selects a static action by the index given at
 * construction.
 */
package com.a4x.payment.fragment;

import android.view.View;

public final class VipContrastClickListener implements View.OnClickListener {

    public final int index;

    public final VipContrastFragment fragment;

    public VipContrastClickListener(VipContrastFragment fragment, int i) {
        index = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 continues and 1 tries premium; any other value, including negatives, refreshes
        // the server data.
        switch (index) {
            case 0:
                VipContrastFragment.onContinueClick(fragment);
                return;

            case 1:
                VipContrastFragment.onTryPremiumClick(fragment);
                return;

            default:
                VipContrastFragment.refreshServerData(fragment);
                return;
        }
    }
}
