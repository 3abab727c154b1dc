/*
 * Reacts to a ChooseWifiActivity dialog being dismissed by calling one of two static activity
 * handlers, picked by the stored action code.
 */
package com.ai.addxbind.devicebind.ui;

import android.content.DialogInterface;

public final class ChooseWifiDismissListener implements DialogInterface.OnDismissListener {
    public final int action;
    public final ChooseWifiActivity target;

    public ChooseWifiDismissListener(ChooseWifiActivity chooseWifiActivity, int action) {
        this.action = action;
        this.target = chooseWifiActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.action) {
            case 0:
                ChooseWifiActivity.removeBindListenerOnDestroy(this.target);
                return;
            // Every code other than 0 calls onRefreshWifiBind.
            default:
                ChooseWifiActivity.onRefreshWifiBind(this.target);
                return;
        }
    }
}
