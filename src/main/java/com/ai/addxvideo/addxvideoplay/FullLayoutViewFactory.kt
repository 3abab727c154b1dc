/*
 * Each call inflates a new, parentless view from the video view's player layout.
 */
package com.ai.addxvideo.addxvideoplay

import android.view.View

class FullLayoutViewFactory(private val view: AddxBaseVideoView) :
    () -> View {
    override fun invoke(): View {
        return View.inflate(view.activityContext, view.getPlayerLayoutId(), null)
    }

}
