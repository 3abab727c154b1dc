/*
 * Downloads an HLS video: it fetches the playlist, follows a master playlist to its first variant,
 * collects the segment URLs, downloads all segments at once, then joins them into one .ts file and
 * converts that to MP4. start() makes an async GET whose body goes to parseM3u8Content, which
 * calls parsePlaylist to fill tsUrls, tsCount and the key fields (keyBytes, iv, mediaSequence). It
 * then builds one TsTask per URL and hands them to TsBatchDownloader. The batch callbacks share
 * the DownloadProgressCalc counters and compare them with tsCount to spot the last segment to
 * report. When every segment has completed, mergeTs decrypts if needed, concatenates and converts
 * the parts, and the listener gets completed, paused or error.
 */
package app.download;

import com.a4x.a4xlibrary.download.M3u8Exception;
import com.a4x.a4xlibrary.model.response.RecordBean;
import com.a4x.player.internal.A4xMediaKit;
import com.belvovia.common.EventTracker;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.Md5Utils;
import com.belvovia.common.utils.OkHttpUtils;

import app.download.ts.TsBatchDownloader;
import app.download.ts.TsTask;
import app.download.ts.TsTaskCallback;
import app.download.ts.TsTaskFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Download of one recording's HLS video. An instance keeps the state of a single run (tasks,
 * counters, key data) and has no reset, so each run needs a new instance.
 */
public final class M3u8Downloader extends DownloadTask {
    private static final String TAG = "M3u8Downloader";
    /**
     * Error codes sent as error_code by reportError; a segment download error uses the literal 3
     * in onTsError.
     */
    public static final int TS_MERGE_ERROR = 4;
    public final static int M3U8_CHECK_ERROR = 1;
    /**
     * Zero until the first segment starts; onTsStarted then sets it once, and it is the base of
     * the whole-playlist duration event.
     */
    long startTime = 0l;
    public final static int M3U8_TS_COUNT_ERROR = 2;
    public final static int NO_INDEX = 0;

    /**
     * Same order as tsUrls and tsFilePaths, so indexOf(task) + 1 gives the 1-based ts_index sent
     * in events.
     */
    private ArrayList<TsTask> tsTasks = new ArrayList<>();

    private String saveDir;
    /**
     * Count of distinct segment URLs, set by parsePlaylist; the callbacks treat a return count
     * equal to it as "all segments reported".
     */
    private int tsCount;
    private DownloadProgressCalc progress = new DownloadProgressCalc();
    private TsBatchDownloader downloader;
    private DownloadListener listener;
    /**
     * Set by any segment error; when all segments have reported but not all finished, it picks
     * error over paused.
     */
    private boolean tsErrored;
    /**
     * Set only by mergeTs on failure, so completion skips deleting parts and the completed
     * callback.
     */
    private boolean tsMergeFailed;
    /**
     * 加密体内容
     */
    private String keyContent = "";
    /**
     * 16字节的AES-128密钥、IV属性与首个媒体序号，mergeTs 解密时使用
     */
    private byte[] keyBytes;
    /**
     * Raw IV attribute text from the key tag, such as a 0x-prefixed hex string; mergeTs drops its
     * first two characters before parsing.
     */
    private String iv = "";
    /**
     * Stays 0 when the playlist has no #EXT-X-MEDIA-SEQUENCE line; mergeTs adds the part index to
     * it to build the default IV.
     */
    private long mediaSequence;
    /**
     * A LinkedHashSet keeps playlist order and drops repeated segment URLs, so a repeated URL
     * gives one task and one part.
     */
    private LinkedHashSet<String> tsUrls = new LinkedHashSet<>();
    /**
     * Part file paths in the same order as tsUrls; mergeTs appends them in this order.
     */
    private ArrayList<String> tsFilePaths = new ArrayList<>();

