/*
 * Turns a view click into a call on CarMarkNotifyActivity: an instance built with type 0 calls its
 * my-car handler, and one built with any other type number calls its other-car handler.
 */
package com.ai.addxsettings.ui.aiassistant;

import android.view.View;

public final class CarMarkNotifyClickListener implements View.OnClickListener {
    public final int type;
    public final CarMarkNotifyActivity activity;

    public CarMarkNotifyClickListener(CarMarkNotifyActivity carMarkNotifyActivity, int i) {
        this.type = i;
        this.activity = carMarkNotifyActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.activity.onMyCarClick();
                return;
            default:
                this.activity.onOtherCarClick();
                return;
        }
    }
}
