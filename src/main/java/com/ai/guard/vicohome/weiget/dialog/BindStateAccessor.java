/*
 * Warning-dialog button handler: it dismisses the dialog and clears WarningDialogManager.instance,
 * so the next getInstance call builds a new manager.
 */
package com.ai.guard.vicohome.weiget.dialog;

import android.content.DialogInterface;

final class BindStateAccessor implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
        WarningDialogManager.instance = null;
    }
}
