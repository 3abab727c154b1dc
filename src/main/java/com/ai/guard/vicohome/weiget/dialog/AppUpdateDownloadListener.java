package com.ai.guard.vicohome.weiget.dialog;

import com.belvovia.common.utils.LogUtils;
import com.mb.eooeies.R;

import util.ToastUtils;

import task.TsTask;

import task.TsTaskFactory;

import task.BluetoothEnableStep;

/**
 * Drives the update dialog's progress bar, text and dismissibility from download callbacks.
 */
final class AppUpdateDownloadListener extends BluetoothEnableStep {
    @Override
    protected final void onStart() {}

    @Override
    protected final void onPaused() {
        dialog.progressText.setText(R.string.next);
    }

    @Override
    protected final void onError(TsTask task, Throwable e) {
        ToastUtils.showShort(R.string.download_faild_and_try);
        final AppUpdateDialog dialog = this.dialog;
        dialog.progressText.setText(R.string.please_retry);
        dialog.setCanceledOnTouchOutside(true);
        // Errors make the dialog closable again after onLoading locked it.
        dialog.setCancelable(true);
        // Clears the failed task by id and target path so that a retry starts over.
        TsTaskFactory.getImpl().clear(task.getId(), task.getTargetFilePath());
    }

    @Override
    protected final void onProgressUpdate(TsTask task, long soFarBytes, long totalBytes) {
        // A total of zero means the size is unknown. Skipping avoids a division by zero.
        if (totalBytes == 0) {
            return;
        }
        // Multiplies before dividing in long arithmetic. For example, 3,000,000 of 12,000,000
        // bytes gives 25.
        int progress = (int) (soFarBytes * 100 / totalBytes);
        AppUpdateDialog.updateProgress(dialog, progress);
        LogUtils.d("progress", progress + "");
    }

    @Override
    protected final void onLoading(long downSize, long totalSize) {
        // Keeps the dialog open while bytes arrive, even when the total is unknown.
        AppUpdateDialog.setDismissible(dialog, false);
        if (totalSize == 0) {
            return;
        }
        AppUpdateDialog.updateProgress(dialog, (int) (downSize * 100 / totalSize));
    }

    @Override
    protected final void onComplete(TsTask task) {
        final AppUpdateDialog dialog = this.dialog;
        dialog.progressBar.setProgress(100);
        dialog.progressText.setText(AppUpdateDialog.getCompletedText(dialog));
        dialog.dismiss();
    }

    AppUpdateDownloadListener(AppUpdateDialog dialog) {
        super();
        this.dialog = dialog;
    }

    final AppUpdateDialog dialog;
}
