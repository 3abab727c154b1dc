/*
 * Uploads text log files from one directory to a server URL in slices of up to 2 MB, and tracks a
 * batch of files so the caller gets one combined result. uploadAllLog counts the addxlog*.txt
 * files and sends each non-empty one through uploadFile. uploadFile reads the file with
 * FileAccessI and posts each slice with uploadChunk. onSingleFileUploaded tallies per-file results
 * in shared counters. Once every file has reported, it calls back, deletes the addxlog files on
 * full success and resets the counters. uploadLastLiveContent separately sends only the tail of
 * today's log file, and the constructor loads pending upload records from UploadLogHelper and
 * groups them by file name.
 */
package com.ai.addxbase.addxmonitor;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.belvovia.common.utils.DateUtils;
import com.belvovia.common.utils.LogUtils;

import app.database.UploadLog;

import com.ai.addxbase.FileUploader;

import database.UploadLogHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * An instance holds one directory and one URL, and its batch counters allow only one uploadAllLog
 * run at a time, guarded by isUploading.
 */
public final  class FileLogUpload {

    private String uploadUrl;
    private String dirPath;
    /**
     * Pending upload records keyed by file name, several records per file allowed; the constructor
     * keeps only records whose file is in the directory listing.
     */
    private ConcurrentHashMap<String, List<UploadLog>> undoLogBeanMap = new ConcurrentHashMap<>();
    /**
     * One record per file name from getUploadLogMaxPostionUndoList; a later record with the same
     * name replaces an earlier one.
     */
    private ConcurrentHashMap<String, UploadLog> maxLogBeanMap = new ConcurrentHashMap<>();
    /**
     * Batch state for uploadAllLog: the number of files that reported success, reset to zero with
     * the other counters when a batch finishes.
     */
    AtomicInteger mUploadAllFileSuccessedCount = new AtomicInteger(0);
    /**
     * Number of addxlog*.txt files in the current batch, set by uploadAllLog before any file
     * reports; the batch ends when the report count reaches it.
     */
    int mUploadAllFileCount = 0;
    /**
     * Number of files in the batch that have reported, whether they succeeded or failed.
     */
    AtomicInteger mUploadAllFileRetCount = new AtomicInteger(0);
    /**
     * Cleared together with the other batch state whenever a batch finishes.
     */
    ConcurrentHashMap<String, AtomicInteger> mFileSuccessedCountMap = new ConcurrentHashMap<>();
    ConcurrentHashMap<String, AtomicInteger> mFileUploadRetCountMap = new ConcurrentHashMap<>();
    /**
     * Set by uploadAllLog and cleared when a batch finishes; while it is set, a new uploadAllLog
     * call reports ret 0 and returns.
     */
    AtomicBoolean isUploading = new AtomicBoolean(false);
    /**
     * Stored records are read before the directory is touched, so maxLogBeanMap is filled even
     * when dirPath is empty or can't be listed; in those cases undoLogBeanMap stays empty.
     */
    public FileLogUpload(Context context, String uploadUrl, String dirPath) {
        this.uploadUrl = uploadUrl;
        this.dirPath = dirPath;
        LogUtils.d("FileLogUpload", "FileLogUpload======mUploadUrl:" + this.uploadUrl+ "======mDirPath:" + this.dirPath);
        UploadLogHelper.clearExpiresLog();
        List<UploadLog> undoUploadLogBeanList = UploadLogHelper.getUploadLogUndoList();

        List<UploadLog> maxuploadLogBeanList = UploadLogHelper.getUploadLogMaxPostionUndoList();
        if (maxuploadLogBeanList != null && !maxuploadLogBeanList.isEmpty()) {
            LogUtils.d("FileLogUpload", "FileLogUpload======maxuploadLogBeanList:"
                    + maxuploadLogBeanList.size());
            for (UploadLog uploadLogBean : maxuploadLogBeanList) {
                maxLogBeanMap.put(uploadLogBean.getFileName(), uploadLogBean);
            }
        } else {
            LogUtils.d("FileLogUpload", "FileLogUpload======maxuploadLogBeanList:0");
        }

        if (TextUtils.isEmpty(dirPath)) {
            return;
        }
        // Group pending upload records by the log files that still exist
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return;
        }
        // A record whose name matches no file in the listing is dropped; the match is on the bare
        // name, not the path.
        for (UploadLog uploadLogBean : undoUploadLogBeanList) {
            for(File file : files) {
                if (uploadLogBean.getFileName().equals(file.getName())) {
                    if (undoLogBeanMap.containsKey(uploadLogBean.getFileName())) {
                        undoLogBeanMap.get(uploadLogBean.getFileName()).add(uploadLogBean);
                    } else {
                        List<UploadLog> uploadLogBeanList = new ArrayList<>();
                        uploadLogBeanList.add(uploadLogBean);
                        undoLogBeanMap.put(uploadLogBean.getFileName(), uploadLogBeanList);
                    }
                }
            }
        }
    }

    /**
     * Reads the file from the start in 2 MB slices and posts each slice as its own request, each
     * with a fresh UploadResultCallback built with maxPositon, the expected slice count. Any
     * exception while reading reports ret -1 to callBack when one is given, and the file is closed
     * in every case.
     */
    final void uploadFile(final androidx.window.embedding.SingleFileUploadCallback callBack, String fileName,
            final boolean uploadAllLog) {
        // Every ".txt" is removed from the name to form the base of each slice's fileName query
        // value.
        final String fileNamePref = fileName.replace(".txt", "");
        if (TextUtils.isEmpty(fileName)) {
            LogUtils.e("FileLogUpload", "uploadFile======TextUtils.isEmpty(fileName)");
            return;
        }
        LogUtils.e("FileLogUpload", "uploadFile======fileName:" + fileName);
        final String filePath = dirPath + File.separator + fileName;
        FileAccessI mAccessor = new FileAccessI(filePath, 0);
        try{

            long logSize = mAccessor.getFileLength();
            long startPosition = 0;
            long starttime = System.currentTimeMillis();
            int blockIndex = 0;
            long chunkSize = 1024*1024*2L;
            // Expected slice count: a 5,242,880-byte file gives ceil(2.5) = 3, sent as 2 MB, 2 MB
            // and 1 MB; a 0-byte file gives 0 and no request is sent.
            double maxPositon = Math.ceil(logSize / Double.valueOf(chunkSize));

            // Upload the file in chunks of at most 2 MB, one request per chunk
            while (startPosition < logSize) {
                FileAccessI.FileChunk chunk;

                // The last slice asks only for the bytes left, e.g. 1,048,576 in the 5 MB example.
                if (logSize - startPosition >= chunkSize) {
                    chunk = mAccessor.getContent(startPosition, (int) (chunkSize));
                } else {
                    chunk = mAccessor.getContent(startPosition, (int) (logSize - startPosition));
                }
                byte[] contentBytes = chunk.data;

                blockIndex ++;
                // Each slice's start time is one millisecond after the previous slice's and its
                // end time equals its start time, so slices of one file carry increasing times.
                starttime = starttime + 1;
                long endtime = starttime;
                Uri uri = Uri.parse(uploadUrl);
                if (!TextUtils.isEmpty(fileNamePref)) {
                    // For a file named addxlog_a.txt, the second slice is sent with
                    // fileName=addxlog_a_2_android, since blockIndex starts at 1.
                    uri = uri.buildUpon()
                            .appendQueryParameter("fileName",
                                    fileNamePref + "_" + blockIndex + "_android")
                            .build();
                }
                LogUtils.d("FileLogUpload", "file upload uri:" + uri.toString());
                uploadChunk(uri.toString(), starttime,
                        endtime, fileName, contentBytes,
                        new UploadResultCallback(this, fileName, maxPositon, callBack),
                        uploadAllLog);
                // Advances by the bytes the read actually returned rather than by the requested
                // length.
                startPosition = startPosition + chunk.bytesRead;
            }
        }catch (Exception e){
            if (callBack != null) {
                callBack.invoke(fileName, -1);
            }
        }finally {
            mAccessor.close();
        }

    }

    /**
     * Posts one byte array as text/plain under fileName, with three query parameters: a fixed
     * serial number, the start time and the end time. callBack is wrapped in an AppTrack along
     * with the name and the uploadAllLog flag.
     */
    private static void uploadChunk(String str, long starttime, long endtime, String fileName,
            byte[] contentBytes, UploadCallback callBack, boolean uploadAllLog) {
        LogUtils.e("FileLogUpload", "uploadLogInternal=====starttime:" + starttime + "====endtime:" + endtime + "====fileName:" + fileName);
        HashMap<String, String> queryParams = new HashMap<>();
        queryParams.put("serialNumber", "test_serialNumber");
        queryParams.put("logStartTime", String.valueOf(starttime));
        queryParams.put("logEndTime", String.valueOf(endtime));
        FileUploader.upload(str, "text/plain", fileName, contentBytes,
                new AppTrack(callBack, fileName, uploadAllLog), queryParams);
    }

    /**
     * Sends the live log file through the same slicing path with no callback, so no result reaches
     * the caller.
     */
    public void uploadOnlyLiveLog(){
        uploadFile(null,
                "addxlog_live.txt", false);
    }

    /**
     * Sends at most the last 2,097,152 bytes of the file whose name ends with today's date plus
     * .txt, under the fixed fileName addxlog_live_info_android. If several files match, the one
     * listed last is used, and if none match nothing is sent.
     */
    public void uploadLastLiveContent() {
        if (TextUtils.isEmpty(dirPath)) {
            return;
        }
        File[] fileList = new File(dirPath).listFiles();
        if (fileList == null) {
            return;
        }
        File lastLiveLogFile = null;
        long endPositon = 0;
        long readFileLen = 0;
        String dayStr = DateUtils.getCurrentDateFormatDay();
        // Read at most the last 2 MB of today's log file
        for(File file : fileList) {
            if (file.getName().endsWith(dayStr + ".txt")) {
                long fileLen = file.length();
                LogUtils.d("FileLogUpload", "uploadLastLiveContent====needReadFileLen:" + fileLen);
                readFileLen = fileLen;
                endPositon = 0;
                // Example: a 3,000,000-byte file is read from offset 902,848 for 2,097,152 bytes;
                // a file of that size or smaller is read whole from offset 0.
                if (fileLen > 2097152L ) {
                    endPositon = fileLen - 2097152L;
                    readFileLen = 2097152L;
                }
                lastLiveLogFile = file;
            }
        }
        long startPositon = endPositon;
        long needReadFileLen = readFileLen;
        LogUtils.d("FileLogUpload","uploadLastLiveContent====invoke======readBeginPostion:"
                + startPositon + "===needReadFileLen:" + needReadFileLen);
        if (lastLiveLogFile != null) {
            try (RandomAccessFile accessFile = new RandomAccessFile(lastLiveLogFile, "r")) {
                accessFile.seek(startPositon);
                byte[] contentBytes = new byte[(int) needReadFileLen];
                accessFile.read(contentBytes);
                long starttime = System.currentTimeMillis();
                long endtime = starttime;
                String liveContentUrl = Uri.parse(uploadUrl).buildUpon()
                        .appendQueryParameter("fileName",
                                "addxlog_live_info_android")
                        .build().toString();
                // The upload goes out as addx_live_log.txt, and its ret is only logged by
                // LiveContentUploadCallback.
                uploadChunk(liveContentUrl, starttime,
                        endtime, "addx_live_log.txt", contentBytes,
                        new LiveContentUploadCallback(), false);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Read-only random-access view of one file; if opening or the first seek throws, the error is
     * printed and the constructor still returns.
     */
    class FileAccessI implements Serializable {

        RandomAccessFile oSavedFile;
        long nPos;

        public FileAccessI() throws IOException {
            this("", 0);
        }

        public FileAccessI(String sName, long nPos) {
            try {
                oSavedFile = new RandomAccessFile(sName, "r");
                this.nPos = nPos;
                oSavedFile.seek(nPos);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        public void close() {
            if (oSavedFile != null) {
                try {
                    oSavedFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Seeks to position and reads once into a new buffer of length bytes. bytesRead holds what
         * the read returned, which can be fewer than length, and stays 0 if the read throws. The
         * method is synchronized so another caller can't move the file pointer between a seek and
         * its read.
         */
        public synchronized FileChunk getContent(long position, int length) {

            FileChunk chunk = new FileChunk();
            chunk.data = new byte[length];

            try {
                oSavedFile.seek(position);
                chunk.bytesRead = oSavedFile.read(chunk.data);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return chunk;
        }

        /**
         * Returns 0 when the length can't be read, in which case uploadFile sends nothing.
         */
        public long getFileLength() {
            Long logSize = 0L;
            try {
                logSize = oSavedFile.length();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return logSize;
        }

        /**
         * data is always sized to the requested length, and only up to bytesRead of its bytes come
         * from the file.
         */
        public final class FileChunk {

            public byte[] data;
            public int bytesRead;
        }

    }


    /**
     * Starts a batch over every file whose name starts with addxlog and ends with .txt. With no
     * directory it reports ret -1 with a null name, and while a batch is running it reports ret 0
     * with a null name; otherwise the final result comes through onSingleFileUploaded.
     * Synchronized, so two callers can't both pass the isUploading check.
     */
    public synchronized void uploadAllLog(UploadCallback callBack) {
        if (TextUtils.isEmpty(dirPath)) {
            LogUtils.w("FileLogUpload", "uploadAllLog----mDirPath is null");
            callBack.invoke(null, -1);
            return;
        } else if (isUploading.get()) {
            LogUtils.w("FileLogUpload", "uploadAllLog----is Uploading");
            callBack.invoke(null, 0);
            return;
        }
        isUploading.getAndSet(true);
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            files = new File[0];
        }
        for (File childFile : files) {
            if (childFile.getName().endsWith(".txt") && childFile.getName()
                    .startsWith("addxlog")) {
                // Counted with the same name filter as the loop below over the same array, so
                // every counted file reports once.
                mUploadAllFileCount++;
            }
        }
        LogUtils.e("FileLogUpload", "uploadAllLog========begin===mUploadAllFileCount:" + mUploadAllFileCount);
        // With no matching files the batch is reported as a success with an empty name and all
        // batch state is reset at once, and the loop below then finds nothing.
        if (mUploadAllFileCount == 0) {
            callBack.invoke("", 1);
            mUploadAllFileCount = 0;
            mUploadAllFileRetCount.getAndSet(0);
            mUploadAllFileSuccessedCount.getAndSet(0);
            mFileUploadRetCountMap.clear();
            mFileSuccessedCountMap.clear();
            isUploading.getAndSet(false);
        }
        for (File childFile : files) {
            if (childFile.getName().endsWith(".txt") && childFile.getName()
                    .startsWith("addxlog")) {
                // An empty file counts as an immediate success, with no request sent.
                if (childFile.length() == 0) {
                    onSingleFileUploaded(this, callBack, childFile.getName(), 1);
                    continue;
                }
                // Non-empty files go through uploadFile with uploadAllLog true and a wrapper
                // holding this instance and the caller's callBack.
                uploadFile(new androidx.window.embedding.SingleFileUploadCallback(3, this, callBack),
                        childFile.getName(), true);
            }
        }
    }

    /**
     * Records one file's result: ret 1 counts as a success, any other value as a failure, and
     * every call counts as a report. Example: with 3 files, if the third report arrives with 2
     * successes, the caller gets ret -1 and nothing is deleted.
     */
    public static void onSingleFileUploaded(FileLogUpload fileLogUpload, UploadCallback callBack,
            String fileName, int ret) {
        if (ret == 1) {
            fileLogUpload.mUploadAllFileSuccessedCount.incrementAndGet();
        }
        fileLogUpload.mUploadAllFileRetCount.incrementAndGet();
        LogUtils.e("FileLogUpload", "uploadFile====all ret:" + ret + "==mUploadAllFileCount:"
                + fileLogUpload.mUploadAllFileCount + "====mUploadAllFileRetCount:" + fileLogUpload.mUploadAllFileRetCount.get() + "===mUploadAllFileSuccessedCount:" + fileLogUpload.mUploadAllFileSuccessedCount.get());
        // Once every file has reported, notify the caller and reset the batch state
        if (fileLogUpload.mUploadAllFileCount == fileLogUpload.mUploadAllFileRetCount.get()) {
            // Full success reports the name of the last file to report with ret 1, then deletes
            // every file in the directory whose name starts with addxlog, whatever its extension.
            if (fileLogUpload.mUploadAllFileCount == fileLogUpload.mUploadAllFileSuccessedCount.get()) {
                callBack.invoke(fileName, 1);
                File[] files = new File(fileLogUpload.dirPath).listFiles();
                for (File childFile : files) {
                    if (childFile.getName().startsWith("addxlog")) {
                        childFile.delete();
                    }
                }
            } else {
                callBack.invoke(fileName, -1);
            }
            // The reset comes after the callback and frees the instance for the next uploadAllLog
            // call.
            fileLogUpload.mUploadAllFileCount = 0;
            fileLogUpload.mUploadAllFileRetCount.getAndSet(0);
            fileLogUpload.mUploadAllFileSuccessedCount.getAndSet(0);
            fileLogUpload.mFileUploadRetCountMap.clear();
            fileLogUpload.mFileSuccessedCountMap.clear();
            fileLogUpload.isUploading.getAndSet(false);

        }
    }

    /**
     * Only logs the result; nothing else reacts to the live-tail upload.
     */
    static final class LiveContentUploadCallback implements FileLogUpload.UploadCallback {
        @Override
        public void invoke(String fileName, int ret) {
            LogUtils.d("FileLogUpload","uploadLastLiveContent====invoke======ret:" + ret);
        }
    }

    /**
     * ret values used here are 1 for success, -1 for failure or no directory, and 0 when a batch
     * is already running. fileNames is the reporting file's name, an empty string for an empty
     * batch, or null.
     */
    public interface UploadCallback {

        void invoke(String fileNames, int ret);
    }
}
