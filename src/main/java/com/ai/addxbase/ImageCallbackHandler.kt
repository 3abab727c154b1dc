package com.ai.addxbase

import com.a4x.ai.callback.ImageAlgorithmCallBack

/**
 * The image algorithm's callback split into a success and a failure handler: a processed image
 * goes to onSuccess with its bytes and size.
 */
abstract class ImageCallbackHandler : ImageAlgorithmCallBack {

    abstract fun onSuccess(imageData: ByteArray?, width: Int, height: Int)

    abstract fun onFailed(code: Int, message: String?)

    override fun onImageProcessed(data: ByteArray?, width: Int, height: Int, algoId: Int) {
        onSuccess(data, width, height)
    }
}
