/*
 * Runs a batch of record downloads into the video directory as a single shared instance. It relays
 * each task's position and percentage to a weakly held DownloadHolder callback and to
 * downloadListener. The lifecycle hooks (startTask, onTaskProgress, onSubTaskCompleted,
 * onAllCompleted, onTaskError) update or reset the shared progress field and report it as
 * (position, total, percent). Each finished file is synced to the media album on a background
 * pool. When the tracker's returned count matches the task count, a finish notice is sent, and the
 * queue is stopped and cleared.
 */
package app.download;

import android.app.Activity;

import com.a4x.a4xlibrary.model.response.RecordBean;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.ThreadPools;
import com.ai.addxbase.BaseSdk;
import com.ai.addxbase.DirManager;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

public final class LibraryDownloadQueueController extends BaseLibraryDownloadControl {
    /**
     * Created eagerly when the class loads, so getInstance needs no lock.
     */
    private static volatile LibraryDownloadQueueController instance = new LibraryDownloadQueueController();
    /**
     * A weak reference lets a bound holder be collected; every use checks both the reference and
     * get() for null.
     */
    volatile WeakReference<DownloadHolder> holder;
    /**
     * Percent for the current task, shared by the hooks below and reset to 0 when a task starts or
     * completes.
     */
    volatile int progress = 0;

    private LibraryDownloadQueueController() {
        super();
        this.downloadDir = DirManager.getInstance().getVideo();
    }


    @Override
    public synchronized void addTasks(List<RecordBean> taskSet) {
        if (holder != null) {
            DownloadHolder downloadHolder = holder != null ? holder.get() : null;
            if (downloadHolder != null) {
                // Progress display is switched on before the tasks are queued, so the bound UI is
                // ready for the first update.
                downloadHolder.callback.setShowProgress(true);
            }
        }
        super.addTasks(taskSet);

        if (!tasks.isEmpty()) {
            for (Iterator downloadTaskIterator = tasks.iterator(); downloadTaskIterator.hasNext(); ) {
                DownloadTask task = (DownloadTask) downloadTaskIterator.next();
                task.getDownloadStatus();
            }
        } else {
            LogUtils.d("LibraryDownloadQueueController", "taskList isEmpty---- ");
        }
    }

    @Override
    final void onAllCompleted(final DownloadTask task) {
        // Completion reports the task's position with 0 percent; for example, finishing the second
        // of five tasks sends updateProgress(2, 5, 0).
        progress = 0;
        if (holder != null) {
            DownloadHolder downloadHolder = holder != null ? holder.get() : null;
            if (downloadHolder != null) {
                downloadHolder.callback.updateProgress(tasks.indexOf(task) + 1, tasks.size(), progress);
            }
        }
        // On this success path the finish notice is posted to the application handler 500 ms
        // later.
        if (this.progressTracker.getTsRetCount() == tasks.size()) {
            BaseSdk.getInstance().getmApplicationHandler().postDelayed(new Runnable() {
                public void run() {
                    LibraryDownloadQueueController.this.notifyFinished();
                }
            }, 500L);
        }
        // This runs right away, before the delayed finish notice fires.
        stopAndClear();
    }

    @Override
    final void onTaskError(DownloadTask task, Throwable throwable) {
        // The base class handles the error first; then the same count check decides whether to
        // finish.
        super.onTaskError(task, throwable);
        // The finish notice is sent at once.
        if (this.progressTracker.getTsRetCount() == tasks.size()) {
            super.notifyFinished();
        }
        stopAndClear();

    }

    @Override
    final void onTaskProgress(DownloadTask task, int progress) {
        this.progress = progress;
        LogUtils.d("dd", "listenerProgress---------");

        if (holder != null) {
            DownloadHolder downloadHolder = holder != null ? holder.get() : null;
            if (downloadHolder != null) {
                // indexOf is zero-based, so the third of four tasks at 40 percent reports (3, 4,
                // 40); a task missing from the list reports position 0.
                downloadHolder.callback.updateProgress(((tasks.indexOf(task)) + 1), tasks.size(), this.progress);
            }
        }
        LogUtils.d("dd", "listenerProgress---------1111");

        // The listener gets the same (position, total, percent) triple as the holder.
        if (downloadListener != null) downloadListener.onProgress((tasks.indexOf(task)) + 1, tasks.size(), this.progress);
    }


    @Override
    final void onSubTaskCompleted(Object key, String path, RecordBean task) {
        LogUtils.d("LibraryDownloadQueueController", "=====SingleTaskCompleted===recordsCount:" + key);
        // Album sync runs on the shared pool so its file work stays off the calling thread; the
        // base class is notified afterwards.
        ThreadPools.DEFAULT.execute(new MediaAlbumSyncTask(task, path));
        super.onSubTaskCompleted(key, path, task);
    }


    @Override
    final void startTask(final DownloadTask task) {
        // Each new task starts its report at 0 percent so the previous task's value is not shown.
        progress = 0;
        if (holder != null) {
            DownloadHolder downloadHolder = holder != null ? holder.get() : null;
            if (downloadHolder != null) {
                downloadHolder.callback.updateProgress(((tasks.indexOf(task)) + 1), tasks.size(), progress);
            }
        }
    }

    /**
     * Returns false at the first task whose status is not 2, and true once every task has status
     * 2, including when the list is empty.
     */
    public boolean isAllTaskCompleted() {
        Iterator downloadTaskIterator = tasks.iterator();
        DownloadTask task;
        do {
            if (!downloadTaskIterator.hasNext()) {
                return true;
            }

            task = (DownloadTask) downloadTaskIterator.next();
        } while (task.getDownloadStatus() == 2);

        return false;
    }

    public static LibraryDownloadQueueController getInstance() {
        return instance;
    }

    @Override
    public void addTask(RecordBean task) {
        super.addTask(task);
    }

    /**
     * The activity argument is ignored; a new call replaces any earlier holder.
     */
    public void bindHolder(Activity activity, DownloadHolder holder) {
        this.holder = new WeakReference<>(holder);
    }

    public void unbindHolder(Activity activity) {
    }

    @Override
    final void notifyFinished() {
        super.notifyFinished();
    }

}