    /**
     * The first argument goes to setPath; that path is later the MP4 output and, MD5-hashed, the
     * name of the merged .ts file. The RecordBean is kept as tag and supplies the trace id and
     * playlist URL.
     */
    public M3u8Downloader(String url, File dir, final RecordBean file, DownloadListener listener) {
        this.saveDir = dir.getAbsolutePath();
        this.listener = listener;
        setId(file.getTraceId());
        setPath(url);
        setTag(file);
        setUrl(file.getVideoUrl());
        // Every segment end (paused, error or completed) bumps the return count once, so the
        // return count reaching tsCount means every segment has reported.
        downloader = new TsBatchDownloader(new TsTaskCallback() {
            @Override
            protected final void onTsPaused() {
                LogUtils.d(TAG, "paused==========");
                progress.incrementTsRetCount();
                // Reports paused once, on the last segment to report; earlier pauses only count.
                if (progress.getTsRetCount() == tsCount) {
                    if (listener != null)
                        listener.paused(M3u8Downloader.this);
                }
            }

            @Override
            protected final void onTsProgress(TsTask task, int rangeTotal, int rangeIncrease) {
                LogUtils.d(TAG, "progress==========");
                // A zero tsCount would make the percent calculation divide by zero, so progress is
                // dropped until the playlist is parsed.
                if (tsCount == 0 || listener == null) return;
                progress.calPercentAllTotal(tsCount, task.getPath(), rangeTotal, rangeIncrease);
                listener.progress(M3u8Downloader.this, progress.getProcessPercent());
            }

            @Override
            protected final void onTsError(TsTask task, Throwable throwable) {
                LogUtils.d(TAG, "error==========");
                progress.incrementTsRetCount();
                tsErrored = true;
                // The ts_index sent here is the running return count, not the failing segment's
                // playlist position.
                reportError(progress.getTsRetCount(), 3, "ts下载异常");
                // Earlier errors are only recorded; the listener hears of the failure once, when
                // the last segment reports.
                if (progress.getTsRetCount() != tsCount) {
                    return;
                }
                if (listener != null)
                    listener.error(M3u8Downloader.this, throwable);
            }

            @Override
            protected final void onPending() {
                LogUtils.d(TAG, "pending==========");
            }

            @Override
            protected final void onTsCompleted(TsTask task) {
                progress.incrementTsRetCount();
                progress.incrementTsFinishedCount();
                LogUtils.d(TAG, "completed==========mTsRetCount:" + progress.getTsRetCount() + "===tsSet:" + tsCount + "===mTsFinishedCount:" + progress.getTsFinishedCount());

                //ts下载结束
                Map<String, Object> tsEndEvent = new HashMap<>();
                tsEndEvent.put("track_id", tag.getTraceId());
                tsEndEvent.put("ts_index", tsTasks.indexOf(task) + 1);
                // task.getTag() holds the start millis stored by onTsStarted, so this is the
                // segment's own download time.
                tsEndEvent.put("duration", System.currentTimeMillis() - (long) task.getTag());
                EventTracker.Companion.getShared().track("library_ts_down_end", tsEndEvent);
                LogUtils.d(TAG,"library_ts_down_end---track_id:" + tag.getTraceId() + "ts_index:" + ( tsTasks.indexOf(task) + 1)+ "duration:" + (System.currentTimeMillis() - (long) task.getTag()));

                // Merge only when all segments reported and all completed. Example with tsCount 3:
                // three completions give return 3 and finished 3, so merge; two completions and
                // one error give return 3 and finished 2, so the next branch reports the error.
                if (progress.getTsRetCount() == tsCount && progress.getTsRetCount() == progress.getTsFinishedCount()
                        && listener != null) {
                    Map<String, Object> m3u8EndEvent = new HashMap<>();
                    m3u8EndEvent.put("track_id", tag.getTraceId());
                    m3u8EndEvent.put("ts_count", tsCount);
                    m3u8EndEvent.put("duration", System.currentTimeMillis() - startTime);
                    EventTracker.Companion.getShared().track("library_m3u8_down_end", m3u8EndEvent);
                    LogUtils.d(TAG,"library_m3u8_down_end---track_id:" + tag.getTraceId() + "ts_count:" + tsCount+ "duration:" + (System.currentTimeMillis() - startTime));
                    //合成ts文件
                    LogUtils.d(TAG, "completed==========mergeTs===begin");
                    mergeTs();
                    // mergeTs reports its own failure to the listener, so parts are deleted and
                    // completion sent only on success.
                    if (!tsMergeFailed) {
                        deleteTsFiles();
                        listener.completed(M3u8Downloader.this);
                    }
                } else if (progress.getTsRetCount() == tsCount && listener != null) {
                    if (tsErrored) {
                        listener.error(M3u8Downloader.this, new M3u8Exception("ts下载异常"));
                    } else {
                        listener.paused(M3u8Downloader.this);
                    }
                } else if (progress.getProcessPercent() == 0) {
                    LogUtils.d(TAG, "completed==========completed===listener.progress:" + progress.getTsFinishedCount() * 100 / tsCount);
                    listener.progress(M3u8Downloader.this, progress.getTsFinishedCount() * 100 / tsCount);
                }
            }

            @Override
            protected final void onWarn() {
                LogUtils.d(TAG, "warn==========");
            }

            @Override
            protected final void onTsStarted(TsTask task) {
                // The zero startTime marks the first segment start, so the playlist start event is
                // sent once per instance.
                if (startTime == 0) {
                    startTime = System.currentTimeMillis();
                    Map<String, Object> m3u8StartEvent = new HashMap<>();
                    m3u8StartEvent.put("track_id", tag.getTraceId());
                    m3u8StartEvent.put("ts_count", tsCount);
                    EventTracker.Companion.getShared().track("library_m3u8_down_start", m3u8StartEvent);
                    LogUtils.d(TAG,"library_m3u8_down_start---track_id:" + tag.getTraceId() + "ts_count:" + tsCount);
                }
                Map<String, Object> tsStartEvent = new HashMap<>();
                tsStartEvent.put("track_id", tag.getTraceId());
                tsStartEvent.put("ts_index", tsTasks.indexOf(task) + 1);
                EventTracker.Companion.getShared().track("library_ts_down_start", tsStartEvent);
                LogUtils.d(TAG,"library_ts_down_start---track_id:" + tag.getTraceId() + "ts_index:" + (tsTasks.indexOf(task) + 1));

                // Stores the start time in the task's tag, read back as a long in onTsCompleted.
                task.setTag(System.currentTimeMillis());
            }
        });
        downloader.setAutoRetryTimes(1);
    }

