/*
 * Serves two result channels for one ScanQrCodeOtherActivity: a permission result list from
 * ActivityLauncher, and an Activity Result API callback whose output is handed over as a picked
 * image.
 */
package com.ai.addxbind.devicebind.ui;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.belvovia.common.ActivityLauncher.ResultCallback;

import java.util.List;

public final class ScanQrCodeResultCallback implements ResultCallback, ActivityResultCallback {
    public final ScanQrCodeOtherActivity activity;

    public ScanQrCodeResultCallback(ScanQrCodeOtherActivity scanQrCodeOtherActivity) {
        this.activity = scanQrCodeOtherActivity;
    }

    @Override // com.belvovia.common.ActivityLauncher.ResultCallback
    public final void onCallback(List list) {
        ScanQrCodeOtherActivity.onPermissionResult(this.activity, list);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        ScanQrCodeOtherActivity.onImagePicked(this.activity, (Uri) obj);
    }
}
