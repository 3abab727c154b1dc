/*
 * Full-screen app update prompt that either sends the user to an app store or downloads the
 * package in place while showing progress. The static factories turn server data into display
 * text, call setDialog and show the dialog as non-cancelable. setDialog relies on the views that
 * initView binds. Tapping update starts a TsTask that writes into the internal cache, tapping the
 * progress bar can restart it, and dismissing the dialog pauses it. Package-level static helpers
 * let other classes set progress, the completed text and cancelability.
 */
package com.ai.guard.vicohome.weiget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvovia.common.ui.BaseDialog;
import com.belvovia.common.utils.SizeUnit;
import com.belvovia.common.utils.FileUtils;
import com.ai.addx.model.response.GetLastAppResponse;
import com.ai.addxbase.DirManager;
import com.ai.guard.vicohome.utils.AppRegionUtils;
import com.mb.eooeies.R;

import app.util.NodeUtils;
import app.download.ts.TsTask;
import app.download.ts.TsTaskFactory;

import java.util.List;

public class AppUpdateDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnDismissListener {

    ProgressBar progressBar;
    TextView progressText;
    private TextView descriptionText;
    private TextView versionText;
    private TextView sizeText;
    private String downloadUrl;
    private View updateButton;
    private View laterButton;
    private boolean forceUpdate;
    private boolean jumpToStore;
    private TsTask downloadTask;

    public AppUpdateDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * force becomes jumpToStore in setDialog, while the forced-update flag is decided here. For
     * example, installed code 40 with minVersion 42 gives true, and 42 or higher gives false.
     */
    public static void showAppUpdateDialog(Context context, boolean force, String downloadUrl, String version, String size, String releaseNote, int minVersion, DialogInterface.OnCancelListener listener) {
        final AppUpdateDialog dialog = new AppUpdateDialog(context);
        dialog.setDialog(force, downloadUrl, version, size, releaseNote, AppRegionUtils.getAppVersionCode() < minVersion);
        if (listener != null)
            dialog.setOnCancelListener(listener);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void showAppUpdateDialog(Context context, @NonNull GetLastAppResponse.DataBean data, @Nullable DialogInterface.OnCancelListener listener) {

        boolean force = data.shouldJumpToPlaystore;
        String downloadUrl = data.getApkUrl();
        String version = data.getApkName();
        String size = FileUtils.parseSize(data.getApkSize(), SizeUnit.MB, 1) + "M";
        int minVersion = data.getMinSupport();
        List<String> releaseNotelist = data.getReleaseNote();
        // Notes are numbered one per line, so ["Fix A", "Add B"] becomes "1. Fix A" and "2. Add
        // B", each ending in a newline. A null list gives an empty description.
        StringBuilder releaseNote = new StringBuilder();
        if (releaseNotelist != null) {
            for (int i = 0; i < releaseNotelist.size(); i++) {
                releaseNote.append((i + 1)).append(". ").append(releaseNotelist.get(i)).append("\n");
            }
        }
        showAppUpdateDialog(context, force, downloadUrl, version, size, releaseNote.toString(), minVersion, listener);
    }

    @Override
    public void initListener() {
        laterButton.setOnClickListener(this);
        updateButton.setOnClickListener(this);
        // The progress bar also gets this listener, so tapping it can restart the download (see
        // onClick).
        progressBar.setOnClickListener(this);
        setOnDismissListener(this);
    }

    @Override
    public void initView() {
        descriptionText = findViewById(R.id.tv_fireware_description);
        sizeText = findViewById(R.id.tv_fireware_size);
        versionText = findViewById(R.id.tv_fireware_version_name);
        updateButton = findViewById(R.id.btn_update);
        laterButton = findViewById(R.id.btn_later);
        progressBar = findViewById(R.id.pb_update);
        progressText = findViewById(R.id.tv_progress);
        // Progress values are percentages against this max of 100.
        progressBar.setMax(100);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_app_update;
    }

    @Override
    public boolean isFullDialog() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // With a forced update, Back exits the app instead of closing the dialog.
        if (!forceUpdate)
            super.onBackPressed();
        else {
            AppRegionUtils.exitApp();
        }
    }

