/*
 * Starts uploads on ThreadPools.cachedPool and returns at once; the outcome reaches the
 * ResultListener later, on a pool thread.
 */
package com.ai.addxbase;

import com.belvovia.common.utils.OkHttpUtils;
import com.belvovia.common.utils.ThreadPools;

import java.util.HashMap;

public final class FileUploader {
    public static void upload(String url, String fileType, String text, OkHttpUtils.ResultListener resultListener,
                              HashMap<String, String> params) {

        // The text argument is handed to UploadTask2 as a file path, so it must name a readable
        // file.
        ThreadPools.cachedPool.execute(new UploadTask2(text, fileType, url, resultListener, params));
    }

    public static void upload(String url, String fileType, String fileName, byte[] bytes, OkHttpUtils.ResultListener resultListener,
                              HashMap<String, String> params) {
        ThreadPools.cachedPool.execute(new UploadTask(fileType, fileName, url, bytes, resultListener, params));
    }
}
