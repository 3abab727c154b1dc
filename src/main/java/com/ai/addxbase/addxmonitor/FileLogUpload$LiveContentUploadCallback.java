package com.ai.addxbase.addxmonitor;

import com.belvovia.common.utils.LogUtils;

/**
 * Only logs the result; the caller is not notified.
 */
final class FileLogUpload$LiveContentUploadCallback implements FileLogUpload.UploadCallback {
    @Override
    public void invoke(String fileName, int ret) {
        LogUtils.d("FileLogUpload","uploadLastLiveContent====invoke======ret:" + ret);
    }
}
