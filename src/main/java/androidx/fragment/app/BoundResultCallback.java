package androidx.fragment.app;

import androidx.annotation.NonNull;

import com.ai.addxbase.addxmonitor.FileLogUpload;
import com.ai.guard.vicohome.modules.mine.about.AboutActivity;
import com.belvovia.common.BindState2;
import com.belvovia.common.steps.PageStep;

import java.util.List;

import app.permission.PermissionPageStep;
import util.PermissionUtil;

/**
 * Result callback bound to its owner; the int fixed at construction picks what the result does:
 * 6: a permission step's request came back: the step ends as Success when every permission is
 * granted, else as Failed;
 * 13: the about page's upload of all logs finished: its loading dialog closes.
 */
public final class BoundResultCallback implements BindState2.ResultCallback, FileLogUpload.UploadCallback {
    public final Object target;
    public final int kind;

    public BoundResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCallback(@NonNull List<BindState2.AppTrack> infoList) {
        final boolean allGranted = PermissionUtil.isPermissionsAllGranted(infoList);
        ((PermissionPageStep) target).finish(allGranted ? PageStep.PageStepResult.Success : PageStep.PageStepResult.Failed);
    }

    @Override
    public void invoke(String fileNames, int ret) {
        final AboutActivity activity = (AboutActivity) target;
        // The upload reports from its own thread; the dialog is closed on the main thread.
        activity.runOnUiThread(activity::dismissLoadingDialog);
    }
}
