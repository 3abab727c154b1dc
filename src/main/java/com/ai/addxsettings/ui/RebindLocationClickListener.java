/*
 * Opens LocationActivity from RebindLocationActivity with the current device bean and fixed flag
 * values, and expects a result back.
 */
package com.ai.addxsettings.ui;

import android.content.Intent;
import android.view.View;

import com.ai.addxbase.mvvm.LocationActivity;

final class RebindLocationClickListener implements View.OnClickListener {

    final RebindLocationActivity activity;

    RebindLocationClickListener(RebindLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LocationActivity.class);
        intent.putExtra("LOCATION_ACTIVITY_FLAG", 1);
        intent.putExtra("LOCATION_BEAN", activity.deviceBean);
        intent.putExtra("IS_LAST_POSITION", false);
        // Because it is started for a result, the outcome comes back to the activity's
        // onActivityResult under request code 1000.
        activity.startActivityForResult(intent, 1000);
    }
}
