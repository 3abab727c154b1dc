package analytics.service;

import android.content.res.AssetManager;

import com.a4x.ai.callback.FeaturePerformanceTestCallback;
import com.a4x.ai.nativeinterface.VisionAlgorithmNativeInterface;
import com.a4x.ai.vision.core.performance.PerformanceTest;

/**
 * Performance test implementation. Runs the native MagicPix performance test, which reports
 * through the callback.
 */
public final class AnalyticsService implements PerformanceTest {

    @Override
    public void runTest(AssetManager mgr, FeaturePerformanceTestCallback callback) {
        VisionAlgorithmNativeInterface.testMagicPixPerformance(mgr, callback);
    }
}
