/*
 * Click listener shared by the PIR dialog buttons, where index picks the action. An index of 0
 * does a fast close and 1 answers the call, both on a PirCallDialog. An index of 2 stops the
 * doorbell voice and dismisses the dialog. Any other value is a PirDialog no-disturb tap.
 */
package com.ai.guard.vicohome.weiget.dialog;

import android.view.View;

import com.belvovia.common.ui.BaseDialog;
import com.blankj.rxbus.RxBus;

public final class PirButtonClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                PirCallDialog.handleFastClose((PirCallDialog) dialog);
                return;
            case 1:
                PirCallDialog.answerCall((PirCallDialog) dialog);
                return;
            case 2:
                PirCallDialog call = (PirCallDialog) dialog;
                // An empty payload tagged EVENT_STOP_DOORBELL_VOICE goes to the default RxBus
                // before the dismiss, so subscribers to that tag hear of it first.
                RxBus.getDefault().post("", "EVENT_STOP_DOORBELL_VOICE");
                call.dismiss();
                return;
            default:
                PirDialog.handleFastNoDisturbTap((PirDialog) dialog);
                return;
        }
    }

    public PirButtonClickListener(BaseDialog dialog, int index) {
        super();
        this.index = index;
        this.dialog = dialog;
    }

    public final int index;
    public final BaseDialog dialog;
}
