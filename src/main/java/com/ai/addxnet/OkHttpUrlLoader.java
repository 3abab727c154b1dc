/*
 * Glide ModelLoader that turns a GlideUrl into an InputStream by fetching it with
 * OkHttpStreamFetcher on a given OkHttp client. The nested factory hands its client to each loader
 * it builds. Its no-argument constructor falls back to one lazily created default client shared by
 * all such factories. handles returns true, so the loader accepts every GlideUrl.
 */
package com.ai.addxnet;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * okhttp的输入流加载
 */
public final class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    /**
     * The default factory for {@link OkHttpUrlLoader}s.
     */
    public static final class OkHttpUrlLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {

        /**
         * volatile lets a thread reading outside the lock see a fully constructed client.
         */
        private static volatile OkHttpClient sInternalClient;

        private OkHttpClient client;

        private static OkHttpClient getSharedClient() {
            // The outer check skips locking once the client exists; the inner check stops two
            // threads that both saw null from each creating one.
            if (sInternalClient == null) {
                synchronized (OkHttpUrlLoaderFactory.class) {
                    if (sInternalClient == null) {
                        sInternalClient = new OkHttpClient();
                    }
                }
            }
            return sInternalClient;
        }

        public OkHttpUrlLoaderFactory() {
            this(getSharedClient());
        }

        public OkHttpUrlLoaderFactory(OkHttpClient client) {
            this.client = client;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Each build call returns a new loader, and all of them use this factory's client.
            return new OkHttpUrlLoader(client);
        }

        @Override
        public void teardown() { /* no op */ }
    }

    private final OkHttpClient okHttpClient;

    public OkHttpUrlLoader(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl glideUrl, int width, int height, Options options) {
        // Width, height and options are ignored; the GlideUrl itself serves as the cache key.
        return new LoadData<InputStream>(glideUrl, new OkHttpStreamFetcher(okHttpClient, glideUrl));
    }

    @Override
    public boolean handles(GlideUrl url) {
        return true;
    }

}
