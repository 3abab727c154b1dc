package androidx.fragment.app;

import com.ai.addx.model.response.DataBaseResponse;
import com.ai.addxbase.addxmonitor.FileLogUpload;
import com.ai.guard.vicohome.modules.mine.about.AboutActivity;
import com.belvovia.common.BindState2;

import java.util.List;

import app.permission.PermissionPageStep;
import rx.Observable;
import rx.functions.Func1;

/**
 * A callback its callers build from a target and an operation number:
 * 3 maps each tick of a polling interval to the target Observable (the query to repeat);
 * 6 ends the target PermissionPageStep with the permission results it is handed;
 * 13 hides the loading dialog of the target AboutActivity once the log upload reports back.
 */
public final class eooeies_1743164323807_0O0oO00O
        implements Func1<Long, Observable<DataBaseResponse>>, BindState2.ResultCallback, FileLogUpload.UploadCallback {
    private final Object target;
    private final int op;

    public eooeies_1743164323807_0O0oO00O(Object target, int op) {
        this.target = target;
        this.op = op;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Observable<DataBaseResponse> call(Long tick) {
        return (Observable<DataBaseResponse>) target;
    }

    @Override
    public void onCallback(List<BindState2.AppTrack> infoList) {
        PermissionPageStep.onSettingsReturned((PermissionPageStep) target, infoList);
    }

    @Override
    public void invoke(String fileNames, int ret) {
        AboutActivity activity = (AboutActivity) target;
        activity.runOnUiThread(activity::dismissLoadingDialog);
    }
}
