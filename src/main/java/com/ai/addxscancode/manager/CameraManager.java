package com.ai.addxscancode.manager;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * Owns the back camera for the QR scanner: opens and releases it, picks a preview size that fits
 * the scan view, runs the preview and crops preview frames into luminance sources for ZXing.
 * The preview is shown turned by 90 degrees (portrait), so the view's width matches the preview
 * height.
 */
public final class CameraManager {

    private static final String TAG = "CameraManager";

    /** Told, on the main thread, whether {@link #openDriver} could open the camera. */
    public interface CameraOpenCallback {
        void cameraHasOpened();

        void cameraOpenFail();
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Camera camera;
    private boolean previewing;
    /** Preview size as the camera delivers frames (x = frame width, y = frame height). */
    private final Point previewSize = new Point();
    private int viewWidth;
    private int viewHeight;

    public CameraManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Opens the back camera (the first one when there is no back camera) and reports the outcome. */
    public void openDriver(final CameraOpenCallback callback) {
        boolean opened;
        synchronized (this) {
            if (camera == null) {
                try {
                    camera = Camera.open();
                    if (camera == null && Camera.getNumberOfCameras() > 0) {
                        camera = Camera.open(0);
                    }
                } catch (RuntimeException e) {
                    Log.e(TAG, "open camera failed: " + e.getMessage());
                    camera = null;
                }
            }
            opened = camera != null;
        }
        final boolean success = opened;
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        callback.cameraHasOpened();
                    } else {
                        callback.cameraOpenFail();
                    }
                }
            });
        }
    }

    /**
     * Sets the camera up for a view of the given size: the preview size closest to the view's
     * shape, continuous focus when the camera has it, and the holder as preview display.
     */
    public synchronized void initCamera(SurfaceHolder holder, int width, int height) throws IOException {
        if (camera == null) {
            throw new IOException("camera is not opened");
        }
        viewWidth = width;
        viewHeight = height;
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size best = findBestPreviewSize(parameters.getSupportedPreviewSizes(), width, height);
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null) {
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
        }
        try {
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            Log.w(TAG, "camera rejected parameters: " + e.getMessage());
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        if (size != null) {
            previewSize.set(size.width, size.height);
        } else if (best != null) {
            previewSize.set(best.width, best.height);
        }
        camera.setPreviewDisplay(holder);
    }

    /**
     * Picks the supported size whose shape (turned to portrait) is nearest the view's; among equal
     * shapes, the larger one.
     */
    private Camera.Size findBestPreviewSize(List<Camera.Size> sizes, int width, int height) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        if (width <= 0 || height <= 0) {
            return sizes.get(0);
        }
        // Frames come in landscape; the view is portrait, so compare against height / width.
        float target = (float) Math.max(width, height) / Math.min(width, height);
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float ratio = (float) Math.max(size.width, size.height) / Math.min(size.width, size.height);
            float diff = Math.abs(ratio - target);
            if (best == null || diff < bestDiff - 0.01f
                    || (Math.abs(diff - bestDiff) <= 0.01f && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    /**
     * The scale the surface view needs so the preview fills it without being stretched (the
     * view is scaled about its centre, so there is no translation).
     */
    public Matrix calculateSurfaceHolderTransform() {
        Matrix matrix = new Matrix();
        if (viewWidth <= 0 || viewHeight <= 0 || previewSize.x <= 0 || previewSize.y <= 0) {
            return matrix;
        }
        // Shown turned by 90 degrees: the preview's height lies along the view's width.
        float previewAspect = (float) previewSize.y / previewSize.x;
        float viewAspect = (float) viewWidth / viewHeight;
        float scaleX = 1f;
        float scaleY = 1f;
        if (previewAspect < viewAspect) {
            scaleY = viewAspect / previewAspect;
        } else {
            scaleX = previewAspect / viewAspect;
        }
        matrix.setScale(scaleX, scaleY);
        return matrix;
    }

    /** Preview frame size (x = width, y = height of the frames the camera delivers). */
    public Point getPreviewSize() {
        return previewSize;
    }

    public synchronized Camera getCamera() {
        return camera;
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            try {
                camera.startPreview();
                previewing = true;
            } catch (RuntimeException e) {
                Log.w(TAG, "startPreview failed: " + e.getMessage());
            }
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            try {
                camera.stopPreview();
            } catch (RuntimeException e) {
                Log.w(TAG, "stopPreview failed: " + e.getMessage());
            }
        }
        previewing = false;
    }

    /** Releases the camera; safe to call when it is closed or was released by the caller. */
    public synchronized void closeDriver() {
        if (camera != null) {
            try {
                camera.setPreviewCallback(null);
                camera.release();
            } catch (RuntimeException e) {
                Log.w(TAG, "release failed: " + e.getMessage());
            }
            camera = null;
        }
        previewing = false;
    }

    /** Wraps a YUV preview frame, cropped to the given rectangle, for decoding. */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int dataWidth, int dataHeight,
                                                         int left, int top, int width, int height,
                                                         boolean reverseHorizontal) {
        return new PlanarYUVLuminanceSource(data, dataWidth, dataHeight, left, top, width, height, reverseHorizontal);
    }
}
