/*
 * A click listener whose two fields hold different types per branch: for id 0 the callback is a
 * View and the target an AddDeviceQRCodeActivity; for any other id the callback is a
 * ChooseWifiActivity and the target a CommonBaseDialog.
 */
package com.ai.addxbind.devicebind.ui;

import android.view.KeyEvent;
import android.view.View;

import com.ai.addxbind.devicebind.view.CommonBaseDialog;

public final class DialogClickHandler implements View.OnClickListener {
    public final int classId;
    public final KeyEvent.Callback callback;
    public final Object target;

    /**
     * Callers must pair the id with matching argument types, since onClick casts both fields
     * without checking and a mismatch throws ClassCastException.
     */
    public DialogClickHandler(KeyEvent.Callback callback, Object obj, int i) {
        this.classId = i;
        this.callback = callback;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.classId;
        Object obj = this.target;
        KeyEvent.Callback callback = this.callback;
        switch (i) {
            case 0:
                // Only this branch passes on the clicked view.
                AddDeviceQRCodeActivity.onDialogButtonClick((View) callback, (AddDeviceQRCodeActivity) obj, view);
                return;
            default:
                ChooseWifiActivity.onDialogConfirm((ChooseWifiActivity) callback, (CommonBaseDialog) obj);
                return;
        }
    }
}
