/*
 * Confirm listener that calls LocationActivity.deleteLocation on the held activity and then
 * dismisses the dialog; the deletion itself is done by the activity.
 */
package com.ai.addxbase.mvvm;

import android.content.DialogInterface;

final class LocationConfirmListener implements DialogInterface.OnClickListener {

    final LocationActivity activity;

    LocationConfirmListener(LocationActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        LocationActivity.deleteLocation(activity);
        dialog.dismiss();
    }

}
