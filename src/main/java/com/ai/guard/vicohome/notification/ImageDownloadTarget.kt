/*
 * Glide target for notification images that times each download and reports whether it succeeded.
 * The start time is taken when the target is built; the end time is taken on success or failure,
 * and their difference goes to the log and the analytics event. On success, the bitmap may first
 * go through the MagicPix transformation before it reaches the subclass's one-argument
 * onResourceReady.
 */
package com.ai.guard.vicohome.notification

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.belvovia.common.EventTracker
import com.belvovia.common.utils.LogUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import rounded.magicpic.MagicPixTransformation

abstract class ImageDownloadTarget(notifyBean: NotifyBean) : CustomTarget<Bitmap>() {
    /**
     * The start time is set in init, so the reported interval includes any delay between building
     * the target and Glide starting the load.
     */
    var startTime: Long
    var endTime: Long = 0

    var notifyBean: NotifyBean

    init {
        this.notifyBean = notifyBean
        startTime = System.currentTimeMillis()
        LogUtils.d("ImgDownloadTarget", "startTime--->$startTime")
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        endTime = System.currentTimeMillis()
        reportDownload(true)
        LogUtils.d(
            "ImgDownloadTarget",
            "onResourceReady---onResourceReady--->" + endTime + "--interval--->" + (endTime - startTime)
        )
        // The transformation is applied only as isSupportMagicPix allows. When it yields a null
        // bitmap, the subclass receives the original resource instead.
        MagicPixTransformation.getMagicPixBitmap(
            this.notifyBean.isSupportMagicPix,
            resource
        ) { bitmap: Bitmap?, _ ->
            onResourceReady(
                bitmap ?: resource
            )
        }
    }

    /**
     * Left empty, so nothing is released here when Glide clears the target.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    abstract fun onResourceReady(resource: Bitmap)
    private fun reportDownload(downloadSuccess: Boolean) {
        LogUtils.d(
            "ImgDownloadTarget", "traceId--->" + notifyBean.traceId + "--imgUrl--->" + notifyBean.library.imageUrl + "--interval--->" + (endTime - startTime) + "--downLoadSuccess--->" + downloadSuccess
        )
        // Success and failure both send this event, and download_success tells them apart. For
        // example, a start of 1000 ms and an end of 1450 ms report an interval of 450.
        EventTracker.shared.track(
            "push_img_download_info",
            mapOf(
                "trace_id" to notifyBean.traceId,
                "img_url" to notifyBean.library.imageUrl,
                "interval" to (endTime - startTime),
                "download_success" to downloadSuccess
            )
        )
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        endTime = System.currentTimeMillis()
        reportDownload(false)
        LogUtils.d(
            "ImgDownloadTarget",
            "onLoadFailed---endTime--->$endTime--interval--->" + (endTime - startTime)
        )
    }
}
