/*
 * Confirm listener that calls LocationActivity.saveLocation with true on the held activity and
 * then dismisses the dialog; the activity defines what the flag means.
 */
package com.ai.addxbase.mvvm;

import android.content.DialogInterface;

final class LocationDialogConfirmListener implements DialogInterface.OnClickListener {

    final LocationActivity activity;

    LocationDialogConfirmListener(LocationActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        LocationActivity.saveLocation(activity, true);
        dialog.dismiss();
    }

}
