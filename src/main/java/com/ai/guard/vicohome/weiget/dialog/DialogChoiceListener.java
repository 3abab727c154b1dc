/*
 * One click listener shared by the PIR dialogs, where index picks the action. An index of 0 goes
 * to PirCallDialog's fast-close confirmation, and any other value goes to PirDialog's dismissal
 * handler. Each handler gets the stored dialog and the clicked DialogInterface.
 */
package com.ai.guard.vicohome.weiget.dialog;

import android.content.DialogInterface;

import com.belvovia.common.ui.BaseDialog;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final int index = this.index;
        switch (index) {
            case 0:
                // If index 0 is paired with a dialog that is not a PirCallDialog, this cast throws
                // ClassCastException.
                PirCallDialog.onFastCloseConfirmed((PirCallDialog) this.dialog, dialog);
                return;
            default:
                PirDialog.onDialogDismissed((PirDialog) this.dialog, dialog);
                return;
        }
    }

    public DialogChoiceListener(BaseDialog dialog, int index) {
        super();
        this.index = index;
        this.dialog = dialog;
    }

    public final int index;
    public final BaseDialog dialog;
}
