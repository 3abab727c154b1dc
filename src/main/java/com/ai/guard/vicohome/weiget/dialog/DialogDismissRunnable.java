/*
 * Dismisses the stored PIR dialog when run, casting it by index. An index of 0 means
 * PirCallDialog, 1 means PirCounterDialog and any other value means PirDialog. The index must
 * match the dialog's real type, or the cast fails.
 */
package com.ai.guard.vicohome.weiget.dialog;

import com.belvovia.common.ui.BaseDialog;

public final class DialogDismissRunnable implements Runnable {
    @Override
    public final void run() {
        switch (index) {
            case 0:
                ((PirCallDialog) this.dialog).dismiss();
                return;
            case 1:
                ((PirCounterDialog) this.dialog).dismiss();
                return;
            default:
                ((PirDialog) this.dialog).dismiss();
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
