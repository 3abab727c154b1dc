/*
 * Makes Glide load GlideUrl images through a dedicated OkHttp client instead of its default
 * loader. registerComponents builds a client with connection retry, a 15 s connect timeout, a 60 s
 * read timeout, and the SSL socket factory, trust manager and hostname verifier from SslUtils. It
 * then installs OkHttpUrlLoaderFactory wrapping that client; applyOptions leaves the builder
 * untouched.
 */
package com.ai.addxnet;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * okhttp替换glide的网络请求模块
 */
public class OkHttpGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                //连接失败后是否重新连接
                .retryOnConnectionFailure(true)
                //超时时间 连接、读
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60000L, TimeUnit.MILLISECONDS)
                .sslSocketFactory(
                        SslUtils.getSslSocketFactory().sslSocketFactory,
                        SslUtils.getSslSocketFactory().trustManager)
                .hostnameVerifier(SslUtils.getHostnameVerifier())
                .build();

        // replace drops the loaders already registered for GlideUrl to InputStream, so every such
        // load goes through this client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.OkHttpUrlLoaderFactory(okHttpClient));
    }

}
