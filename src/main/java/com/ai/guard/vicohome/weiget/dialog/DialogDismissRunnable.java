package com.ai.guard.vicohome.weiget.dialog;

import com.belvovia.common.ui.BaseDialog;

public final class DialogDismissRunnable implements Runnable {
    @Override
    public final void run() {
        BaseDialog dialog2 = this.dialog;
        // Index 0 closes a PirCallDialog, 1 a PirCounterDialog, and any other index a PirDialog.
        // The dialog given must have that type.
        switch (index) {
            case 0:
                PirCallDialog dialog3 = (PirCallDialog) dialog2;
                dialog3.dismiss();
                return;
            case 1:
                PirCounterDialog dialog4 = (PirCounterDialog) dialog2;
                dialog4.dismiss();
                return;
            default:
                PirDialog dialog = (PirDialog) dialog2;
                int i = PirDialog.NO_OFFSET;
                dialog.dismiss();
        }
    }

    public DialogDismissRunnable(BaseDialog dialog, int index) {
        super();
        this.index = index;
        this.dialog = dialog;
    }

    public final int index;
    public final BaseDialog dialog;
}
