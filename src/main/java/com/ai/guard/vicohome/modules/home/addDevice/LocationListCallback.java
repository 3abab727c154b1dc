/*
 * Receives the user's location list, copies it into LocationManagerActivity's shared locations
 * list, then pushes that list into the activity's adapter so the screen redraws. Errors leave the
 * current list unchanged.
 */
package com.ai.guard.vicohome.modules.home.addDevice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.addx.model.LocationBean;
import com.ai.addxbase.ResultListener;

import java.util.List;

final class LocationListCallback implements ResultListener<List<LocationBean>> {
    final LocationManagerActivity activity;

    @Override
    public void onSuccess(int code, @NonNull String message, @Nullable List<LocationBean> data) {
        // Clearing first means a null result shows an empty list rather than stale rows.
        activity.locations.clear();
        if (data != null) {
            activity.locations.addAll(data);
        }
        if (activity.adapter != null) {
            activity.adapter.replaceData(activity.locations);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(int code, @Nullable String errorMessage) {

    }

    LocationListCallback(LocationManagerActivity activity) {
        this.activity = activity;
    }
}
