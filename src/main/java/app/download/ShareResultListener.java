/*
 * Reports a share run's outcome: success, total and failed counts, and save path.
 */
package app.download;

public interface ShareResultListener {
    void onFinish(boolean isSuccess, int totalCount, int failCount, String savePath);
}
