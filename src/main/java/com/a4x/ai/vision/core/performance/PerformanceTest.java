/*
 * Runs a performance test using app assets and reports the result through the given callback.
 */
package com.a4x.ai.vision.core.performance;

import android.content.res.AssetManager;

import com.a4x.ai.callback.FeaturePerformanceTestCallback;

public interface PerformanceTest {
    void runTest(AssetManager mgr, FeaturePerformanceTestCallback callback);
}
