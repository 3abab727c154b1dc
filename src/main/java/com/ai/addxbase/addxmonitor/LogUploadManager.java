/*
 * Keeps one process-wide FileLogUpload aimed at the base API URL plus /appreport/live/uploadLog
 * and the shared log directory, and forwards the three upload calls to it.
 */
package com.ai.addxbase.addxmonitor;

import android.content.Context;

import com.ai.addxbase.DirManager;
import com.ai.addxnet.ApiClient;

public final  class LogUploadManager {
    private static volatile LogUploadManager instance;
    private final FileLogUpload uploader;

    private LogUploadManager(Context context){
        uploader = new FileLogUpload(context,
                ApiClient.getInstance().getmBaseUrl() + "/appreport/live/uploadLog",
                DirManager.getInstance().getLogPath());
    }

    /**
     * Double-checked locking on the volatile field builds the instance once; only the context from
     * the first call is used, and later ones are ignored.
     */
    public static LogUploadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LogUploadManager.class) {
                if (instance == null) {
                    instance = new LogUploadManager(context);
                }
            }
        }
        return instance;
    }

    public void uploadAllLog(FileLogUpload.UploadCallback callBack) {
        uploader.uploadAllLog(callBack);
    }
    public void uploadOnlyLiveLog() {
        uploader.uploadOnlyLiveLog();
    }

    public void uploadLastLiveContent() {
        uploader.uploadLastLiveContent();
    }
}