    @Override
    public boolean pause() {
        // &= runs pause() on every task, with no short-circuit; the result is true only if all
        // return true, and true when there are no tasks yet.
        boolean stopFlag = true;
        for (TsTask tsTask: tsTasks) {
            stopFlag &= tsTask.pause();
        }
        return stopFlag;
    }

    @Override
    public void start() {
        if (tag == null) {
            LogUtils.d(TAG, "bean is null=====");
            return;
        }
        if (listener != null)
            listener.started(M3u8Downloader.this);
        // The GET runs asynchronously; parseM3u8Content gets its success flag and body.
        OkHttpUtils.getInstance().httpGet(tag.getVideoUrl(),
                (success, content) -> parseM3u8Content(success, content));
    }

    public void parseM3u8Content(boolean success, String content) {
        if (success) {
            LogUtils.d(TAG, "getVideoContent:=====" + content);
            // Content without #EXTM3U is only logged here; tsUrls stays empty, so the check below
            // reports M3U8_TS_COUNT_ERROR.
            if (!content.contains("#EXTM3U")) {

                LogUtils.e(TAG, tag.getVideoUrl() + "====== parse result ======" + content
                        + "===m3u8链接！校验未通过");
            } else {
                String realUrl = "";
                String[] split = content.split("\\n");
                boolean isSecond = false;
                for (String line : split) {
                    if (line.contains("#EXT-X-KEY") || line.contains("#EXTINF")) {
                        isSecond = true;
                        realUrl = tag.getVideoUrl();
                        break;
                    } else if (line.contains(".m3u8")) {
                        isSecond = false;
                        realUrl = isUrl(line) ? line
                                : resolveUrl(tag.getVideoUrl().substring(0, tag.getVideoUrl().lastIndexOf("/") + 1), line.startsWith("/") ? line.replaceFirst("/", "") : line);
                        break;
                    }
                }
                if (isNotEmpty(realUrl)) {
                    try {
                        // A media playlist passes its content on to avoid a second fetch; a
                        // variant URL is fetched synchronously inside parsePlaylist.
                        keyContent = isSecond ? parsePlaylist(realUrl, content) : parsePlaylist(realUrl, null);
                    } catch (Exception e) {
                        reportError(-1, M3U8_CHECK_ERROR, "m3u8请求失败");
                        LogUtils.e(TAG, "parsePlaylist:=====" + e.getMessage());
                        listener.error(M3u8Downloader.this, e);
                        return;
                    }
                    // Turns a blank key result into null so later checks see a single "no key"
                    // value.
                    if (isEmpty(keyContent)) {
                        keyContent = null;
                    }
                }
            }
            if (downloader != null) {
                // Reached also when the body failed the #EXTM3U check or no line matched, since
                // tsUrls was never filled.
                if (tsUrls.isEmpty()) {
                    reportError(-1, M3U8_TS_COUNT_ERROR, "非法m3u8地址");
                    LogUtils.e(TAG, "parseM3u8Url:===== tsSet is empty");
                    listener.error(M3u8Downloader.this, new M3u8Exception("m3u8请求失败"));
                } else {

                    Iterator<String> iterator = tsUrls.iterator();
                    while (iterator.hasNext()) {
                        String url = iterator.next();
                        final TsTask tsTask = TsTaskFactory.getImpl().create(url);

                        // Parts are named by the MD5 of their URL plus ".TS" in saveDir, so the
                        // same URL always maps to the same file.
                        String tsFileName = saveDir + java.io.File.separator + Md5Utils.md5(url) + ".TS";
                        tsTask.setPath(tsFileName);
                        LogUtils.d(TAG, "url======" + url + "===tsFileName=====" + tsFileName);
                        tsFilePaths.add(tsFileName);
                        tsTasks.add(tsTask);
                    }
                    // Tasks are registered first and the batch is started after, so the callbacks
                    // find them in tsTasks.
                    downloader.downloadTogether(tsTasks);
                    downloader.start();
                }
            }
        } else {
            reportError(-1, M3U8_CHECK_ERROR, "m3u8请求失败");
            LogUtils.e(TAG, "getVideoContent:=====" + content);
            listener.error(M3u8Downloader.this, new M3u8Exception("m3u8请求失败"));
        }
    }


