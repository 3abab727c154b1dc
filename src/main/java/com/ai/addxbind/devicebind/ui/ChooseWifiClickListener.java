/*
 * Lets one click-listener class serve nine different ChooseWifiActivity controls. Each instance
 * stores the activity and an action code, and onClick switches on the code to call the matching
 * static handler with the stored activity; the clicked view itself is not used.
 */
package com.ai.addxbind.devicebind.ui;

import android.view.View;

public final class ChooseWifiClickListener implements View.OnClickListener {
    public final int action;
    public final ChooseWifiActivity target;

    public ChooseWifiClickListener(ChooseWifiActivity chooseWifiActivity, int action) {
        this.action = action;
        this.target = chooseWifiActivity;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 7 map one to one to handlers, so the code given at construction must match
        // the view it is attached to.
        switch (this.action) {
            case 0:
                ChooseWifiActivity.onShowConfirmWifi(this.target);
                return;
            case 1:
                ChooseWifiActivity.onWifiErrorClicked(this.target);
                return;
            case 2:
                ChooseWifiActivity.onWifiStateChecked(this.target);
                return;
            case 3:
                ChooseWifiActivity.onRefreshWifiList(this.target);
                return;
            case 4:
                ChooseWifiActivity.onExplainClicked(this.target);
                return;
            case 5:
                ChooseWifiActivity.onWifiStateRefresh(this.target);
                return;
            case 6:
                ChooseWifiActivity.onLocationPermissionDenied(this.target);
                return;
            case 7:
                ChooseWifiActivity.resetWifiInput(this.target);
                return;
            // Code 8, and any other value, opens the location settings and then runs the check.
            default:
                ChooseWifiActivity.openLocationSettingThenCheck(this.target);
                return;
        }
    }
}
