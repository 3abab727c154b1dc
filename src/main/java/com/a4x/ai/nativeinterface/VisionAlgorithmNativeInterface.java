/*
 * Static JNI bridge to the native library "a4xAI". loadLibrary() must run before any native method
 * is called, otherwise the JVM throws UnsatisfiedLinkError. The image path and the stream path
 * each have a start method taking an AssetManager and a process method. The process methods take a
 * pixel buffer with its size, track and algorithm id, and report through their callback. The
 * performance test reports through its own callback.
 */
package com.a4x.ai.nativeinterface;

import android.content.res.AssetManager;
import android.util.Log;

import com.a4x.ai.callback.FeaturePerformanceTestCallback;
import com.a4x.ai.callback.ImageAlgorithmCallBack;
import com.a4x.ai.callback.VideoStreamAlgorithmCallback;

import java.util.concurrent.atomic.AtomicBoolean;

public class VisionAlgorithmNativeInterface {

    private static AtomicBoolean isLoaded = new AtomicBoolean(false);


    public static synchronized void loadLibrary() {
        // compareAndSet lets only the first call load the library. The flag is set before
        // System.loadLibrary runs, so if loading throws, later calls will not try again.
        if (isLoaded.compareAndSet(false, true)) {//cas
            String TAG = "VisionAlgorithmNativeInterface";
            Log.d(TAG, "loadLibrary success");
            System.loadLibrary("a4xAI");
        }
    }


    public static native int startLightAdjustmentForImage(AssetManager mgr);

    public static native int processImgLightness(byte[] pixelBuffer,
                                                        int w, int h,
                                                        ImageAlgorithmCallBack callback,
                                                        int track, int algoId);



    public static native int startLightAdjustmentForStream(AssetManager mgr);

    public static native int processStreamLightness(byte[] pixelBuffer,
                                    int w, int h,
                                    VideoStreamAlgorithmCallback callback,
                                    String label,
                                    int track, int algoId);

    public static native int testMagicPixPerformance(
            AssetManager mgr,
            FeaturePerformanceTestCallback callback);
}
