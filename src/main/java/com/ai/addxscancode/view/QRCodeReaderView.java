/*
 * Shows a camera preview on a SurfaceView, decodes QR codes from its frames, and can also decode
 * QR or Data Matrix codes from a bitmap or image file. When the surface is created,
 * CameraManager.openDriver runs on a new thread with this view as its CameraOpenCallback, and
 * cameraHasOpened or cameraOpenFail handles the outcome. On success the view transforms itself to
 * match the preview size, registers as the preview callback and starts the preview. Each frame is
 * cropped to a centered square and decoded, and the QRCodeReadListener gets results and failures.
 * setCanScan pauses or resumes scanning, and surfaceDestroyed releases the camera.
 */
package com.ai.addxscancode.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.belvovia.common.utils.LogUtils;
import com.ai.addxscancode.manager.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.PlanarYUVLuminanceSource;

import com.google.zxing.common.HybridBinarizer;

import bitmap.luminance.BitmapLuminanceSource;

import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumSet;
import java.util.Hashtable;
import java.util.Vector;

public class QRCodeReaderView extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback, CameraManager.CameraOpenCallback {

    private CameraManager cameraManager;

    /**
     * Shared by every preview frame and reset after each decode attempt, so no state carries from
     * one frame to the next.
     */
    private QRCodeReader reader = new QRCodeReader();
    private SurfaceHolder surfaceHolder;
    private QRCodeReadListener readListener;
    /**
     * Read in onPreviewFrame, so frames still arrive while false but are not decoded.
     */
    private boolean canScan = true;
    /**
     * previewWidth and previewHeight stay zero until cameraHasOpened reads the preview size, and
     * onPreviewFrame uses them to crop frames.
     */
    private int previewWidth;
    private int previewHeight;

