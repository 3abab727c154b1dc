/*
 * Glide request listener that only logs the outcome of caching one image, tagging each message
 * with its URL, and returns false from both callbacks.
 */
package com.fennolor.paymentcore;

import android.graphics.drawable.Drawable;

import com.belvovia.common.utils.LogUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

public final class CacheImageListener implements RequestListener<Drawable> {
    final String imageUrl;

    /**
     * Package-private, so only code in this package creates it, one per image URL.
     */
    CacheImageListener(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        LogUtils.e("CreativeCacheManager", "Failed to cache image, url: " + imageUrl + ", error: " + (e != null ? e.getMessage() : null));
        // Returning false keeps Glide's normal failure handling, so the target still receives the
        // failure.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        LogUtils.d("CreativeCacheManager", "Successfully cached image, url: " + imageUrl);
        // Returning false lets Glide hand the resource to the target as usual.
        return false;
    }
}