    /**
     * 解析ts片段集合
     *
     * @param realUrl     实际生效的Url
     * @param tempContent 内容
     */
    private String parsePlaylist(String realUrl, String tempContent) {

        String content;
        // Fetches the playlist only when no content was given; a blank string counts as none.
        if (tempContent == null || isEmpty(tempContent)) {
            content = OkHttpUtils.getInstance().httpGetSync(realUrl);
        } else {
            content = tempContent;
        }
        // Thrown exceptions reach parseM3u8Content's catch, which reports M3U8_CHECK_ERROR.
        if (!content.contains("#EXTM3U")) {
            throw new M3u8Exception(tag.getVideoUrl() + "不是m3u8链接！");
        }
        String[] split = content.split("\\n");
        String method;
        for (String line : split) {
            if (line.contains("EXT-X-KEY")) {
                // Key attributes are split on commas and on the first "=", so values keep any
                // later "=". Example: URI="k.bin" leaves keyContent as "k.bin" with its quotes
                // until they are stripped below.
                String[] lineSplit = line.split(",");
                for (String s : lineSplit) {
                    if (s.contains("METHOD")) {
                        method = s.split("=", 2)[1];
                    } else if (s.contains("URI")) {
                        this.keyContent = s.split("=", 2)[1];
                    } else if (s.contains("IV")) {
                        iv = s.split("=", 2)[1];
                    }
                }
            } else if (line.startsWith("#EXT-X-MEDIA-SEQUENCE:")) {
                // Value after the first colon, trimmed; text that is not a number throws
                // NumberFormatException to the caller's catch.
                mediaSequence = Long.parseLong(line.split(":", 2)[1].trim());
            }
        }

        // Directory of the playlist URL with its trailing slash, the base for relative segment and
        // key URIs.
        String preUrl = realUrl.substring(0, realUrl.lastIndexOf("/") + 1);

        // The line after each #EXTINF is taken as the segment URI, and ++i skips it, so #EXTINF
        // must not be the last line.
        for (int i = 0; i < split.length; i++) {
            if (split[i].contains("#EXTINF")) {
                String tsTemp = split[++i];
                tsUrls.add(isUrl(tsTemp) ? tsTemp : resolveUrl(preUrl, tsTemp));
            }
        }
        tsCount = tsUrls.size();
        // 有密钥地址时下载密钥内容
        if (isNotEmpty(keyContent)) {
            keyContent = keyContent.replace("\"", "");
            // Fetches the key body from an absolute URI or one resolved against the playlist
            // directory.
            byte[] keyBytes = OkHttpUtils.getInstance().httpGetSyncBytes(isUrl(keyContent) ? keyContent : resolveUrl(preUrl, keyContent));

            String keyStr;
            // A 16-byte key body is kept for mergeTs and returned as the marker "isByte" rather than
            // as text. Other bodies are decoded as text with all whitespace removed.
            if (keyBytes.length == 16) {
                this.keyBytes = Arrays.copyOf(keyBytes, 16);
                keyStr = "isByte";
            } else {
                keyStr = new String(Arrays.copyOf(keyBytes, keyBytes.length));
            }
            // Whitespace is removed from the returned text, so a key body made only of spaces or
            // newlines becomes blank and is later treated as no key.
            return keyStr.replaceAll("\\s+", "");
        }
        return null;
    }

