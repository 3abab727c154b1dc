/*
 * One listener class serves two check containers in CloudSaveFragment, chosen by the index given
 * at construction; each change forwards the checked position to the matching static handler on the
 * fragment.
 */
package com.a4x.payment.fragment;

import android.view.View;

import com.ai.guard.vicohome.weiget.view.CheckLinearLayoutContainer;

public final class CloudSaveCheckListener implements CheckLinearLayoutContainer.OnCheckedChangeListener {

    public final int index;

    public final CloudSaveFragment fragment;

    public CloudSaveCheckListener(CloudSaveFragment fragment, int i) {
        index = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChange(int i, View view) {
        // Index 0 routes to the upgrade-product handler; 1 and any other value fall through to the
        // common-product handler, so an unexpected index behaves like 1.
        switch (index) {
            case 0:
                CloudSaveFragment.onUpgradeProductSelected(fragment, i);
                return;

            case 1:
            default:
                CloudSaveFragment.onCommonProductSelected(fragment, i);
                break;
        }
    }
}
