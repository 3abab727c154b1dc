/*
 * Sends a dialog cancel to the preset-location adapter's static cancel report, together with the
 * player holder.
 */
package com.ai.addxvideo.addxvideoplay;

import android.content.DialogInterface;

public final class PreLocationCancelListener implements DialogInterface.OnCancelListener {
    public final PreLocationAdapter adapter;
    public final AddxPlayerBase holder;

    public PreLocationCancelListener(PreLocationAdapter preLocationAdapter, AddxPlayerBase addxPlayerBase) {
        this.adapter = preLocationAdapter;
        this.holder = addxPlayerBase;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        PreLocationAdapter preLocationAdapter = this.adapter;
        // The holder must be an AddxVideoControl at runtime, otherwise this cast throws
        // ClassCastException.
        PreLocationAdapter.reportCancel(preLocationAdapter, (AddxVideoControl) this.holder);
    }
}