    /**
     * Logs and tracks one library_down_error event; playlist-level and merge errors pass -1 as
     * tsIndex.
     */
    private void reportError(int tsIndex, int type, final String msg) {
        LogUtils.i(TAG, tag.getVideoUrl() + "libraryDownloadTrack---->track_id:" + tag.getTraceId() + "----ts_index:"+tsIndex+"----error_code:" +
                type+"----error_msg:"+msg);
        Map<String, Object> errorMap = new HashMap<>();
        errorMap.put("track_id", tag.getTraceId());
        errorMap.put("ts_index", tsIndex);
        errorMap.put("error_code", type);
        errorMap.put("error_msg", msg);
        EventTracker.Companion.getShared().track("library_down_error", errorMap);
    }

    // 去掉与基础地址末尾重复的路径前缀后再拼接
    private static String resolveUrl(String wholeUrl, String url) {
        if (url.startsWith("/")) {
            url = url.replaceFirst("/", "");
        }
        int index = 0;
        while (true) {
            index = url.indexOf("/", index);
            if (index == -1) {
                break;
            }
            index++;
            String prefix = url.substring(0, index);
            if (wholeUrl.endsWith(prefix)) {
                url = url.replaceFirst(prefix, "");
                break;
            }
        }
        return wholeUrl + url;
    }

