/*
 * Touch listener for a PirDialog, where index picks the handler. An index of 0 uses the
 * detail-view handler, and any other value uses the no-disturb handler. The handler's boolean
 * result is returned, so it decides whether the touch is consumed.
 */
package com.ai.guard.vicohome.weiget.dialog;

import android.view.MotionEvent;
import android.view.View;

public final class PirTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (index) {
            case 0:
                return PirDialog.handleDetailTouch(this.dialog, event);
            default:
                return PirDialog.handleNoDisturbTouch(this.dialog, event);
        }
    }

    public PirTouchListener(PirDialog dialog, int index) {
        super();
        this.index = index;
        this.dialog = dialog;
    }

    public final int index;
    public final PirDialog dialog;
}
