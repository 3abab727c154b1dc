package com.ai.addxbase.addxmonitor;

import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.OkHttpUtils;

/**
 * Turns the HTTP result of one uploaded chunk into the log callback's code: 1 on success, -1 on
 * failure. A null callback only logs.
 */
final class AppTrack implements OkHttpUtils.ResultListener {
    private final FileLogUpload.UploadCallback callBack;
    private final String fileName;
    private final boolean uploadAllLog;

    AppTrack(FileLogUpload.UploadCallback callBack, String fileName, boolean uploadAllLog) {
        this.callBack = callBack;
        this.fileName = fileName;
        this.uploadAllLog = uploadAllLog;
    }

    @Override
    public void invoke(boolean success, String content) {
        LogUtils.d("FileLogUpload", "uploadChunk====fileName:" + fileName + "==success:" + success
                + "==uploadAllLog:" + uploadAllLog + "==content:" + content);
        if (callBack != null) {
            callBack.invoke(fileName, success ? 1 : -1);
        }
    }
}
