/*
 * Downloads one record's image as a bitmap through Glide and writes it to the task's path,
 * reporting the outcome to a Listener. start() calls onStart at once, then Glide's callbacks
 * decide the result. A load error reports onFail. A loaded bitmap is saved and then reported as
 * onSuccess, or as onFail if saving throws. The task id comes from the record's trace id, and the
 * URL comes from the record's image URL.
 */
package app.download;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.a4x.a4xlibrary.model.response.RecordBean;
import com.belvovia.common.utils.BitmapUtils2;
import com.belvovia.common.utils.LogUtils;
import com.ai.addxbase.BaseSdk;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileNotFoundException;

public final class ImageDownloadTask extends DownloadTask {
    Listener listener;

    /**
     * The id argument becomes the save path, not the task id.
     */
    public ImageDownloadTask(String id, RecordBean tag, File destFile, Listener callback) {
        this.setId(tag.getTraceId());
        this.setPath(id);
        this.setTag(tag);
        this.setUrl(tag.getImageUrl());
        this.listener = callback;
    }

    @Override
    @SuppressLint("CheckResult")
    public void start() {
        // onStart fires before the load is queued, so a listener sees it even when the load fails
        // straight away.
        this.listener.onStart(this);
        LogUtils.d("ImageDownloadTask", "onStart------>" + this.getTag().getImageUrl());
        // preload() fetches the bitmap without a view, so the listener below is the only place the
        // result is handled.
        Glide.with(BaseSdk.getInstance().getmContext()).asBitmap().load(this.getTag().getImageUrl()).addListener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException main, Object secondary, Target<Bitmap> r, boolean isFirst) {
                LogUtils.e("ImageDownloadTask", "onLoadFailed------>" + main.getMessage());
                ImageDownloadTask.this.listener.onFail(ImageDownloadTask.this, main);
                // Returning false lets Glide go on with its normal failure handling after this
                // task has reported the error.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                try {
                    LogUtils.d("ImageDownloadTask", "onResourceReady------>" + resource);
                    // A save error is reported through the same onFail path as a load error, so
                    // the listener gets one failure channel for both.
                    BitmapUtils2.saveBitmap(resource, ImageDownloadTask.this.path);
                    ImageDownloadTask.this.listener.onSuccess(ImageDownloadTask.this);
                } catch (FileNotFoundException e) {
                    LogUtils.e("ImageDownloadTask", "onLoadFailed save------>" + e.getMessage());
                    ImageDownloadTask.this.listener.onFail(ImageDownloadTask.this, e);
                }

                // Returning false lets Glide pass the resource on as usual after the file is
                // written.
                return false;
            }
        }).preload();
    }


    /**
     * Callbacks for one task: onStart on each start, then onSuccess or onFail once the load and
     * save have finished.
     */
    public interface Listener {
        void onStart(DownloadTask task);

        void onSuccess(DownloadTask task);

        void onFail(DownloadTask task, Throwable throwable);
    }
}
