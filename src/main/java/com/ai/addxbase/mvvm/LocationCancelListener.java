/*
 * Dialog button listener that finishes the whole LocationActivity and then dismisses the dialog,
 * leaving the screen from the prompt.
 */
package com.ai.addxbase.mvvm;

import android.content.DialogInterface;

final class LocationCancelListener implements DialogInterface.OnClickListener {

    final LocationActivity activity;

    LocationCancelListener(LocationActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
        dialog.dismiss();
    }
}
