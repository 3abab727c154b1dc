package com.belvovia.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads device thumbnail images into the app's thumbnail directory.
 */
public final class ImageDownloader {

    /** Told on the main thread how a download ended. */
    public interface DownloadCallback {
        void success(String filePath, String url);

        void fail(String filePath);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ImageDownloader() {
    }

    /** The thumbnail directory (files/thumb/), ending with a separator. */
    public static String getThumbImgDir(Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separator + "thumb" + File.separator;
    }

    /**
     * Downloads url to filePath on a background thread (through a temporary file, so a failed
     * download leaves any older image in place).
     */
    public static void downloadImg(final String url, final String filePath, final DownloadCallback callback) {
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException | NullPointerException e) {
            notifyFail(callback, filePath);
            return;
        }
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.w("ImageDownloader", "download " + url + " failed", e);
                notifyFail(callback, filePath);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File target = new File(filePath);
                File tmp = new File(filePath + ".tmp");
                try (Response r = response) {
                    ResponseBody body = r.body();
                    if (!r.isSuccessful() || body == null) {
                        notifyFail(callback, filePath);
                        return;
                    }
                    File parent = target.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                        }
                    }
                    if (!tmp.renameTo(target)) {
                        throw new IOException("rename to " + filePath + " failed");
                    }
                    MAIN.post(() -> {
                        if (callback != null) {
                            callback.success(filePath, url);
                        }
                    });
                } catch (IOException e) {
                    tmp.delete();
                    LogUtils.w("ImageDownloader", "save " + filePath + " failed", e);
                    notifyFail(callback, filePath);
                }
            }
        });
    }

    private static void notifyFail(final DownloadCallback callback, final String filePath) {
        if (callback != null) {
            MAIN.post(() -> callback.fail(filePath));
        }
    }
}
