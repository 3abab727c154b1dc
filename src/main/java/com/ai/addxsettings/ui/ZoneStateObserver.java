/*
 * Shared LiveData observer for ZoneActivity. The id given at construction picks which result
 * handler receives the value and what type it is cast to.
 */
package com.ai.addxsettings.ui;

import android.util.Pair;

import androidx.lifecycle.Observer;

import kotlin.Triple;

public final class ZoneStateObserver implements Observer {
    public final int          id;
    public final ZoneActivity activity;

    public ZoneStateObserver(ZoneActivity activity, int id) {
        this.id        = id;
        this.activity  = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int             id         = this.id;
        ZoneActivity activity   = this.activity;

        // Ids 0 to 2 take an android Pair, id 3 takes a kotlin Triple, and any other id takes a
        // kotlin Pair; a value of the wrong type throws ClassCastException.
        switch (id) {
            case 0:
                activity.handleSaveResult((Pair) obj);
                return;
            case 1:
                activity.handleDeleteResult((Pair) obj);
                return;
            case 2:
                activity.handleUpdateResult((Pair) obj);
                return;
            case 3:
                activity.handleZoneList((Triple) obj);
                return;
            default:
                activity.handleDeviceLoaded((kotlin.Pair) obj);
                return;
        }
    }
}
