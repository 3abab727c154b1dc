/*
 * Reacts to the setup preview starting to play by revealing the switch area and updating the
 * shared analytics fields and the flip tip.
 */
package com.ai.addxsettings.ui;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.ai.addxsettings.R;
import com.ai.addxvideo.addxvideoplay.NoOpVideoPlayCallback;

final class SetupPlayCallback extends NoOpVideoPlayCallback {
    final SetupActivity activity;

    SetupPlayCallback(SetupActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public void onStartPlay() {
        // Only acts while the screen is resumed; a start reported in any other state changes
        // nothing.
        if (activity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            activity.findViewById(R.id.switch_layout).setVisibility(View.VISIBLE);
            activity.videoStarted = true;
            activity.reverseStatus = "";
            activity.updateSwitchTip();
        }
    }
}
