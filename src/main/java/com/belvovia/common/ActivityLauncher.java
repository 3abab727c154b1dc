package com.belvovia.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.belvovia.common.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Starts an activity or asks for permissions from any place that has the activity, and hands the
 * result to a callback instead of onActivityResult / onRequestPermissionsResult. Works through
 * the activity's ActivityResultRegistry (so the activity must be a ComponentActivity); each launch
 * registers its own one-shot entry.
 */
public class ActivityLauncher {

    /** Result of a started activity. */
    public static class Result2 {
        private final int resultCode;
        private final Intent intent;

        public Result2(int resultCode, Intent intent) {
            this.resultCode = resultCode;
            this.intent = intent;
        }

        public int getResultCode() {
            return resultCode;
        }

        public Intent getIntent() {
            return intent;
        }
    }

    /** Told the result of startActivityForResult. */
    public interface DialogCallback {
        void onCallback(Result2 result);
    }

    /** One permission's state after a request. */
    public static class PermissionResult {
        public String permissionName;
        public boolean granted;
        /** Whether the system would show a rationale, i.e. the user denied without "don't ask again". */
        public boolean showRationale;
    }

    /** Told one PermissionResult per requested permission, in request order. */
    public interface ResultCallback {
        void onCallback(@NonNull List<PermissionResult> list);
    }

    private static final AtomicInteger KEYS = new AtomicInteger();

    private final Activity activity;

    protected ActivityLauncher(Activity activity) {
        this.activity = activity;
    }

    /** A launcher for the activity behind context. */
    public static ActivityLauncher newInstance(Context context) {
        Activity activity = ActivityUtils.scanForActivity(context);
        if (activity == null) {
            throw new IllegalArgumentException("ActivityLauncher needs an Activity, got " + context);
        }
        return new ActivityLauncher(activity);
    }

    public Activity getActivity() {
        return activity;
    }

    private ComponentActivity componentActivity() {
        if (!(activity instanceof ComponentActivity)) {
            throw new IllegalStateException("ActivityLauncher needs a ComponentActivity, got " + activity);
        }
        return (ComponentActivity) activity;
    }

    private static String nextKey() {
        return "com.belvovia.common.ActivityLauncher#" + KEYS.incrementAndGet();
    }

    /** Starts intent; callback (may be null) gets its result code and data. */
    @SuppressWarnings("unchecked")
    public void startActivityForResult(Intent intent, final DialogCallback callback) {
        final ActivityResultLauncher<Intent>[] holder = new ActivityResultLauncher[1];
        holder[0] = componentActivity().getActivityResultRegistry().register(nextKey(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    holder[0].unregister();
                    if (callback != null) {
                        callback.onCallback(new Result2(result.getResultCode(), result.getData()));
                    }
                });
        holder[0].launch(intent);
    }

    /**
     * Asks for the permissions that are not granted yet; callback gets the state of every
     * requested permission (at once when all are already granted).
     */
    @SuppressWarnings("unchecked")
    public void requestPermissionsForResult(final String[] permissions, final ResultCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onCallback(buildResults(permissions, null));
            }
            return;
        }
        final ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
        holder[0] = componentActivity().getActivityResultRegistry().register(nextKey(),
                new ActivityResultContracts.RequestMultiplePermissions(), granted -> {
                    holder[0].unregister();
                    if (callback != null) {
                        callback.onCallback(buildResults(permissions, granted));
                    }
                });
        holder[0].launch(missing.toArray(new String[0]));
    }

    private List<PermissionResult> buildResults(String[] permissions, Map<String, Boolean> answers) {
        List<PermissionResult> list = new ArrayList<>();
        for (String p : permissions) {
            PermissionResult r = new PermissionResult();
            r.permissionName = p;
            Boolean answer = answers == null ? null : answers.get(p);
            r.granted = answer != null ? answer
                    : ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
            r.showRationale = !r.granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
            list.add(r);
        }
        return list;
    }
}
