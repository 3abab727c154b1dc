/*
 * Download control for video files. It saves into the video directory, reports progress for each
 * task with a 1-based index, and signals the finish once all tasks complete or the retry counter
 * equals the task count after an error.
 */
package app.download;

import com.ai.addxbase.DirManager;

public final class VideoDownloadListener extends BaseLibraryDownloadControl {

    public VideoDownloadListener() {
        downloadDir = DirManager.getInstance().getVideo();
    }


    @Override
    final void onTaskError(DownloadTask task, Throwable e) {
        super.onTaskError(task, e);
        if (progressTracker.getTsRetCount() == tasks.size()) {
            //最后一个的下载失败后就直接回调完成分段
            notifyFinished();
        }
    }

    @Override
    final void onAllCompleted(DownloadTask task) {
        notifyFinished();
    }

    @Override
    final void onTaskProgress(DownloadTask task, int percent) {
        if (downloadListener != null) {
            // Example: the third of five tasks reports 3 of 5; a task not in the list reports 0.
            int taskIndex = tasks.indexOf(task) + 1;
            downloadListener.onProgress(taskIndex, tasks.size(), percent);
        }
    }

    @Override
    final void startTask(DownloadTask task) {

    }
}
