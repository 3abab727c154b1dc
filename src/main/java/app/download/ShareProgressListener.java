/*
 * Reports sharing progress as current file, total files and percent, then the finish status with
 * filtered paths.
 */
package app.download;

import java.util.List;

public interface ShareProgressListener {
    //分享总进度
    void onProgress(int curFile,int tolFile,float percent);
    //分享完成
    void onFinish(boolean isSuccess, List<String> filterPaths, ShareFinishCallback callback);
}
