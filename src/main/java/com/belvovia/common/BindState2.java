package com.belvovia.common;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * The permission and activity-result helper under the name the permission steps use: the same
 * work as ActivityLauncher, with its results as AppTrack.
 */
public final class BindState2 {

    /** One permission's state after a request. */
    public static class AppTrack extends ActivityLauncher.PermissionResult {
    }

    /** Told one AppTrack per requested permission. */
    public interface ResultCallback {
        void onCallback(@NonNull List<AppTrack> infoList);
    }

    /** Told the result of startActivityForResult. */
    public interface DialogCallback extends ActivityLauncher.DialogCallback {
    }

    private final ActivityLauncher launcher;

    private BindState2(ActivityLauncher launcher) {
        this.launcher = launcher;
    }

    public static BindState2 newInstance(Context context) {
        return new BindState2(ActivityLauncher.newInstance(context));
    }

    public void requestPermissionsForResult(String[] permissions, final ResultCallback callback) {
        launcher.requestPermissionsForResult(permissions, list -> {
            List<AppTrack> tracks = new ArrayList<>();
            for (ActivityLauncher.PermissionResult r : list) {
                AppTrack t = new AppTrack();
                t.permissionName = r.permissionName;
                t.granted = r.granted;
                t.showRationale = r.showRationale;
                tracks.add(t);
            }
            if (callback != null) {
                callback.onCallback(tracks);
            }
        });
    }

    public void startActivityForResult(Intent intent, ActivityLauncher.DialogCallback callback) {
        launcher.startActivityForResult(intent, callback);
    }
}
