/*
 * Copies a downloaded file into the device album, as an image when the record's type is 2 and as a
 * video otherwise. The record's timestamp, multiplied by 1000 as a long, is passed along with the
 * file.
 */
package app.download;

import com.a4x.a4xlibrary.model.response.RecordBean;
import com.belvovia.common.utils.FileUtils;
import com.ai.addxbase.contentprovider.MyApp;

final class MediaAlbumSyncTask implements Runnable {
    final String path;
    final RecordBean bean;

    @Override
    public void run() {
        if (bean.getType() == 2) {
            FileUtils.syncImageToAlbum(MyApp.getInstance(), path, bean.getTimestamp() * 1000l);
        } else {
            FileUtils.syncVideoToAlbum(MyApp.getInstance(), path, bean.getTimestamp() * 1000l);
        }
    }


    MediaAlbumSyncTask(RecordBean bean, String path) {
        this.bean = bean;
        this.path = path;
    }
}
