/*
 * Tab click listener that passes the clicked tab index and the enabled flag, fixed at
 * construction, to CloudSaveFragment.onTabSelected.
 */
package com.a4x.payment.fragment;

public final class CloudSaveTabListener implements com.a4x.payment.fragment.CloudSaveFragment.ItemClickListener {

    @Override
    public void onClick(int i) {

        CloudSaveFragment.onTabSelected(fragment, i, enabled);
    }

    final CloudSaveFragment fragment;

    final boolean enabled;

    CloudSaveTabListener(CloudSaveFragment fragment, boolean flag) {
        this.fragment = fragment;
        enabled = flag;
    }
}
