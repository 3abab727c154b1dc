/*
 * Tracks the overall progress of a segmented download. Each segment's fraction is stored under its
 * saved path, and the sum over all stored segments, divided by the expected segment count, becomes
 * an integer percent. Retry and finished counters are kept alongside, and reset clears them.
 */
package app.download;

import com.belvovia.common.utils.LogUtils;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 下载进度缓存
 */
public final class DownloadProgressCalc {
    /**
     * ts分段文件的索引和进度
     */
    private ConcurrentHashMap<String, Float> percentages;
    /**
     * ts视频文件-重试次数
     */
    private AtomicInteger tsRetCount;
    /**
     * ts视频文件-完成个数
     */
    private AtomicInteger tsFinishedCount;
    private volatile int processPercent = 0;

    public DownloadProgressCalc(){
        percentages = new ConcurrentHashMap<>();
        tsRetCount = new AtomicInteger();
        tsFinishedCount = new AtomicInteger();
    }

    public void calPercentAllTotal(int totalCount,String savedPath,long currentBytes,long totalBytes) {
        //保存分段文件和下载的进度
        percentages.put(savedPath, (Float.valueOf(currentBytes) / Float.valueOf(totalBytes)));
        Float value = 0.0f;
        Collection<Float> sets = percentages.values();
        for (Float aFloat : sets) {
            value += aFloat;
        }
        //计算总的进度百分比
        processPercent = (int) (value * 100 / totalCount);
        LogUtils.d("DownloadPercentCal", "floatvalue=====" + value + "===mTsFinishedCount:"+tsFinishedCount+"==mTotalTsCount:"+totalCount);
    }

    public void reset(){
        percentages.clear();
        tsRetCount.getAndSet(0);
        tsFinishedCount.getAndSet(0);
        processPercent = 0;
    }

    public int getProcessPercent(){
        return processPercent;
    }

    public int getTsFinishedCount(){
        return tsFinishedCount.get();
    }

    public int getTsRetCount(){
        return tsRetCount.get();
    }

    public void incrementTsFinishedCount(){
        tsFinishedCount.incrementAndGet();
    }

    public void incrementTsRetCount(){
        tsRetCount.incrementAndGet();
    }

    public void singleTaskCompleted(String key){
        // Sets the key's fraction to 1, so later sums count that segment as complete.
        percentages.put(key, 1f);
    }
}
