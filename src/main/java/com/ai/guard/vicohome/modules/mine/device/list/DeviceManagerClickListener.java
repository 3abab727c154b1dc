/*
 * Sends a view click to one of two static fragment actions, chosen by an integer code: 0 opens the
 * add flow, and any other value (1 for the retry button) runs postRefreshComplete.
 */
package com.ai.guard.vicohome.modules.mine.device.list;

import android.view.View;

public final class DeviceManagerClickListener implements View.OnClickListener {

    public final DeviceManagerFragment fragment;
    public final int action;

    public DeviceManagerClickListener(DeviceManagerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                DeviceManagerFragment.onAddClick(fragment);
                break;
            // Every code other than 0 lands here, so any new action code needs its own case.
            default:
                DeviceManagerFragment.postRefreshComplete(fragment);
        }
    }
}
