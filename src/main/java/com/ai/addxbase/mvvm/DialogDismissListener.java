/*
 * Dialog button listener that only dismisses the dialog it was clicked in.
 */
package com.ai.addxbase.mvvm;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
