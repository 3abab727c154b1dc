/*
 * Single-method callback that signals sharing has finished; it carries no data.
 */
package app.download;

public interface ShareFinishCallback {
    //是否分享完成
    void isShareFinish();
}
