/*
 * Handles a location-selection request for RebindLocationActivity. Failure shows a generic error
 * toast, while success marks the entry at the chosen position as selected and broadcasts it.
 */
package com.ai.addxsettings.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.addx.model.LocationBean;
import com.ai.addxsettings.R;
import com.blankj.rxbus.RxBus;
import com.ai.addxbase.ResultListener;

final class LocationSelectCallback implements ResultListener<Boolean> {

    final RebindLocationActivity activity;
    final int                    position;

    LocationSelectCallback(RebindLocationActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onError(int errorCode, @Nullable String message) {
        Toaster.showShort(R.string.other_error_with_code);
    }

    @Override
    public void onSuccess(int code, @NonNull String message,
                          @Nullable Boolean data) {
        // Every entry is set, not just the chosen one, so only the entry at position stays
        // selected and any earlier selection is cleared.
        for (int i = 0; i < activity.locationList.size(); i++) {
            ((LocationBean) activity.locationList.get(i)).setSelect(i == position);
        }
        activity.adapter.notifyDataSetChanged();

        // The selected bean is posted under the RESET_DEVICE_LOCATION tag for other RxBus
        // subscribers.
        RxBus.getDefault().post(activity.locationList.get(position), "RESET_DEVICE_LOCATION");
    }
}
