package com.belvovia.common.utils;

import android.graphics.Bitmap;

/** Bitmap loading; the same as BitmapUtils2. */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    public static Bitmap getBitmap(String path) {
        return BitmapUtils2.getBitmap(path);
    }
}
