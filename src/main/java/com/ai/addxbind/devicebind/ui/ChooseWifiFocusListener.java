/*
 * Passes focus changes on ChooseWifiActivity views to one of two static handlers, picked by the
 * stored action code, along with the new focus state.
 */
package com.ai.addxbind.devicebind.ui;

import android.view.View;

public final class ChooseWifiFocusListener implements View.OnFocusChangeListener {
    public final int action;
    public final ChooseWifiActivity target;

    public ChooseWifiFocusListener(ChooseWifiActivity chooseWifiActivity, int action) {
        this.action = action;
        this.target = chooseWifiActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.action) {
            case 0:
                // The hasFocus flag is passed on unchanged; the view that changed focus is not.
                ChooseWifiActivity.onFocusWifiRefresh(this.target, hasFocus);
                return;
            default:
                ChooseWifiActivity.onLocationDialogResult(this.target, hasFocus);
                return;
        }
    }
}
