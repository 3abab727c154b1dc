/*
 * Routes a click to one of two FloodLightView static actions, chosen by the action code given at
 * construction: 0 toggles the flood light switch, and any other value opens the jump-to-settings
 * path.
 */
package com.ai.addxvideo.addxvideoplay.view;

import android.view.View;

public final class FloodLightClickListener implements View.OnClickListener {
    public final int clickAction;
    public final FloodLightView floodLightView;

    public FloodLightClickListener(FloodLightView floodLightView, int i) {
        this.clickAction = i;
        this.floodLightView = floodLightView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickAction) {
            case 0:
                FloodLightView.toggleFloodLightSwitch(this.floodLightView);
                return;
            // Every non-zero code lands here, so 1 and 7 both open settings.
            default:
                FloodLightView.notifyJumpSetting(this.floodLightView);
                return;
        }
    }
}
