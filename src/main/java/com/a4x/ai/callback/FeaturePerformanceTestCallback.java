/*
 * Receives the outcome of the MagicPix performance test as a single string.
 */
package com.a4x.ai.callback;

public interface FeaturePerformanceTestCallback {
    void onTestMagicPixResult(String result);
}