    /**
     * ts合成
     */
    private void mergeTs() {
        try {
            int bufSize = 1024 * 4;
            // The merged file is named by the MD5 of path with a lower-case ".ts" ending.
            String mp4Name = saveDir + java.io.File.separator + Md5Utils.md5(path) + ".ts";
            File mergeFile = new File(mp4Name);
            System.gc();
            if (mergeFile.exists()) {
                mergeFile.delete();
            } else {
                mergeFile.createNewFile();
            }
            try (FileOutputStream fos = new FileOutputStream(mergeFile)) {
                byte[] buf = new byte[bufSize];
                // Parts are appended in playlist order into one .ts file, which is then converted to
                // MP4 at path. With a 16-byte key kept, each part is decrypted as HLS AES-128 defines:
                // CBC with the playlist's IV, or else the part's media sequence number as the IV.
                for (String tsFilePath : tsFilePaths) {
                    try (FileInputStream fis = new FileInputStream(new File(tsFilePath))) {
                        InputStream in = fis;
                        if (keyBytes != null) {
                            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                            // Without an IV attribute, the IV is 16 bytes with mediaSequence plus
                            // the part index written big-endian into the last 8. Example: sequence
                            // 5, third part (index 2), so the last byte is 7 and the rest are
                            // zero.
                            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(isNotEmpty(iv) ? hexStringToByteArray(iv.trim().substring(2))
                                    : ByteBuffer.allocate(16).putLong(8, mediaSequence + tsFilePaths.indexOf(tsFilePath)).array()));
                            in = new CipherInputStream(fis, cipher);
                        }
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                        }
                        fis.close();
                    }
                    fos.flush();
                }
                fos.close();
            }
            // The converter handle made for the merged file and path is used by ts2Mp4, then
            // passed to done.
            long convertId = A4xMediaKit.createTsConverter(mp4Name, path, 15, 48000);
            A4xMediaKit.ts2Mp4(convertId);
            A4xMediaKit.done(convertId);
        } catch (Exception e) {
            tsMergeFailed = true;
            reportError(-1, TS_MERGE_ERROR, "ts合成异常");
            LogUtils.e(TAG, "ts merge error:" + e.getMessage());
            listener.error(M3u8Downloader.this, new M3u8Exception("ts合成异常"));
            e.printStackTrace();
        }
    }

    private void deleteTsFiles() {
        // Every file in saveDir whose name ends in .ts in any case is removed, which covers the
        // ".TS" parts and the merged ".ts" file.
        File[] files = new File(saveDir).listFiles();
        for (File file : files) {
            if (file.getName().toLowerCase().endsWith(".ts")) {
                file.delete();
            }
        }
    }


    /**
     * Picks the largest unit that keeps the value at 1 or more, dividing by powers of 1024; kb is
     * 1 and each later step is 1024 times the last. Example: 2048 with scale 2 is 2.00 per 1024,
     * not below 1, but 0.00 per 1048576 is, so the result is "2.00 KB".
     */
    public static String convertToDownloadSpeed(BigDecimal originalSpeed, int scale) {
        String downloadSpeed;

        BigDecimal kb = new BigDecimal(1);
        BigDecimal mb = kb.multiply(new BigDecimal(1024));
        BigDecimal gb = mb.multiply(new BigDecimal(1024));
        BigDecimal tb = gb.multiply(new BigDecimal(1024));
        BigDecimal pb = tb.multiply(new BigDecimal(1024));
        BigDecimal eb = pb.multiply(new BigDecimal(1024));
        BigDecimal zb = eb.multiply(new BigDecimal(1024));

        // Each test uses the value rounded to scale, so near a boundary rounding can move it up;
        // for example 1000 with scale 0 rounds to 1 and gives "1 KB".
        if ((originalSpeed.divide(mb, scale, BigDecimal.ROUND_HALF_UP)).compareTo(kb) < 0) {
            downloadSpeed = originalSpeed.divide(kb, scale, BigDecimal.ROUND_HALF_UP).toString() + " B";
        } else if ((originalSpeed.divide(gb, scale, BigDecimal.ROUND_HALF_UP)).compareTo(kb) < 0) {
            downloadSpeed = originalSpeed.divide(mb, scale, BigDecimal.ROUND_HALF_UP).toString() + " KB";
        } else if ((originalSpeed.divide(tb, scale, BigDecimal.ROUND_HALF_UP)).compareTo(kb) < 0) {
            downloadSpeed = originalSpeed.divide(gb, scale, BigDecimal.ROUND_HALF_UP).toString() + " MB";
        } else if ((originalSpeed.divide(pb, scale, BigDecimal.ROUND_HALF_UP)).compareTo(kb) < 0) {
            downloadSpeed = originalSpeed.divide(tb, scale, BigDecimal.ROUND_HALF_UP).toString() + " GB";
        } else if ((originalSpeed.divide(eb, scale, BigDecimal.ROUND_HALF_UP)).compareTo(kb) < 0) {
            downloadSpeed = originalSpeed.divide(pb, scale, BigDecimal.ROUND_HALF_UP).toString() + " TB";
        } else if ((originalSpeed.divide(zb, scale, BigDecimal.ROUND_HALF_UP)).compareTo(kb) < 0) {
            downloadSpeed = originalSpeed.divide(eb, scale, BigDecimal.ROUND_HALF_UP).toString() + " PB";
        } else {
            downloadSpeed = originalSpeed.divide(zb, scale, BigDecimal.ROUND_HALF_UP).toString() + " EB";
        }
        return downloadSpeed;
    }

    // 奇数长度时在前面补0
    public static byte[] hexStringToByteArray(String s) {
        // Example: "abc" becomes "0abc", which gives the bytes 0x0a and 0xbc.
        int len = s.length();
        if ((len & 1) == 1) {
            s = "0".concat(s);
            len++;
        }
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    public static boolean isUrl(String url) {
        if (isEmpty(url)) {
            return false;
        }
        // Matches only a trimmed string with an http or https scheme followed by at least one
        // character.
        return url.trim().matches("^(http|https)://.+");
    }

    public static boolean isBlank(String str) {
        // Only null or zero length counts here; isEmpty below also treats whitespace-only strings
        // as empty.
        return str == null || str.length() == 0;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}
