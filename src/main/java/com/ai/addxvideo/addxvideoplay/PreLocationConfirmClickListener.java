/*
 * Captures the inputs of the add-location dialog when it is built. On a click, it passes them all
 * to the adapter's static confirmAddLocation, so the dialog's logic stays in the adapter.
 */
package com.ai.addxvideo.addxvideoplay;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ai.addx.model.DeviceBean;
import com.google.android.material.textfield.TextInputEditText;

public final class PreLocationConfirmClickListener implements View.OnClickListener {
    public final PreLocationAdapter adapter;
    public final TextInputEditText nameInput;
    public final TextView statusText;
    public final AddxPlayerBase holder;
    /**
     * The bitmap is fixed at construction, so each click confirms the same snapshot even if the
     * live view has changed since then.
     */
    public final Bitmap snapshot;
    public final DeviceBean deviceBean;
    public final AlertDialog dialog;

    public PreLocationConfirmClickListener(PreLocationAdapter adapter,
                                           TextInputEditText nameInput,
                                           TextView statusText,
                                           AddxPlayerBase holder,
                                           Bitmap snapshot,
                                           DeviceBean deviceBean,
                                           AlertDialog dialog) {
        this.adapter = adapter;
        this.nameInput = nameInput;
        this.statusText = statusText;
        this.holder = holder;
        this.snapshot = snapshot;
        this.deviceBean = deviceBean;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The holder is cast to AddxVideoControl, so it must be an instance of that type. A click
        // may run this more than once while the dialog stays open.
        PreLocationAdapter.confirmAddLocation(adapter, nameInput, statusText, (AddxVideoControl) holder, snapshot, deviceBean, dialog);
    }
}