    public QRCodeReaderView(Context context) {
        super(context);
        setupCamera();
    }

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupCamera();
    }

    private void setupCamera() {
        Context context = getContext();
        // Any one of the three camera features is enough to build the CameraManager.
        boolean hasCamera = context.getPackageManager().hasSystemFeature("android.hardware.camera") || context.getPackageManager().hasSystemFeature("android.hardware.camera.front") || context.getPackageManager().hasSystemFeature("android.hardware.camera.any");
        if (hasCamera) {
            cameraManager = new CameraManager(getContext());
            surfaceHolder = this.getHolder();
            // Surface callbacks are registered only on this branch, so cameraManager is non-null
            // whenever surfaceCreated or surfaceDestroyed runs.
            surfaceHolder.addCallback(this);
            // Older platform versions need push buffers for camera preview.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        } else {
            Log.e("QRCodeReaderView", "Error: Camera not found");
            // setupCamera runs only from the constructors, before any listener can be set, so
            // readListener is null here and setOnQRCodeReadListener reports the missing camera
            // later.
            if (readListener != null) {
                readListener.cameraNotFound();
            }
        }
    }

    /**
     * Turns the camera's mounted orientation and the current screen rotation into a preview
     * rotation; for a back camera at orientation 90 on ROTATION_0 the result is (90 - 0 + 360) %
     * 360 = 90, and for a front camera at 270 on ROTATION_90 it is (270 + 90) % 360 = 0, mirrored
     * to (360 - 0) % 360 = 0.
     */
    public static void setCameraDisplayOrientation(Context context, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        int degrees;
        // The constant is passed as the camera id, so info describes camera id 0.
        Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);
        //Get the screen rotation angle
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm.getDefaultDisplay().getRotation();
        //Convert the screen rotation to degrees
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;

            case Surface.ROTATION_90:
                degrees = 90;
                break;

            case Surface.ROTATION_180:
                degrees = 180;
                break;

            case Surface.ROTATION_270:
                degrees = 270;
                break;

            default:
                degrees = 0;

        }

        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            //Combination of camera flip angle and rotation angle
            result = (info.orientation + degrees) % 360;
            //Image compensation
            result = (360 - result) % 360;

        } else {
            //Combination of camera flip angle and rotation angle
            result = (info.orientation - degrees + 360) % 360;
        }
        //Set the angle of the system to correctly preview the picture
        camera.setDisplayOrientation(result);
    }

    @Override
    public void cameraHasOpened() {
        LogUtils.d("QRCodeReaderView", "cameraHasOpened()");
        final SurfaceHolder holder = getHolder();
        try {
            // The view's own width and height go to the camera setup so the transform below can
            // fit the preview to the view.
            cameraManager.initCamera(holder, getWidth(), getHeight());
            Matrix transformMatrix = cameraManager.calculateSurfaceHolderTransform();
            float[] v = new float[9];
            // Get the values of the transform matrix
            transformMatrix.getValues(v);
            // Copying the matrix translation and scale onto the view itself, rather than drawing
            // with the matrix, stretches the SurfaceView to the preview's aspect ratio.
            setTranslationX(v[Matrix.MTRANS_X]);
            setTranslationY(v[Matrix.MTRANS_Y]);
            setScaleX(v[Matrix.MSCALE_X]);
            setScaleY(v[Matrix.MSCALE_Y]);//The surfaceView matrix has been set according to the Camera preview size
            postInvalidate();

            //Set the camera parameters
            reader.reset();
            // The preview size is cached because every frame is cropped against it.
            previewWidth = cameraManager.getPreviewSize().x;
            previewHeight = cameraManager.getPreviewSize().y;
            // The preview is stopped while the callback and orientation change, then restarted at
            // the end.
            cameraManager.stopPreview();
            cameraManager.getCamera().setPreviewCallback(this);
            cameraManager.getCamera().setDisplayOrientation(90);
            // This overrides the fixed 90 set just before with the rotation computed from the
            // display.
            setCameraDisplayOrientation(getContext(), cameraManager.getCamera());
            cameraManager.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("QRCodeReaderView", "Can not openDriver: " + e.getMessage());
            cameraManager.closeDriver();
            if (readListener != null) {
                readListener.cameraNotFound();
            }
        }

    }

    @Override
    public void cameraOpenFail() {
        LogUtils.d("QRCodeReaderView", "cameraOpenFail()");
        cameraManager.closeDriver();
        if (readListener != null) {
            readListener.cameraNotFound();
        }
    }

    // Called when the camera is on so we can start capturing the image and looking for QR codes
    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
        // The crop is a centered square; for a 1280x720 preview imageSize is 720, scanViewSize is
        // 720 / 720 * 212 = 212, decodeSize is 508, and the crop starts at left 386 and top 106.
        int imageSize = Math.min(previewWidth, previewHeight);
        int scanViewSize = (int) (imageSize / 720.0F * 212.0F);
        int decodeSize = imageSize - scanViewSize;
        PlanarYUVLuminanceSource source = cameraManager.buildLuminanceSource(bytes, previewWidth, previewHeight, (previewWidth - decodeSize) / 2, (previewHeight - decodeSize) / 2, decodeSize, decodeSize, false);
        HybridBinarizer localBinarizer = new HybridBinarizer(source);
        BinaryBitmap binaryImage = new BinaryBitmap(localBinarizer);

        try {
            if (canScan) {
                Result result = reader.decode(binaryImage);
                if (readListener != null && result != null && !TextUtils.isEmpty(result.getText())) {
                    // Hands the listener the raw frame bytes and the current camera parameters
                    // along with the text.
                    readListener.onQRCodeRead(result.getText(), bytes, camera.getParameters());
                }
            }
        } catch (ChecksumException e) {
            Log.d("QRCodeReaderView", "ChecksumException");
            e.printStackTrace();
        } catch (NotFoundException e) {
            if (readListener != null) {
                // false marks the failure as coming from a preview frame.
                readListener.QRCodeNotFoundOnCamImage(false);
            }
        } catch (FormatException e) {
            Log.d("QRCodeReaderView", "FormatException");
            e.printStackTrace();
        } finally {
            reader.reset();
        }

    }

    /**
     * A first bounds-only decode reads the image size, and the loop then halves width and height,
     * doubling sampleSize while both stay at least 400; 1600x1200 gives 800x600 then 400x300, so
     * sampleSize ends at 2, and any width under 800 leaves it at 1.
     */
    public void scanBitmap(String filePath) {
        BitmapFactory.Options hints = new BitmapFactory.Options();
        hints.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, hints);

        int sampleSize = 1;
        int imageHeight = hints.outHeight;
        int imageWidth = hints.outWidth;
        while (true) {
            imageWidth >>= 1;
            if (imageWidth < 400) {
                break;
            }
            imageHeight >>= 1;
            if (imageHeight < 400) {
                break;
            }
            sampleSize <<= 1;
        }

        hints.inSampleSize = sampleSize;
        hints.inJustDecodeBounds = false;
        final Bitmap bitmap = BitmapFactory.decodeFile(filePath, hints);
        // An unreadable file yields a null bitmap and is reported as not found with true.
        if (bitmap == null) {
            if (readListener != null) {
                readListener.QRCodeNotFoundOnCamImage(true); // trigger listener to notify callback
            }
        } else {
            scanBitmap(bitmap);
        }
    }

    /**
     * Builds a new MultiFormatReader for each call, so bitmap scans never touch the reader used
     * for preview frames.
     */
    public void scanBitmap(Bitmap bitmap) {
        MultiFormatReader reader = new MultiFormatReader();
        Hashtable<DecodeHintType, Vector<BarcodeFormat>> tempHintsMap = new Hashtable<DecodeHintType, Vector<BarcodeFormat>>(2);
        // Hints limit decoding to QR Code and Data Matrix.
        Vector<BarcodeFormat> formatVector = new Vector<BarcodeFormat>(EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX));
        tempHintsMap.put(DecodeHintType.POSSIBLE_FORMATS, formatVector);

        reader.setHints(tempHintsMap);
        HybridBinarizer binarizer = new HybridBinarizer(new BitmapLuminanceSource(bitmap));
        BinaryBitmap binaryImage = new BinaryBitmap(binarizer);
        try {
            // Decoding goes through the local multi-format reader with its hints, separate from
            // onPreviewFrame. It reports every failure, checksum and format ones too, as not found.
            Result result = reader.decodeWithState(binaryImage);
            if (readListener != null && result != null && !TextUtils.isEmpty(result.getText())) {
                // No camera frame exists here, so bytes and parameters are passed as null.
                readListener.onQRCodeRead(result.getText(), null, null);
            }
        } catch (NotFoundException e) {
            if (readListener != null) {
                readListener.QRCodeNotFoundOnCamImage(true);
            }
        } finally {
            reader.reset();
        }
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * Without a camera, cameraNotFound fires as soon as a listener is set, since setupCamera had
     * no listener to notify.
     */
    public void setOnQRCodeReadListener(QRCodeReadListener qrCodeReadListener) {
        readListener = qrCodeReadListener;
        if (cameraManager == null && readListener != null) {
            readListener.cameraNotFound();
        }
    }

    /**
     * The flag is stored even without a camera; true restarts the preview and reinstalls this view
     * as the preview callback, which surfaceDestroyed clears, and false stops the preview so no
     * frames arrive.
     */
    public void setCanScan(boolean flag) {
        this.canScan = flag;
        if (cameraManager == null) {
            return;
        }
        if (flag) {
            cameraManager.startPreview();
            Camera camera = cameraManager.getCamera();
            if (camera != null) {
                camera.setPreviewCallback(this);
            }
        } else {
            cameraManager.stopPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.d("QRCodeReaderView", "surfaceChanged");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogUtils.d("QRCodeReaderView", "surfaceCreated()");
        // The camera is opened off the UI thread, and the result comes back through
        // cameraHasOpened or cameraOpenFail.
        new Thread() {
            @Override
            public void run() {
                cameraManager.openDriver(QRCodeReaderView.this);
            }
        }.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.d("QRCodeReaderView", "surfaceDestroyed");
        cameraManager.stopPreview();
        Camera camera = cameraManager.getCamera();
        if (camera != null) {
            // The preview callback is cleared before release so no frame reaches onPreviewFrame
            // afterward, and closeDriver runs last.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
        }
        cameraManager.closeDriver();
    }

    /**
     * bytes and parameters are null for bitmap scans, and isGalleryReader is true for bitmap or
     * file scans and false for preview frames.
     */
    public interface QRCodeReadListener {
        void onQRCodeRead(String text, byte[] bytes, Camera.Parameters parameters);

        void QRCodeNotFoundOnCamImage(boolean isGalleryReader);

        void cameraNotFound();
    }
}