    /**
     * This replaces the dialog's own handler on the update button, so the store and download
     * branches in onClick no longer run for that button.
     */
    public void setOnUpdateClickListener(View.OnClickListener listener) {
        updateButton.setOnClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_later) {
            this.cancel();
        } else if (id == R.id.btn_update) {
            if (jumpToStore) {    //跳转各地区应用市场
                // The store is picked by node: China nodes open the regional store and all others
                // open Google Play.
                if (NodeUtils.isChinaNode(getContext())) {
                    AppRegionUtils.openYingYongBao(getContext());
                } else {
                    AppRegionUtils.openGooglePlay(getContext());
                }
            } else {   //后台下载
                updateButton.setVisibility(View.GONE);
                laterButton.setVisibility(View.GONE);
                progressText.setText(getProgressText(0));
                // The target file is the internal cache directory plus the file name taken from
                // the URL.
                String path = DirManager.getInstance().getInternalCachePath(true) + FileUtils.getFileNameByUrl(downloadUrl);
                // Once downloading starts, the dialog can no longer be cancelled.
                setCanceledOnTouchOutside(false);
                setCancelable(false);
                // A repeat tap first clears the previous task by its id and path before a new task
                // is made for the same path.
                if (downloadTask != null)
                    TsTaskFactory.getImpl().clear(downloadTask.getId(), downloadTask.getTargetFilePath());
                // The task retries automatically up to 2 times, and AppUpdateDownloadListener
                // receives its events along with this dialog.
                downloadTask = TsTaskFactory.getImpl().create(downloadUrl).setPath(path).setAutoRetryTimes(2);
                downloadTask.setListener(new AppUpdateDownloadListener(this)).start();
            }
        } else if (id == R.id.pb_update && !jumpToStore && downloadTask != null) {
            // Only a task whose status is -1 is reset. The progress views return to 0 and the same
            // task is reused and started again. Any other status ignores the tap.
            byte status = downloadTask.getStatus();
            // restart the download when the task reports status -1
            if (status != -3 && status == -1) {
                progressBar.setProgress(0);
                progressText.setText(getProgressText(0));
                downloadTask.reuse();
                downloadTask.start();
            }
        }
    }

    public void setDialog(boolean jumpToStore, String downloadUrl, String version, String size, String releaseNote, boolean forceUpdate) {
        this.downloadUrl = downloadUrl;
        this.forceUpdate = forceUpdate;
        this.jumpToStore = jumpToStore;
        descriptionText.setText(releaseNote);
        versionText.setText(version);
        sizeText.setText(size);
        if (forceUpdate)
            laterButton.setVisibility(View.GONE);
        else
            laterButton.setVisibility(View.VISIBLE);
        // A forced update hides the later button and ignores outside touches. The factory also
        // makes the dialog non-cancelable in every case.
        setCanceledOnTouchOutside(!forceUpdate);
    }

    final String getProgressText(int progress) {
        // Fills R.string.download with the number, so 45 puts 45 into the string's placeholder.
        return getContext().getString(R.string.download, progress);
    }

    static String getCompletedProgressText(AppUpdateDialog appUpdateDialog) {
        return appUpdateDialog.getProgressText(100);
    }

    static void setDismissible(AppUpdateDialog appUpdateDialog, boolean isDismissable) {
        appUpdateDialog.setCanceledOnTouchOutside(isDismissable);
        appUpdateDialog.setCancelable(isDismissable);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Pausing stops the download from running on after the dialog closes. The task stays in
        // the field and can be started again.
        if (downloadTask != null)
            downloadTask.pause();
    }

    static void updateProgress(AppUpdateDialog appUpdateDialog, int progress) {
        // Negative values are clamped to 0, so -5 shows 0. Values above 100 are passed on
        // unchanged.
        if (progress <= 0)
            progress = 0;
        appUpdateDialog.progressBar.setProgress(progress);
        appUpdateDialog.progressText.setText(appUpdateDialog.getProgressText(progress));
    }
}
