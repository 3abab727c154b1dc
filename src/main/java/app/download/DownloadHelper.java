/*
 * Manages one shared download-progress popup across activities. The window is created or
 * re-pointed at the current activity, shown at the bottom of its decor view, and bound to the
 * queue controller for that activity through a DownloadHolder. reBeginNewDownload arms a download
 * and cancels any pending dismissal, and downloadCompleted schedules dismissTask, which hides the
 * window. setBottomHeight should run before a relayout with isNotToBottom true, because that
 * offset is read from bottomHeight.
 */
package app.download;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.a4x.a4xlibrary.ui.LibraryEventPlayActivity;
import com.a4x.a4xlibrary.weiget.window.LibraryDownloadProgressPopupWindow;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.OrientationUtils;
import com.ai.addxbase.BaseSdk;

public final class DownloadHelper {
    /**
     * Created eagerly at class load; getInstance returns this object.
     */
    private static volatile DownloadHelper instance = new DownloadHelper();
    /**
     * Pixel distance from the control bar's top to the screen bottom, set by setBottomHeight; it
     * is 0 until then.
     */
    private int bottomHeight = 0;
    public LibraryDownloadProgressPopupWindow popupWindow;
    /**
     * Replaced on every relayout that shows the window, and cleared by unbindHolder.
     */
    private volatile DownloadHolder holder;
    /**
     * Lets show display the window even when the queue reports all tasks completed;
     * reBeginNewDownload sets it and dismissTask clears it.
     */
    public volatile boolean needShowWindow;
    public volatile boolean downloadFinished;
    public Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            needShowWindow = false;
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
    };

    private DownloadHelper() {
    }

    public void downloadCompleted(boolean success) {
        downloadFinished = true;
        // On success the finished window stays visible for 3000 ms before it is dismissed; on
        // failure the dismissal is posted with no delay.
        BaseSdk.getInstance().getmApplicationHandler().postDelayed(dismissTask, success ? 3000 : 0);
        if (popupWindow != null && success) {
            // Runs dismissTask at once from the window's finish callback, without waiting for the
            // delayed post.
            popupWindow.finish(v -> {
                DownloadHelper.instance.dismissTask.run();
            });
        }
    }

    public void hide() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        }
        return false;
    }

    public LibraryDownloadProgressPopupWindow reBeginNewDownload(Activity activity) {
        if (popupWindow == null) {
            popupWindow = new LibraryDownloadProgressPopupWindow(activity);
        } else {
            popupWindow.update(activity);
        }
        downloadFinished = false;
        needShowWindow = true;
        // Cancels a dismissal still pending from an earlier downloadCompleted, which would
        // otherwise hide the window for this new download.
        BaseSdk.getInstance().getmApplicationHandler().removeCallbacks(dismissTask);
        return popupWindow;
    }

    public void relayoutDownloadWindow(Activity activity, boolean isNotToBottom) {
        if (activity instanceof LibraryEventPlayActivity) {
            // Skips layout for a play activity that is not attached yet.
            if (!((LibraryEventPlayActivity) activity).isAttached()) return;
        }
        LogUtils.d("LibraryDownloadHelper", "relayoutDownloadWindow--------isNotToBottom:" + isNotToBottom + "---mBottomHeight:" + bottomHeight);
        if (popupWindow != null && !activity.isDestroyed()) {
            // The window is dismissed first and then shown again at the new offset.
            if (isNotToBottom) {
                popupWindow.dismiss();
                popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, bottomHeight);
            } else {
                popupWindow.dismiss();
                popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
            // A fresh holder wraps the window and is bound to the queue controller for this
            // activity.
            holder = new DownloadHolder(popupWindow);
            LibraryDownloadQueueController.getInstance().bindHolder(activity, holder);
        } else {
            LogUtils.d("LibraryDownloadHelper", "relayoutDownloadWindow------mWindow is null");
        }
    }

    /**
     * 设置下载进度条窗口的底部高度
     *
     * @param mActivity        activity
     * @param layoutController Dialog Activity底部控制条
     */
    public void setBottomHeight(Activity mActivity, View layoutController) {
        int[] location = new int[2];
        layoutController.getLocationOnScreen(location);
        int sh = OrientationUtils.getScreenHeight(mActivity);
        // Example: a screen height of 2000 and a control bar top at y 1800 give 200, which places
        // the window just above the bar.
        bottomHeight = sh - location[1];
        LogUtils.d("LibraryDownloadHelper", "mBottomHeight:" + bottomHeight + "---sh:" + sh);
    }

    public LibraryDownloadProgressPopupWindow show(Activity mActivity, boolean isNotToBottom) {
        LogUtils.d("LibraryDownloadHelper", "show---------LibraryDownloadProgressPopupWindow---isNotToBottom:" + isNotToBottom);
        if (popupWindow == null) {
            popupWindow = new LibraryDownloadProgressPopupWindow(mActivity);
        } else {
            popupWindow.update(mActivity);
        }
        boolean checkDownload = LibraryDownloadQueueController.getInstance().isAllTaskCompleted();
        LogUtils.d("LibraryDownloadHelper", "show---------LibraryDownloadProgressPopupWindow----checkDownload:" + checkDownload + "----mIsNeedShowDownloadWindows:" + needShowWindow);
        // The window is shown only while tasks remain in the queue or a download was armed by
        // reBeginNewDownload.
        if (!LibraryDownloadQueueController.getInstance().isAllTaskCompleted() || needShowWindow) {
            LogUtils.d("LibraryDownloadHelper", "show---------LibraryDownloadProgressPopupWindow-ok");
            relayoutDownloadWindow(mActivity, isNotToBottom);
        }
        return popupWindow;
    }

    public void unbindHolder(Activity activity) {
        LibraryDownloadQueueController.getInstance().unbindHolder(activity);
        holder = null;
    }

    public static DownloadHelper getInstance() {
        return instance;
    }
}
