/*
 * Forwards each observed value to one of four CarMarkActivity callbacks, chosen by the type number
 * fixed at construction.
 */
package com.ai.addxsettings.ui.aiassistant;

import android.util.Pair;

import androidx.lifecycle.Observer;

public final class CarMarkActivityObserver implements Observer {
    public final int type;
    public final CarMarkActivity activity;

    public CarMarkActivityObserver(CarMarkActivity carMarkActivity, int i) {
        this.type = i;
        this.activity = carMarkActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // 0 means device list, 1 event objects, 2 car labels, and any other number update state; a
        // value that is not a Pair throws on the cast.
        switch (this.type) {
            case 0:
                this.activity.onDeviceListLoaded((Pair) obj);
                return;
            case 1:
                this.activity.onEventObjectsLoaded((Pair) obj);
                return;
            case 2:
                this.activity.onCarLabelsLoaded((Pair) obj);
                return;
            default:
                this.activity.onUpdateStateChanged((Pair) obj);
                return;
        }
    }
}
