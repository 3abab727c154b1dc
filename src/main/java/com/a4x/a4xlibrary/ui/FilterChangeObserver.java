/*
 * Serves as one observer class for two FilterActivity data streams. Kind 0 passes the value to
 * buildFilterItems as a TagBean, and any other kind passes it to onZoneDataLoaded as a Pair.
 */
package com.a4x.a4xlibrary.ui;

import android.util.Pair;

import androidx.lifecycle.Observer;

import com.ai.addx.model.response.TagBean;

public final class FilterChangeObserver implements Observer {
    public final int kind;
    public final FilterActivity activity;

    public FilterChangeObserver(FilterActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        FilterActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.buildFilterItems((TagBean) obj);
                return;
            // The value must match the kind's expected type, or the cast throws.
            default:
                activity.onZoneDataLoaded((Pair) obj);
                return;
        }
    }
}
