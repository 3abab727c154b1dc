/*
 * Adapts one object to two result callbacks, passing a permission result list or a picked image
 * Uri, together with the stored activity, to static handlers on ScanQrCodeBaseActivity.
 */
package com.ai.addxscancode.view;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.belvovia.common.ActivityLauncher;

import java.util.List;

public final class ScanResultCallback implements ActivityResultCallback, ActivityLauncher.ResultCallback {
    public final ScanQrCodeBaseActivity activity;

    public ScanResultCallback(ScanQrCodeBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(List list) {
        ScanQrCodeBaseActivity.onPermissionResult(this.activity, list);
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The result is cast to Uri; a null result passes through as null.
        ScanQrCodeBaseActivity.onImageSelected(this.activity, (Uri) obj);
    }
}
