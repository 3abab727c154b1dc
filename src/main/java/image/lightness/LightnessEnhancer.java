/*
 * Adapts the ImageEnhancer contract to the native lightness routines. Each method passes the
 * buffer, dimensions and callback through unchanged and turns format enums into their values with
 * getValue. Every method returns void, so any result reaches the caller only through the callback
 * it passed.
 */
package image.lightness;

import com.a4x.ai.nativeinterface.VisionAlgorithmNativeInterface;
import com.a4x.ai.vision.core.enhancer.ImageEnhancer;

/**
 * Lightness enhancer implementation. Delegates image and video stream processing to the native interface.
 */
public final class LightnessEnhancer implements ImageEnhancer {

    @Override
    public void processImage(byte[] picByte, int width, int height, com.a4x.ai.callback.ImageAlgorithmCallBack callBack
            , com.a4x.ai.common.AlgoImageFormat srcFormat, com.a4x.ai.common.AlgoImageFormat dstFormat) {
        // getValue is called on both formats before the native call, so a null format throws
        // NullPointerException in Java.
        VisionAlgorithmNativeInterface.processImgLightness(picByte, width, height, callBack, srcFormat.getValue(), dstFormat.getValue());
    }

    /**
     * The stream variant also passes streamType through as given.
     */
    @Override
    public void processVideoStream(byte[] yuv_420_888_image_bytes, int width, int height, com.a4x.ai.callback.VideoStreamAlgorithmCallback callback, String streamType, com.a4x.ai.common.AlgoImageFormat srcFormat, com.a4x.ai.common.AlgoImageFormat dstFormat) {
        VisionAlgorithmNativeInterface.processStreamLightness(yuv_420_888_image_bytes, width, height, callback, streamType, srcFormat.getValue(), dstFormat.getValue());
    }

    @Override
    public void processImage(byte[] picByte, int width, int height, com.a4x.ai.callback.ImageAlgorithmCallBack callBack) {
        // The short overload uses RGB as both the source and the destination format.
        VisionAlgorithmNativeInterface.processImgLightness(picByte, width, height, callBack, com.a4x.ai.common.AlgoImageFormat.RGB.getValue(), com.a4x.ai.common.AlgoImageFormat.RGB.getValue());
    }

}
