/*
 * Routes a click on a CameraToolbarView control to one of three handlers, using a mode fixed at
 * construction so that one listener class can serve several buttons.
 */
package com.ai.theme;

import android.view.View;

public final class ModeClickListener implements View.OnClickListener {
    public final int mode;
    public final CameraToolbarView target;

    /**
     * Both fields are final, so a listener's target and handler choice never change after
     * construction.
     */
    public ModeClickListener(CameraToolbarView target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // 0 picks onAllCameraClick and 1 picks onChangeModeClick. Every other value, including
        // negatives, falls through to onNotDisturbClick.
        switch (this.mode) {
            case 0:
                target.onAllCameraClick(view);
                return;
            case 1:
                target.onChangeModeClick(view);
                return;
            default:
                target.onNotDisturbClick(view);
                return;
        }
    }
}
