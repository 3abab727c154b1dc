package com.ai.guard.vicohome.weiget.view;

import com.belvovia.common.utils.LogUtils;
import com.bugsnag.android.AnrPlugin;
import com.bugsnag.android.LaunchCrashTracker;
import com.bugsnag.android.internal.dag.DependencyModule;
import com.bugsnag.android.ndk.NativeBridge;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.idlefish.flutterboost.containers.FlutterBoostFragment;

import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver;

import io.flutter.plugin.platform.PlatformViewStep;
import io.github.ponnamkarthik.toast.fluttertoast.MethodCallHandlerImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Runs one of several small tasks on a payload object, selected by task id.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 15 each have a branch, and any other value runs the
     * same branch as 7.
     */
    public final int taskId;

    /**
     * Must be the type that the chosen branch casts to, or run() throws ClassCastException.
     * Neither field is checked when the object is built.
     */
    public final Object payload;

    public DispatchRunnable(Object payload, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int taskId = this.taskId;
        Object payload = this.payload;
        // default shares case 7's branch, so an unknown id calls MethodCallHandlerImpl on the
        // payload. It fails with ClassCastException unless the payload is that type.
        switch (taskId) {
            case 0:
                VerifyEditText.refreshFocus((VerifyEditText) payload);
                return;
            case 1:
                HelperEditText helperEditText = (HelperEditText) payload;
                int cursorOffset = VerifyEditText.cursorOffset;
                // Puts the cursor after the last character. For example, text "7" has length 1, so
                // the selection becomes 1.
                helperEditText.setSelection(helperEditText.getText().length());
                LogUtils.d("VerifyEditText", "afterTextChanged  length = " + helperEditText.getText().length());
                return;
            case 2:
                AnrPlugin.initNativePlugin((AnrPlugin) payload);
                return;
            case 3:
                ((LaunchCrashTracker) payload).markLaunchCompleted();
                return;
            case 4:
                DependencyModule.resolveProperties((DependencyModule) payload);
                return;
            case 5:
                ((NativeBridge) payload).refreshSymbolTable();
                return;
            case 6:
                // No served build holds this target (rtc.RtcStateListener exists nowhere); only cases 0 and 1 are posted.
                return;
            case 7:
            default:
                MethodCallHandlerImpl.showToast((MethodCallHandlerImpl) payload);
                return;
            case 8:
                // No served build holds this target (MaterialBackOrchestrator is newer than the Material here); only cases 0 and 1 are posted.
                return;
            case 9:
                try {
                    ((BufferedReader) payload).close();
                    return;
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            case 10:
                // No served build holds this target (a hidden member of the Firebase build the app shipped with); only cases 0 and 1 are posted.
                return;
            case 11:
                FlutterBoostActivity.performAttach((FlutterBoostActivity) payload);
                return;
            case 12:
                FlutterBoostFragment.performAttach((FlutterBoostFragment) payload);
                return;
            case 13:
                // No served build holds this target (resource.DisposableResource exists nowhere); only cases 0 and 1 are posted.
                return;
            case 14:
                ConnectivityBroadcastReceiver.sendConnectivity((ConnectivityBroadcastReceiver) payload);
                return;
            case 15:
                PlatformViewStep.run((PlatformViewStep) payload);
                return;
        }
    }
}
