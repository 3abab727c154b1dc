package com.ai.addxsettings.ui;

import android.util.Pair;

import androidx.lifecycle.Observer;

import kotlin.Triple;

/**
 * One observer class for several zone streams; id selects both the handler and the expected value
 * type.
 */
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

        // Casts must match the stream: ids 0 to 2 expect an android Pair, 3 a Triple, others a
        // kotlin Pair.
        switch (id) {
            case 0:
                ZoneActivity.handleSaveResult(activity, (Pair) obj);
                return;
            case 1:
                ZoneActivity.handleDeleteResult(activity, (Pair) obj);
                return;
            case 2:
                ZoneActivity.handleUpdateResult(activity, (Pair) obj);
                return;
            case 3:
                ZoneActivity.handleZoneList(activity, (Triple) obj);
                return;
            default:
                ZoneActivity.handleDeviceLoaded(activity, (kotlin.Pair) obj);
                return;
        }
    }
}
