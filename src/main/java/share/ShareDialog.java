package share;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.addx.model.response.ShareList;
import com.ai.addxbase.ResultListener;
import com.ai.devicesharecore.DeviceShareCore;
import com.ai.deviceshareui.ui.HandlerShareRequestDialog;
import com.belvovia.common.utils.LogUtils;

import java.util.List;

import dialog.ShareSuccessDialog;

/**
 * Device sharing as the signed-in user sees it: the share requests waiting for an answer, and the
 * notice that a device has been shared with the user.
 */
public final class ShareDialog {
    private static final String TAG = "ShareDialog";

    private ShareDialog() {
    }

    /**
     * Asks the server for the share requests waiting for this user and queues them in the request
     * dialog on the given activity. Nothing opens when none are waiting, when the query fails or
     * when the activity is gone by the time the answer arrives.
     */
    public static void dealShareRequestWithUI(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DeviceShareCore.getInstance().queryPreShareDeviceInfo(new ResultListener<List<ShareList.ShareItem>>() {
            @Override
            public void onSuccess(int code, @NonNull String msg, @Nullable List<ShareList.ShareItem> data) {
                if (data == null || data.isEmpty() || activity.isFinishing()) {
                    return;
                }
                HandlerShareRequestDialog dialog = HandlerShareRequestDialog.getInstance(activity);
                dialog.addNewData(data);
                dialog.show();
            }

            @Override
            public void onError(int code, @Nullable String msg) {
                LogUtils.e(TAG, "share requests: " + code + " " + msg);
            }
        });
    }

    /**
     * Tells the user that the admin (name and email) shared the named device with them; the
     * callback handles the dialog's button.
     */
    public static void showDialogWhenReceivePush(Activity activity, String adminName, String adminEmail, String deviceName,
                                                 ShareSuccessDialog.ClickCallback callback) {
        ShareSuccessDialog.show(activity, adminName, adminEmail, deviceName, callback);
    }
}
