/*
 * Shrinks the container into a fixed-size, offset inset with a 500 ms bounds animation, then posts
 * an UploadTask that receives the text view, its params and the same transition.
 */
package com.ai.addxvideo.addxvideoplay

import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.ai.addxbase.UploadTask
import com.ai.addxvideo.R

public class ExpandLayoutRunnable(
    val container: LinearLayout, val layoutParams: RelativeLayout.LayoutParams, val view: LiveAddxVideoView,
    val bottomMargin: Int, val textParams:LinearLayout.LayoutParams, val textView: TextView
) : Runnable {
    override fun run() {
        val transition = ChangeBounds()
        transition.setDuration(500)
        // Starting the transition before the params change lets ChangeBounds record the old
        // bounds; changing params first would make the resize jump instead of animate.
        TransitionManager.beginDelayedTransition(container.getParent() as ViewGroup, transition)
        // Dimension resources convert to density-scaled pixels, and toInt drops any fractional
        // pixel.
        layoutParams.width = view.resources.getDimension(R.dimen.dp_160).toInt()
        layoutParams.height = view.resources.getDimension(R.dimen.dp_120).toInt()
        layoutParams.bottomMargin = bottomMargin
        layoutParams.marginStart = view.resources.getDimension(R.dimen.dp_80).toInt()
        // Reassigning the params requests the relayout that the pending transition animates.
        container.setLayoutParams(layoutParams)
        // Continue once the bounds transition has finished
        container.postDelayed(
            UploadTask(
                textParams,
                textView,
                container,
                view,
                transition,
                layoutParams
            ), 500
        )
    }


}
