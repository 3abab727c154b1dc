/*
 * Holds process-wide lightness state. A one-time init stores the AssetManager, loads the native
 * library and starts image and stream lightness adjustment. Static enhancer and analytics
 * instances are shared by all callers, and visionAlgorithmIsInit reports whether init has claimed
 * the flag.
 */
package lightness.adjust;

import android.content.res.AssetManager;
import android.util.Log;

import com.a4x.ai.nativeinterface.VisionAlgorithmNativeInterface;

import image.lightness.LightnessEnhancer;

import analytics.service.AnalyticsService;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LightnessAdjuster {
    private static final String TAG = "LightnessAdjuster";
    /**
     * Only ever goes from false to true; nothing resets it.
     */
    private static AtomicBoolean initialized = new AtomicBoolean(false);
    private static AssetManager assetManager;

    public static final LightnessEnhancer enhancer = new LightnessEnhancer();

    public static final AnalyticsService analyticsService = new AnalyticsService();

    public static synchronized void init(AssetManager assetManager) {
        // A second call is only logged, and its AssetManager is ignored in favour of the first.
        if (initialized.compareAndSet(false, true)) {
            Log.d(TAG, "init------->Initialization successful");
            LightnessAdjuster.assetManager = assetManager;
            // The library is loaded before the two start calls that use it.
            VisionAlgorithmNativeInterface.loadLibrary();
            VisionAlgorithmNativeInterface.startLightAdjustmentForImage(LightnessAdjuster.assetManager);
            VisionAlgorithmNativeInterface.startLightAdjustmentForStream(LightnessAdjuster.assetManager);
        } else {
            Log.d(TAG, "init------->Already initialized");
        }
    }

    public static String getVersion() {
        return "1.0";
    }

    public static boolean visionAlgorithmIsInit() {
        // The getter is not synchronized, so another thread can see true while init is still
        // loading the library.
        return initialized.get();
    }

}
