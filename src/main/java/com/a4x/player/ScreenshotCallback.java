/*
 * Delivers a captured Bitmap or an error message, each tagged with cmdid.
 */
package com.a4x.player;

import android.graphics.Bitmap;

/**
 * Screenshot callback.
 */
public interface ScreenshotCallback {
    public void onSuccess(int cmdid, Bitmap bitmap);
    public void onError(int cmdid, String errInfo);
}
