/*
 * Saves a successful screenshot as a PNG, copies it into the device album and reports the result
 * to the video view. It then posts a ScreenShotTask with argument 1. A null bitmap only shows a
 * failure toast and reports nothing, and error callbacks do nothing.
 */
package com.ai.addxvideo.addxvideoplay

import android.graphics.Bitmap
import app.util.BeanMapUtils
import app.util.ToastUtils
import com.a4x.player.ScreenshotCallback
import com.belvovia.common.utils.BitmapUtils2
import com.belvovia.common.utils.FileUtils
import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.BaseSdk
import com.ai.addxbase.DirManager
import com.ai.addxvideo.R
import java.io.File
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ScreenShotSaveCallback(private val view: AddxBaseVideoView) : ScreenshotCallback {

    override fun onSuccess(which: Int, bitmap: Bitmap?) {
        try {
            if (bitmap != null) {
                val nowTime = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
                // The path is image directory, separator, tenant id, stamp, then ".png", with no
                // separator between tenant id and stamp. Shots taken in the same second share a
                // path.
                val path = DirManager.getInstance()
                    .getImagePath() + File.separator + BaseSdk.getInstance()
                    .getmTenantId() + nowTime + ".png"
                BitmapUtils2.saveBitmap(bitmap, path)
                FileUtils.syncImageToAlbum(view.activityContext,path,Date().time)
                ToastUtils.showShort(R.string.image_save_to_ablum)
                // Success is reported before the file is deleted and the task is posted. If saving
                // throws, none of these later steps run.
                view.reportScreenShotEvent(true, null)
                // The temporary file is removed once the image is in the album
                FileUtils.delete(path)
                BeanMapUtils.handler.post(ScreenShotTask(view, bitmap, 1))
            } else {
                ToastUtils.showShort(R.string.shot_fail)
            }
        } catch (e: FileNotFoundException) {
            LogUtils.d(view.logTag, "screenShot----->:" + e.message)

            e.printStackTrace()
            ToastUtils.showShort(R.string.shot_fail)
            view.reportScreenShotEvent(false, "shot frame=null")
        }
    }

    override fun onError(which: Int, error: String?) {
    }
}
