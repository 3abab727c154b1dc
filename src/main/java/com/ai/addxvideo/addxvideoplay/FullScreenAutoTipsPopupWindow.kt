/*
 * Builds a full-screen popup with a close icon and two resolution labels, filled from a map of
 * device resolution strings. All setup runs in the constructor, so callers only need to show the
 * window. The constructor inflates the layout, hides the navigation keys, sizes the window to
 * match its parent, and looks up the labels.
 */
package com.ai.addxvideo.addxvideoplay

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.belvovia.common.utils.ActivityUtils
import com.ai.addxvideo.R

/**
 * Close-icon clicks go to the supplied listener; the window adds no dismiss handling of its own.
 */
class FullScreenAutoTipsPopupWindow(
    val mContext: Context,
    var deviceRatioList: HashMap<Int, String>,
    val listener: View.OnClickListener
) : PopupWindow() {

    var tvLow: TextView? = null
    var tvHigh: TextView? = null

    init {
        val contentView = LayoutInflater.from(mContext)
            .inflate(R.layout.popuwindow_fullscreen_auto_tips, null)
        setContentView(contentView)
        ActivityUtils.hideNavKey(contentView)
        width =
            FrameLayout.LayoutParams.MATCH_PARENT
        height =
            FrameLayout.LayoutParams.MATCH_PARENT
        isOutsideTouchable = false
        // Focusable while outside touches are off, so taps beyond the content do not reach the
        // window.
        isFocusable = true
        contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener(listener)
        tvLow = contentView.findViewById(R.id.tv_low)
        tvHigh = contentView.findViewById(R.id.tv_high)

        // Only map values are read; keys are unused. Each value is turned into display text. A
        // 720p match sets the low label and a 2K match sets the high label. Any other value is
        // ignored, so a label keeps its layout text if no entry matches.
        for (key in deviceRatioList) {
            if (ResolutionRatio.getShowTextByResolutionStr(
                    mContext,
                    key.value
                ) == mContext.getString(R.string.ratio_720p)
            ) {
                tvLow?.text = mContext.getString(R.string.ratio_720p)
            } else if (ResolutionRatio.getShowTextByResolutionStr(
                    mContext,
                    key.value
                ) == mContext.getString(R.string.twok)
            ) {
                tvHigh?.text = mContext.getString(R.string.twok)
            }
        }


    }


}
