/*
 * Glide bitmap transformation that, when enabled, runs each bitmap through the lightness enhancer
 * and returns the enhanced copy. This happens only while the SDK reports strong image enhancement
 * support and the vision algorithm is initialised. transform delegates to processBitmapLightness,
 * which starts the asynchronous enhancer and then blocks on a shared lock until the callback
 * stores its output in the result field. equals, hashCode and the disk cache key depend only on
 * the enabled flag, so instances with the same flag are interchangeable to Glide.
 * getMagicPixBitmap offers a callback-based path through MagicPixManager instead.
 */
package rounded.magicpic;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.a4x.ai.callback.ImageAlgorithmCallBack;
import com.belvovia.common.utils.BitmapUtils2;
import com.belvovia.common.utils.LogUtils;
import com.ai.addxbase.BaseSdk;
import com.ai.addxbase.MagicPixManager;
import com.ai.addxbase.ResultListener;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import lightness.adjust.LightnessAdjuster;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import unnamed.StringConcatKt;

public final class MagicPixTransformation extends BitmapTransformation {
    /**
     * This tag and the enabled flag form the disk cache key, so enabled and disabled instances
     * produce different keys for a given source.
     */
    private static final byte[] transformationId = "Glide_MagicPix_Transformation".getBytes(Charset.forName("UTF-8"));
    /**
     * Set only in the constructor; when it is false, processBitmapLightness returns its input
     * untouched.
     */
    private boolean enabled;
    /**
     * Monitor shared by the enhancer callback and the waiting caller to hand off the done flag.
     */
    private final Object lock = new Object();
    /**
     * Written by the enhancer callback and read after the wait; reset to null at the start of each
     * enabled run.
     */
    private Bitmap result = null;

    public interface MagicPixCallback {
        void onProcessMagicPixResult(Bitmap bitmap, int i);
    }

    public MagicPixTransformation(boolean z) {
        this.enabled = z;
    }

    /**
     * Uses the argument flag, not the instance flag. When processing is skipped, the callback runs
     * at once on the calling thread with the original bitmap and status 0.
     */
    public static void getMagicPixBitmap(boolean z, final Bitmap bitmap, final MagicPixCallback magicPixCallback) {
        if (z && BaseSdk.getInstance().isStrongSuportImageMagicPix() && LightnessAdjuster.visionAlgorithmIsInit()) {
            MagicPixManager.Companion.getSInstance().magicPixImage(bitmap, new ResultListener<Bitmap>() {
                @Override
                public void onError(int i, @NonNull String str) {
                    // On failure the original bitmap is handed back with the error status, so the
                    // caller still gets a usable image.
                    if (magicPixCallback != null) {
                        LogUtils.d("GlideMagicPixTransform", StringConcatKt.appendInt("onFail-------->status=", i));
                        magicPixCallback.onProcessMagicPixResult(bitmap, i);
                    }
                }

                @Override
                public void onSuccess(int i, @NonNull String str, Bitmap processedBitmap) {
                    if (magicPixCallback != null) {
                        LogUtils.d("GlideMagicPixTransform", StringConcatKt.appendInt("onSuccess-------->status=", i));
                        magicPixCallback.onProcessMagicPixResult(processedBitmap, i);
                    }
                }
            });
        } else {
            magicPixCallback.onProcessMagicPixResult(bitmap, 0);
        }
    }

    public Bitmap processBitmapLightness(final Bitmap bitmap) {
        if (this.enabled && BaseSdk.getInstance().isStrongSuportImageMagicPix() && LightnessAdjuster.visionAlgorithmIsInit()) {
            // The enhancer takes raw bytes plus width and height, so the bitmap is serialised
            // first.
            byte[] bitmapToByteArray = BitmapUtils2.bitmapToByteArray(bitmap);
            this.result = null;
            // A one-element array lets the anonymous callback set a flag that the waiting code
            // below can read.
            final boolean[] done = {false};
            Log.d("GlideMagicPixTransform", "夜视增强图片开始处理---->" + this.result);
            LightnessAdjuster.enhancer.processImage(bitmapToByteArray, bitmap.getWidth(), bitmap.getHeight(), new ImageAlgorithmCallBack() {
                @Override
                public void onImageProcessed(byte[] pixels, int width, int height, int status) {
                    // A positive status means pixels holds enhanced pixels of size width by height.
                    // Otherwise the input bitmap is kept unchanged.
                    if (status > 0) {
                        MagicPixTransformation.this.result = BitmapUtils2.byteArrayToBitmap(pixels, width, height);
                    } else {
                        MagicPixTransformation.this.result = bitmap;
                    }
                    Log.d("GlideMagicPixTransform", "夜视增强图片处理结果---->" + MagicPixTransformation.this.result + "----status----->" + status);
                    synchronized (MagicPixTransformation.this.lock) {
                        // Setting the flag under the lock means the waiter either sees it before
                        // calling wait, if the callback finished first, or is woken by notifyAll;
                        // the while loop also absorbs spurious wakeups.
                        done[0] = true;
                        MagicPixTransformation.this.lock.notifyAll();
                    }
                }
            });
            Bitmap processed;
            // blocks until the image callback notifies the lock
            synchronized (this.lock) {
                try {
                    while (!done[0]) {
                        this.lock.wait();
                    }
                    Log.d("GlideMagicPixTransform", "夜视增强图片处理结果---->" + this.result);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                processed = this.result;
            }
            return processed;
        }
        return bitmap;
    }

    @Override
    protected final Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        // Ignores the pool and the requested size; output dimensions come from the enhancer, or
        // from the input when processing is skipped.
        return processBitmapLightness(bitmap);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Instances compare equal when their enabled flags match. This matches the cache key.
        return obj instanceof MagicPixTransformation && ((MagicPixTransformation) obj).enabled == this.enabled;
    }

    @Override
    public int hashCode() {
        // A fixed hash stays consistent with equals, which compares only the enabled flag.
        return -767586436;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(transformationId);
        messageDigest.update((byte) (this.enabled ? 1 : 0));
    }
}
