/*
 * Each call inflates a new, parentless view from the video view's normal layout resource.
 */
package com.ai.addxvideo.addxvideoplay

import android.view.View

class NormalLayoutViewFactory(private val view: AddxBaseVideoView) :
    () -> View {
    override fun invoke(): View {
        return View.inflate(view.activityContext, view.getLayoutResId(), null)
    }
}
