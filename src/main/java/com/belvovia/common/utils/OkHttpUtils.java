package com.belvovia.common.utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One shared OkHttpClient with plain GET helpers, synchronous and asynchronous.
 */
public final class OkHttpUtils {

    /** Told whether a request succeeded, with its body text (or the name the caller passed). */
    public interface ResultListener {
        void invoke(boolean success, String content);
    }

    private static volatile OkHttpUtils instance;

    private final OkHttpClient okHttpClient;

    private OkHttpUtils() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** GET on a background thread; the listener gets (true, body) or (false, error message). */
    public void httpGet(String url, final ResultListener listener) {
        Request request = new Request.Builder().url(url).get().build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (listener != null) {
                    listener.invoke(false, e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    ResponseBody body = response.body();
                    String text;
                    try {
                        text = body == null ? "" : body.string();
                    } catch (IOException e) {
                        if (listener != null) {
                            listener.invoke(false, e.getMessage());
                        }
                        return;
                    }
                    if (listener != null) {
                        listener.invoke(response.isSuccessful(), text);
                    }
                } finally {
                    response.close();
                }
            }
        });
    }

    /** Blocking GET: the body text, or null on a network error or non-2xx answer. */
    public String httpGetSync(String url) {
        byte[] bytes = httpGetSyncBytes(url);
        return bytes == null ? null : new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Blocking GET: the body bytes, or null on a network error or non-2xx answer. */
    public byte[] httpGetSyncBytes(String url) {
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = okHttpClient.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            return body.bytes();
        } catch (IOException | IllegalArgumentException e) {
            LogUtils.e("OkHttpUtils", "get " + url + " failed", e);
            return null;
        }
    }

    /** Blocking GET: the body text, or "" when the request fails. */
    public String requestSync(String url) {
        String result = httpGetSync(url);
        return result == null ? "" : result;
    }
}
