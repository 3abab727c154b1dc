/*
 * A click listener with no activity reference whose classId picks a branch; id 0 reports a
 * bind-tracking event, and ids 1, 2 and any other each read one static member of a setup activity
 * into a local.
 */
package com.ai.addxbind.devicebind.ui;

import android.view.View;

import com.ai.addxbind.devicebind.BindTrack;

public final class SetupClickHandler implements View.OnClickListener {
    public final int classId;

    public SetupClickHandler(int i) {
        this.classId = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                // Builds a tracking event named addCamera_setwifi_oldWifi_delete with result set
                // to the string "false" and reports it.
                new BindTrack.EventBuilder("addCamera_setwifi_oldWifi_delete").with("result", "false").report();
                return;
            case 1:
                BindCameraNextActivity.Companion nextCompanion = BindCameraNextActivity.Companion;
                return;
            case 2:
                BindSuccessActivity.Companion successCompanion = BindSuccessActivity.Companion;
                return;
            default:
                int defaultValue = SetDeviceNameActivity.DEFAULT_ID;
                return;
        }
    }
}
