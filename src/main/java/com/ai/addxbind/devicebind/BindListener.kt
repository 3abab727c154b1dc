/*
 * Gives empty default bodies for every bind callback, so subclasses override only what they need.
 * It also adds a three-bitmap onGenerateQrCode overload next to the single-bitmap one.
 */
package com.ai.addxbind.devicebind

import android.graphics.Bitmap

open class BindListener : BindCallback {
    override fun onStepChange(step: Int) {

    }

    override fun onError(code: Int, message: String) {

    }

    open fun onProcess(step: Int, data: Any? = null) {

    }
    override fun onGenerateQrCode(bitmap: Bitmap?) {

    }

    open fun onGenerateQrCode(firstBitmap: Bitmap?, secondBitmap: Bitmap?, thirdBitmap: Bitmap?) {

    }

    override fun onSuccess(code: Int, serialNumber: String) {
    }
}
