/*
 * Tallies chunk reports in two counter maps on the shared FileLogUpload, keyed by file name, so
 * every instance for the same file and FileLogUpload adds to one pair of counts. The report that
 * brings the count up to maxPosition settles the file.
 */
package com.ai.addxbase.addxmonitor;

import com.belvovia.common.utils.LogUtils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Collects the chunk results of one file: each chunk reports once, ret 1 meaning success. When
 * every chunk of the file has reported, the file's callback (if any) gets 1 if all chunks
 * succeeded, else -1, and the file's counters are dropped.
 */
final class UploadResultCallback implements FileLogUpload.UploadCallback {
    private final FileLogUpload fileLogUpload;
    private final String fileName;
    private final double maxPosition;
    private final FileLogUpload.UploadCallback callBack;

    UploadResultCallback(FileLogUpload fileLogUpload, String fileName, double maxPosition,
            FileLogUpload.UploadCallback callBack) {
        this.fileLogUpload = fileLogUpload;
        this.fileName = fileName;
        this.maxPosition = maxPosition;
        this.callBack = callBack;
    }

    @Override
    public void invoke(String fileNames, int ret) {
        AtomicInteger retCount = counter(fileLogUpload.mFileUploadRetCountMap);
        AtomicInteger successCount = counter(fileLogUpload.mFileSuccessedCountMap);
        // Success is counted before the report count, so whichever report reaches maxPosition
        // already sees every earlier success.
        if (ret == 1) {
            successCount.incrementAndGet();
        }
        int reported = retCount.incrementAndGet();
        LogUtils.d("FileLogUpload", "uploadFile====fileName:" + fileName + "==ret:" + ret
                + "==reported:" + reported + "==maxPosition:" + maxPosition);
        if (reported < maxPosition) {
            return;
        }
        // Example: maxPosition 3.0 and rets 1, 1, -1 give reported 3 and successes 2, so fileRet
        // is -1.
        int fileRet = successCount.get() >= maxPosition ? 1 : -1;
        // Once the counters are removed, a further report for this name starts fresh counters at
        // zero.
        fileLogUpload.mFileUploadRetCountMap.remove(fileName);
        fileLogUpload.mFileSuccessedCountMap.remove(fileName);
        if (callBack != null) {
            callBack.invoke(fileName, fileRet);
        }
    }

    /**
     * putIfAbsent keeps one counter when two first reports race, and the loser adopts the winner's
     * counter.
     */
    private AtomicInteger counter(java.util.concurrent.ConcurrentHashMap<String, AtomicInteger> map) {
        AtomicInteger count = map.get(fileName);
        if (count == null) {
            AtomicInteger created = new AtomicInteger(0);
            count = map.putIfAbsent(fileName, created);
            if (count == null) {
                count = created;
            }
        }
        return count;
    }
}
