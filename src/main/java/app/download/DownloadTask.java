/*
 * Plain data holder for one download: status, unique id, source URL, save path and an attached
 * record, all read and written through getters and setters.
 */
package app.download;

import com.a4x.a4xlibrary.model.response.RecordBean;

public class DownloadTask {
    /**
     * 任务的下载的状态
     */
    int downloadStatus;
    /**
     * 任务的唯一id
     */
    String id;
    /**
     * 下载地址
     */
    String url;
    /**
     * 下载路径
     */
    String path;

    /**
     * The record this download belongs to, stored and returned as given.
     */
    RecordBean tag;

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public RecordBean getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public boolean pause() {
        return true;
    }

    /**
     * No range check is made; any int is stored.
     */
    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTag(RecordBean tag) {
        this.tag = tag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void start() {

    }
}
