/*
 * Runs a queue of media downloads built from RecordBean entries, one task after another: type 2
 * becomes an image task, type 0 a video (mp4) task and any other type an m3u8 task, each saved
 * under downloadDir. startNextTask starts tasks strictly in list order through currentIndex. Every
 * task's callbacks feed the shared progressTracker, whose returned count (success or failure) and
 * finished count (success only) decide whether to start the next task, record an error or call
 * onAllCompleted. Subclasses supply startTask, onTaskProgress and onAllCompleted, and startTask
 * runs once per batch on the first start callback. setTasks, and addTasks on an empty list, reset
 * the counters, index and flags before a new batch begins.
 */
package app.download;

import com.a4x.a4xlibrary.model.response.RecordBean;
import com.belvovia.common.utils.FileUtils;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.Md5Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseLibraryDownloadControl
{
    // constants
    private static final String TAG = "BaseLibraryDownloadControl";


    // fields
    File downloadDir;
    /**
     * Collects "id=<traceId>,errorMsg=<message>" entries from onTaskError; it is cleared only by
     * stopAndClear and is passed to resultListener.onFinish.
     */
    String errorLog = "";
    /**
     * Tasks in start order; currentIndex indexes into this list, and its size is the total that
     * every count in progressTracker is compared against.
     */
    volatile ArrayList<DownloadTask> tasks = new ArrayList<>();
    /**
     * Shared by all tasks' callbacks: it counts returned tasks (success or failure) and finished
     * tasks (success only), and it yields the combined percent.
     */
    DownloadProgressCalc progressTracker = new DownloadProgressCalc();
    ShareResultListener resultListener;
    public ShareProgressListener downloadListener;
    /**
     * Set by stopAndClear so that startNextTask starts nothing more; cleared only by setTasks and
     * by addTasks on an empty list.
     */
    boolean stopped = false;
    /**
     * Index of the last task started; -1 means none yet, so the first startNextTask call starts
     * index 0.
     */
    int currentIndex = -1;
    /**
     * Guards onTaskStarted so that startTask runs once per batch; it is reset together with
     * currentIndex.
     */
    private AtomicBoolean startedFlag = new AtomicBoolean(false);


    // public methods



    public void addTasks(List<RecordBean> records)
    {
        if (records != null && !records.isEmpty())
        {
            // The size before adding decides below whether the queue has to be started again.
            int taskLenBak = tasks.size();
            for (RecordBean bean : records)
            {
                // Duplicates are checked against tasks, which grows inside this loop, so a traceId
                // that is already queued or repeated within records gets only one task.
                boolean isContain = false;
                for (DownloadTask task : tasks)
                {
                    if (bean.getTraceId().equals(task.getId()))
                    {
                        isContain = true;
                        break;
                    }
                }

                if (!isContain)
                {
                    DownloadTask task = createTask(bean);
                    if (task == null)
                    {
                        continue;
                    }

                    tasks.add(task);
                    TaskRegistry.getInstance().addTask(task);
                }
            }

            // The queue was empty before this call, so a fresh batch starts from index 0 with
            // cleared counters.
            if (taskLenBak == 0)
            {
                progressTracker.reset();
                currentIndex = -1;
                startedFlag.getAndSet(false);
                stopped = false;
                startNextTask();
            }
            else if (progressTracker.getTsRetCount() == taskLenBak)
            {
                // Every earlier task had already returned, so no callback will call startNextTask;
                // it is called here to start the first new task at currentIndex + 1. Otherwise the
                // running chain reaches the new tasks on its own. Example: 2 old tasks with 2
                // returned and currentIndex 1 starts index 2.
                startNextTask();
            }
        }
        else
        {
            LogUtils.d(TAG, "addTasks------add null records");
        }
    }

    /**
     * 返回 0: 无任务, 1: 下载中, 2: 全部下载成功, 3: 全部结束但有失败
     */
    public int checkAllTaskStatus()
    {
        if (tasks == null || tasks.size() == 0)
        {
            return 0;
        }

        // Example: 3 tasks with 3 returned and 3 finished gives 2; 3 returned and 2 finished gives
        // 3; 2 returned gives 1.
        if (progressTracker.getTsRetCount() == tasks.size())
        {
            if (progressTracker.getTsFinishedCount() == tasks.size())
            {   // 全部下载成功
                return 2;
            }
            else
            {
                return 3;
            }
        }
        else
        {
            return 1;
        }
    }



    public List<RecordBean> getDownloadRecords()
    {
        ArrayList<RecordBean> beans = new ArrayList<>();
        for (DownloadTask task : tasks)
        {
            beans.add(task.tag);
        }
        return beans;
    }

    public String getFileLocalPath(RecordBean bean)
    {
        String localPath;
        // The file name comes only from the record's URL and type; downloadDir must be set before
        // this is called.
        if (bean.getType() == 0)
        {   // mp4
            LogUtils.d(TAG, "onClickShare====TYPE_MP4.n):");
            // Drops any query string: "dir/clip.mp4?t=1" splits to "dir/clip.mp4" before the file
            // name is taken.
            String url = bean.getVideoUrl().split("[?]")[0];
            localPath = downloadDir.getAbsolutePath()
                    + File.separator
                    + FileUtils.getFileNameByUrl(url);
        }
        else if (bean.getType() == 2)
        {   // img
            LogUtils.d(TAG, "onClickShare====TYPE_IMAGE.n):");
            localPath = downloadDir.getAbsolutePath()
                    + File.separator
                    + Md5Utils.md5(bean.getImageUrl())
                    + ".jpg";
        }
        else
        {   // m3u8
            LogUtils.d(TAG, "onClickShare====TYPE_M3u8.n):");
            // Any type other than 0 and 2 is treated as m3u8; the saved file is named by the MD5
            // of the video URL and still ends in .mp4.
            localPath = downloadDir.getAbsolutePath()
                    + File.separator
                    + Md5Utils.md5(bean.getVideoUrl())
                    + ".mp4";
        }
        return localPath;
    }


    public void pause()
    {
        if( tasks == null || tasks.size() == 0 )
            return;

        // Pauses each task without setting stopped and without touching the counters or
        // currentIndex.
        for (DownloadTask task : tasks)
        {
            task.pause();
        }
    }

    /**
     * 重新设置下载任务
     */
    public void setTasks(List<RecordBean> records)
    {
        if (records == null || records.isEmpty())
        {
            LogUtils.d(TAG, "addTasks------add null records");
            return;
        }

        // Cancels and clears the old batch first; unlike addTasks, records are not checked for
        // duplicate traceIds.
        stopAndClear();

        for (RecordBean bean : records)
        {
            DownloadTask task = createTask(bean);
            if (task == null)
            {
                continue;
            }

            tasks.add(task);
            TaskRegistry.getInstance().addTask(task);
        }
        // These resets come after the list is rebuilt and undo the stopped flag that stopAndClear
        // left set, so startNextTask can begin at index 0.
        progressTracker.reset();
        currentIndex = -1;
        startedFlag.getAndSet(false);
        stopped = false;
        startNextTask();
    }

    public void stopAndClear()
    {
        // Set first, so any callback that reaches startNextTask from here on starts nothing; it
        // stays true until setTasks, or addTasks on an empty list, clears it.
        stopped = true;
        if (tasks != null && !tasks.isEmpty())
        {
            for (DownloadTask task : tasks)
            {
                task.pause();
                TaskRegistry.getInstance().cancelTaskById(task.getId());
            }
        }
        tasks.clear();
        TaskRegistry.getInstance().clear();
        // errorLog, the index, the start flag and the counters are reset here, but stopped is not.
        errorLog = "";
        currentIndex = -1;
        startedFlag.getAndSet(false);
        progressTracker.reset();
    }

    public void addTask(RecordBean bean)
    {
    }

    /**
     * Called from onSubTaskCompleted once every task has succeeded, with the task whose completion
     * ended the batch; for a video this lookup can give null.
     */
    abstract void onAllCompleted(DownloadTask task);

    /**
     * Receives the combined percent from progressTracker, except for image tasks, which pass 100
     * directly on success.
     */
    abstract void onTaskProgress(DownloadTask task, int progress);

    /**
     * Runs at most once per batch, through onTaskStarted.
     */
    abstract void startTask(DownloadTask task);

    /*----------------------------------------getter & setter-------------------------------*/
    public ArrayList<DownloadTask> getTaskList()
    {
        return tasks;
    }


    public void removeTaskByTag(RecordBean bean)
    {
        // Acts only through TaskRegistry by traceId; the task stays in tasks and in the counts.
        TaskRegistry.getInstance().cancelTaskById(bean.getTraceId());
    }

    public void setDownloadListener(ShareProgressListener downloadListener)
    {
        this.downloadListener = downloadListener;
    }

    public void setDownloadResultListener(ShareResultListener resultListener)
    {
        this.resultListener = resultListener;
    }


    final DownloadTask findTaskByInternalTask(Mp4Download.Mp4Task internalTask)
    {
        // Matches by reference against each VideoDownloadTask's internal task, and returns null
        // when no video task holds it.
        for (DownloadTask task : tasks)
        {
            if (task instanceof VideoDownloadTask)
            {
                if (((VideoDownloadTask) task).getInternalTask() == internalTask)
                {
                    return task;
                }
            }
        }

        return null;
    }

    final DownloadTask createTask(final RecordBean bean)
    {
        if (bean == null)
        {
            LogUtils.e(TAG, "bean == null or bean.getVideoUrl is null");
            return null;
        }
        // The path is computed once and is shared by the task and by its callbacks.
        final String localPath = getFileLocalPath(bean);

        if (bean.getType() == 2)
        {
            final ImageDownloadTask task = new ImageDownloadTask(localPath, bean, downloadDir, new ImageDownloadTask.Listener()
            {
                @Override
                public void onFail(DownloadTask task, Throwable t)
                {
                    LogUtils.d(TAG,"error=====ImageDownloadTask=====" + "TsRetCount:"+progressTracker.getTsRetCount()+"===totalCount:"+tasks.size()+ "===mFinishedCount:"+progressTracker.getTsFinishedCount());
                    // A failure counts as returned but not finished. It is recorded through
                    // onTaskError only when it is the last task to return, so earlier failures
                    // never reach errorLog.
                    progressTracker.incrementTsRetCount();
                    if (progressTracker.getTsRetCount() == tasks.size())
                    {
                        if (task == null)
                        {
                            return;
                        }
                        else{
                            onTaskError(task, t);
                        }

                    }
                    // Moves the queue on; startNextTask does nothing once currentIndex is at the
                    // last task.
                    startNextTask();
                }

                @Override
                public void onStart(DownloadTask task)
                {
                    LogUtils.d(TAG,"started=====ImageDownloadTask=====" + "TsRetCount:"+progressTracker.getTsRetCount()+"===totalCount:"+tasks.size()+ "===mFinishedCount:"+progressTracker.getTsFinishedCount());
                    onTaskStarted(task);

                }

                @Override
                public void onSuccess(DownloadTask task)
                {
                    LogUtils.d(TAG,"completed=====ImageDownloadTask=====" + "TsRetCount:"+progressTracker.getTsRetCount()+"===totalCount:"+tasks.size()+ "===mFinishedCount:"+progressTracker.getTsFinishedCount());
                    // Images report no partial progress, so 100 is sent straight to the subclass
                    // instead of a combined percent.
                    onTaskProgress(task, 100);
                    onSubTaskCompleted(task, localPath, bean);
                }
            });

            return task;
        }

        if (bean.getType() == 0)
        {
            final VideoDownloadTask task = new VideoDownloadTask(localPath, bean, downloadDir, new Mp4Download.Mp4DownloadAdapter()
            {
                @Override
                protected final void onProgress(Mp4Download.Mp4Task internalTask, long current, long total)
                {
                    LogUtils.d(TAG,"progress=====Mp4DownloadTask=====" + "TsRetCount:"+progressTracker.getTsRetCount()+"===totalCount:"+tasks.size()+ "===mFinishedCount:"+progressTracker.getTsFinishedCount());
                    // With no total size yet there is no ratio to give the tracker, so the update
                    // is dropped.
                    if (total == 0L)
                    {
                        return;
                    }

                    // Bytes are keyed by the file path so the tracker can combine this task's
                    // share with the others over tasks.size() tasks.
                    progressTracker.calPercentAllTotal(tasks.size(), internalTask.getPath(), current, total);
                    LogUtils.d(TAG,"progress=====Mp4DownloadTask=====progress:"+progressTracker.getProcessPercent());

                    // Callbacks carry the internal Mp4Task, so it is mapped back to the queued
                    // VideoDownloadTask, which may be null.
                    DownloadTask targetTask = findTaskByInternalTask(internalTask);
                    onTaskProgress(targetTask, progressTracker.getProcessPercent());

                }

                @Override
                protected final void onWarn()
                {
                    LogUtils.d(TAG,"warn======Mp4DownloadTask====" + "TsRetCount:"+progressTracker.getTsRetCount()+"===totalCount:"+tasks.size()+ "===mFinishedCount:"+progressTracker.getTsFinishedCount());
                }

                @Override
                protected final void onPaused()
                {
                    LogUtils.d(TAG,"paused=====Mp4DownloadTask=====" + "TsRetCount:"+progressTracker.getTsRetCount()+"===totalCount:"+tasks.size()+ "===mFinishedCount:"+progressTracker.getTsFinishedCount());
                }

                @Override
                protected final void onError(Mp4Download.Mp4Task internalTask, Throwable t)
                {
                    LogUtils.d(TAG,"error======Mp4DownloadTask====" + "TsRetCount:"+progressTracker.getTsRetCount()+"===totalCount:"+tasks.size()+ "===mFinishedCount:"+progressTracker.getTsFinishedCount());
                    // Counted the same way as an image failure, except that the failing task is
                    // looked up from its internal task.
                    progressTracker.incrementTsRetCount();
                    if (progressTracker.getTsRetCount() == tasks.size())
                    {
                        DownloadTask targetTask = findTaskByInternalTask(internalTask);
                        onTaskError(targetTask, t);
                    }
                    startNextTask();
                }

                @Override
                protected final void onCompleted(Mp4Download.Mp4Task internalTask)
                {
                    LogUtils.d(TAG,"completed=====Mp4DownloadTask=====" + "TsRetCount:"+progressTracker.getTsRetCount()+"===totalCount:"+tasks.size()+ "===mFinishedCount:"+progressTracker.getTsFinishedCount());
                    // Passes the Mp4Task itself, and onSubTaskCompleted maps it back to its queued
                    // task.
                    onSubTaskCompleted(internalTask, localPath, bean);
                }

                @Override
                protected final void onPending(long current, long total)
                {
                    LogUtils.d(TAG,"pending=======Mp4DownloadTask===" + "TsRetCount:"+progressTracker.getTsRetCount()+"===totalCount:"+tasks.size()+ "===mFinishedCount:"+progressTracker.getTsFinishedCount());
                }

                @Override
                protected final void onStarted(Mp4Download.Mp4Task internalTask)
                {
                    LogUtils.d(TAG,"started=====Mp4DownloadTask=====" + "TsRetCount:"+progressTracker.getTsRetCount()+"===totalCount:"+tasks.size()+ "===mFinishedCount:"+progressTracker.getTsFinishedCount());
                    onTaskStarted(findTaskByInternalTask(internalTask));
                }
            });
            return task;
        }
        DownloadListener listener = new DownloadListener()
        {
            @Override
            public void pending(DownloadTask task, long completedSize, long totalSize)
            {
                LogUtils.d(TAG, "pending=======M3u8DownloadTask===" + "TsRetCount:"+progressTracker.getTsRetCount()+"===totalCount:"+tasks.size()+ "===mFinishedCount:"+progressTracker.getTsFinishedCount());
            }

            @Override
            public void started(DownloadTask task)
            {
                LogUtils.d(TAG,"started=====M3u8DownloadTask=====" + "TsRetCount:"+progressTracker.getTsRetCount()+"===totalCount:"+tasks.size()+ "===mFinishedCount:"+progressTracker.getTsFinishedCount());
                onTaskStarted(task);
            }

            @Override
            public void error(DownloadTask task, Throwable t)
            {
                LogUtils.d(TAG,"error=====M3u8DownloadTask=====" + "TsRetCount:"+progressTracker.getTsRetCount()+"===totalCount:"+tasks.size()+ "===mFinishedCount:"+progressTracker.getTsFinishedCount());
                progressTracker.incrementTsRetCount();
                if (progressTracker.getTsRetCount() == tasks.size())
                {
                    if (task == null)
                    {
                        return;
                    }
                    else{
                        onTaskError(task, t);
                    }
                }
                startNextTask();
            }

            @Override
            public void paused(DownloadTask task)
            {
                LogUtils.d(TAG,"paused=======M3u8DownloadTask===" + "TsRetCount:"+progressTracker.getTsRetCount()+"===totalCount:"+tasks.size()+ "===mFinishedCount:"+progressTracker.getTsFinishedCount());
            }

            @Override
            public void progress(DownloadTask task, int progress)
            {
                LogUtils.d(TAG,"progress=====M3u8DownloadTask=====" + "TsRetCount:"+progressTracker.getTsRetCount()+"===totalCount:"+tasks.size()+ "===mFinishedCount:"+progressTracker.getTsFinishedCount());
                // m3u8 progress already runs from 0 to 100, so it is fed in as current out of 100
                // to reuse the byte-based calculation: 40 becomes 40/100.
                progressTracker.calPercentAllTotal(tasks.size(), task.getPath(), progress, 100L);
                onTaskProgress(task, progressTracker.getProcessPercent());
            }

            @Override
            public void completed(DownloadTask task)
            {
                LogUtils.d(TAG, "completed=====M3u8DownloadTask=====" + "TsRetCount:"+progressTracker.getTsRetCount()+"===totalCount:"+tasks.size()+ "===mFinishedCount:"+progressTracker.getTsFinishedCount());
                onSubTaskCompleted(task, localPath, bean);
            }

            @Override
            public void warn(DownloadTask task)
            {
                LogUtils.d(TAG,"warn======M3u8DownloadTask====" + "TsRetCount:"+progressTracker.getTsRetCount()+"===totalCount:"+tasks.size()+ "===mFinishedCount:"+progressTracker.getTsFinishedCount());
            }
        };

        // Every type other than 0 and 2 ends up here.
        M3u8Downloader task = new M3u8Downloader(localPath, downloadDir, bean, listener);
        return task;
    }




    /**
     * internalTask is a Mp4Task for videos and a DownloadTask for images and m3u8; any other type
     * fails the casts below.
     */
    void onSubTaskCompleted(Object internalTask, String localPath, RecordBean bean)
    {
        if (!tasks.isEmpty())
        {
            for (DownloadTask task : tasks)
            {
                // Matched by traceId from the captured bean, not by internalTask.
                if(Objects.equals(task.getId(), bean.getTraceId())){
                    // 2: 下载完成
                    task.setDownloadStatus(2);
                    break;
                }
            }
        }
        // A success counts as both returned and finished.
        progressTracker.incrementTsRetCount();
        progressTracker.incrementTsFinishedCount();
        if(internalTask instanceof Mp4Download.Mp4Task){
            progressTracker.singleTaskCompleted(((Mp4Download.Mp4Task) internalTask).getPath());
            DownloadTask targetTask = findTaskByInternalTask((Mp4Download.Mp4Task) internalTask);
            // Calls onTaskStarted so that startTask still runs for a batch whose first task never
            // sent a start callback; otherwise the call does nothing.
            onTaskStarted(targetTask);
        }
        else{
            progressTracker.singleTaskCompleted(((DownloadTask) internalTask).getPath());
            onTaskStarted(((DownloadTask) internalTask));
        }

        // Trace with 3 tasks: the first fails (returned 1, finished 0); the second succeeds (2, 1)
        // and starts the next; the third succeeds (3, 2). Neither branch then runs, so a mixed
        // batch ends without onAllCompleted or another start.
        if (progressTracker.getTsFinishedCount() == tasks.size())
        {
            if (internalTask == null)
            {
                return;
            }
            else
            {
                if(internalTask instanceof Mp4Download.Mp4Task){
                    DownloadTask targetTask = findTaskByInternalTask((Mp4Download.Mp4Task) internalTask);
                    onAllCompleted(targetTask);
                }
                else{
                    onAllCompleted(((DownloadTask) internalTask));
                }

            }
        }
        else if (progressTracker.getTsRetCount() < tasks.size())
        {
            startNextTask();
        }
    }

    void onTaskError(DownloadTask task, Throwable t)
    {
        RecordBean bean = task.getTag();
        // Entries are appended with no separator, e.g. "id=A,errorMsg=timeout"; a null message
        // shows as "errorMsg=null".
        errorLog += "id="+bean.getTraceId()+",errorMsg="+t.getMessage();
        LogUtils.e("taskError", task, task.getUrl(), t);
    }

    void notifyFinished()
    {
        if (resultListener != null)
        {
            // The arguments are whether all succeeded, the success count, the failure count
            // (tasks.size() minus finished) and errorLog; e.g. 4 tasks with 3 finished gives
            // (false, 3, 1, errorLog).
            resultListener.onFinish(progressTracker.getTsFinishedCount() == tasks.size(), progressTracker.getTsFinishedCount(), tasks.size() - progressTracker.getTsFinishedCount(), errorLog);
        }
        if (downloadListener != null)
        {
            downloadListener.onFinish(progressTracker.getTsFinishedCount() == tasks.size(), null,null);
        }
    }

    final void onTaskStarted(DownloadTask task)
    {
        if (!startedFlag.get())
        {
            // The flag is set before the null check, so a null task still uses up this batch's
            // single startTask call.
            startedFlag.getAndSet(true);
            if (task == null)
            {
                return;
            }
            startTask(task);
        }
    }

    final void startNextTask()
    {
        if (stopped)
            return;

        LogUtils.d(TAG, "toDownloadNext=====");
        int totalCount = tasks.size();
        // Starts exactly one task per call, in list order. Example: with 3 tasks, currentIndex 1
        // starts index 2; with currentIndex 2 the check 2 < 2 fails and nothing starts.
        if ((tasks != null) && totalCount > 0 && currentIndex < totalCount - 1)
        {
            DownloadTask task = tasks.get(++currentIndex);
            // 1: 下载中
            task.setDownloadStatus(1);
            task.start();
        }
    }

}
