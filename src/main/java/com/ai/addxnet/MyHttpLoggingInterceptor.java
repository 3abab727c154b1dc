package com.ai.addxnet;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Logs the HTTP traffic of a client to logcat (tag "OkHttp"), at the chosen level of detail, by
 * handing each call to OkHttp's HttpLoggingInterceptor.
 */
public class MyHttpLoggingInterceptor implements Interceptor {

    public enum Level {
        /** Nothing is logged. */
        NONE(HttpLoggingInterceptor.Level.NONE),
        /** Request and response lines only. */
        BASIC(HttpLoggingInterceptor.Level.BASIC),
        /** Lines and headers. */
        HEADERS(HttpLoggingInterceptor.Level.HEADERS),
        /** Lines, headers and bodies. */
        BODY(HttpLoggingInterceptor.Level.BODY);

        final HttpLoggingInterceptor.Level okHttpLevel;

        Level(HttpLoggingInterceptor.Level okHttpLevel) {
            this.okHttpLevel = okHttpLevel;
        }
    }

    private final HttpLoggingInterceptor delegate =
            new HttpLoggingInterceptor(message -> Log.d("OkHttp", message));

    /**
     * Sets the level and returns this interceptor, so it can be built and configured in one line.
     */
    public MyHttpLoggingInterceptor setLevel(Level level) {
        delegate.setLevel(level.okHttpLevel);
        return this;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        return delegate.intercept(chain);
    }
}
