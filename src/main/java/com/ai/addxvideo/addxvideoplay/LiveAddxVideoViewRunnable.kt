/*
 * Runs one UI update on a LiveAddxVideoView, chosen by the task id fixed at construction. One
 * Runnable class can therefore be posted for each kind of update.
 */
package com.ai.addxvideo.addxvideoplay

import android.view.View
import android.widget.TextView
import com.ai.addxbase.VideoSharePreManager
import com.ai.addxvideo.R

class LiveAddxVideoViewRunnable(private val owner: LiveAddxVideoView, private val taskId: Int) :
    Runnable {
    // taskId selects which UI update is run on the owner view
    override fun run() {
        // Ids 0, 3 and 4 share the play-state refresh.
        when (taskId) {
            0,
            3,
            4 -> {
                LiveAddxVideoView.refreshPlayState(owner)
            }
            1 -> {
                LiveAddxVideoView.hideLoading(owner)
            }
            2 -> {
                // The text is cleared before the view is hidden, so no old count remains.
                owner.findViewById<TextView?>(R.id.tv_library_count)?.text = ""
                owner.findViewById<View?>(R.id.tv_library_count)?.visibility = View.GONE
            }
            5 -> {
                // Resets to the default ratio, saves it for this data source, then shows its
                // label. dataSourceBean and activityContext must be non-null, or this throws.
                owner.mVideoRatio = owner.defaultVideoRatio
                VideoSharePreManager.getInstance().setLiveRatio(
                    owner.dataSourceBean!!,
                    owner.mVideoRatio
                )
                owner.tvResolution?.text = ResolutionRatio.getShowTextByResolutionStr(
                    owner.activityContext!!,
                    owner.mVideoRatio
                )
            }
            // Id 6 shows the light icon and reports success with the current light state.
            6 -> {
                owner.ivLight?.visibility = View.VISIBLE
                owner.mSetWhiteLightListener?.callback(true, owner.whiteLightOn)
                owner.refreshLightUI(owner.whiteLightOn)
            }
            else -> {
                // Every other id reports failure, yet still refreshes the light UI to
                // whiteLightOn.
                owner.mSetWhiteLightListener?.callback(false, owner.whiteLightOn)
                owner.refreshLightUI(owner.whiteLightOn)
            }
        }
    }
}
