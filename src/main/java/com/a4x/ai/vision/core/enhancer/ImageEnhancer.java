/*
 * Enhances still images and video-stream frames and delivers results through callbacks rather than
 * return values. One image overload takes only the buffer and size; the other also names the
 * source and destination formats. The stream method always takes formats and a label that tags the
 * stream.
 */
package com.a4x.ai.vision.core.enhancer;

import com.a4x.ai.callback.ImageAlgorithmCallBack;
import com.a4x.ai.callback.VideoStreamAlgorithmCallback;
import com.a4x.ai.common.AlgoImageFormat;

public interface ImageEnhancer {
    void processImage(byte[] data,
                      int width,
                      int height,
                      ImageAlgorithmCallBack imgCallback);

    void processImage(byte[] data,
                      int width,
                      int height,
                      ImageAlgorithmCallBack imgCallback,
                      AlgoImageFormat srcFormat,
                      AlgoImageFormat dstFormat);

    void processVideoStream(byte[] data,
                            int width,
                            int height,
                            VideoStreamAlgorithmCallback videoCallback,
                            String label,
                            AlgoImageFormat srcFormat,
                            AlgoImageFormat dstFormat);
}
