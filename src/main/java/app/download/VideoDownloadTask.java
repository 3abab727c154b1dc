/*
 * Wraps a TsTask built from the record's video URL and forwards start and pause to it. The
 * TsTaskCallback passed in receives the inner task's events.
 */
package app.download;

import com.a4x.a4xlibrary.model.response.RecordBean;

import app.ts.TsTask;
import app.ts.TsTaskCallback;
import app.ts.TsTaskFactory;

import java.io.File;

public final class VideoDownloadTask extends DownloadTask {
    private TsTask internalTask;

    public VideoDownloadTask(String id, RecordBean tag, File destFile, TsTaskCallback tsCallback) {
        // The inner task gets its tag, listener and path before this wrapper's own fields are set.
        internalTask = TsTaskFactory.getImpl().create(tag.getVideoUrl()).setTag(tag);
        internalTask.setListener(tsCallback);
        internalTask.setPath(id);
        this.setId(tag.getTraceId());
        this.setPath(id);
        this.setTag(tag);
        this.setUrl(tag.getVideoUrl());
    }

    @Override
    public void start() {
        // A fresh start happens only when the inner task is not resuming, running or in use;
        // otherwise reuse() is called instead of a second start().
        if (!internalTask.isResuming() && !internalTask.isRunning() && !internalTask.isUsing()) {
            internalTask.start();
        } else {
            internalTask.reuse();
        }

    }


    public TsTask getInternalTask() {
        return internalTask;
    }

    @Override
    public boolean pause() {
        // This result is what TaskRegistry.cancelTaskById counts.
        return internalTask.pause();
    }


}
