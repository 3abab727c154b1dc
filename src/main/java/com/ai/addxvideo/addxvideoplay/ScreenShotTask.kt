/*
 * Runnable that finishes a screenshot on the video view: mode 0 or 1 plays the post-shot image
 * animation sized by dp_180 or dp_100, and any other mode saves the bitmap and dismisses the
 * network dialog.
 */
package com.ai.addxvideo.addxvideoplay

import android.graphics.Bitmap
import com.ai.addxvideo.R

class ScreenShotTask(val videoView: AddxBaseVideoView, val bitmap: Bitmap, val mode: Int) : Runnable {

    override fun run() {
        if (mode == 0) {
            //开始截屏动画
            videoView.startImgAnimAfterShotScreen(
                bitmap,
                videoView.resources.getDimension(R.dimen.dp_180).toInt()
            )
        } else if (mode == 1) {
            videoView.startImgAnimAfterShotScreen(
                bitmap,
                videoView.resources.getDimension(R.dimen.dp_100).toInt()
            )
        } else {
            videoView.saveScreenShot(bitmap)
            videoView.dismissNetWorkDialog()
        }
    }
}
