/*
 * Shows a free-trial expiry banner for a device and tags itself with fixed tracking keys when
 * constructed. updateUI chooses between a countdown message and a "expires today" message based on
 * the remaining days.
 */
package com.ai.addxvideo.addxvideoplay.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.GlobalSwap
import com.ai.addxvideo.R

class FreeLicenseLimitView : LinearLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.free_license_limit_layout, this)

        Tracker.setTrackNode(
            this, TrackNode(
                "spmB" to "home_page",
                "spmC" to "device_block",
                "spmD" to "free_trial_expire_reminder"

            )
        )

    }

    /**
     * A null bean leaves the text unchanged. If the remaining days are 3, the reminder resource is
     * formatted with "3". Only a value of exactly 0 selects the today string, and a null value
     * goes to the formatted branch.
     */
    fun updateUI(bean: DeviceBean?) {
        bean?.apply {
            val left = freeLicenseRemainDays()
            val tipsText = if (left == null || left != 0)  GlobalSwap.resConfig(R.string.awareness_trial_expire_reminder)
                .configWith(left.toString()) else context.getString(R.string.awareness_trial_expire_today_reminder)
            findViewById<TextView>(R.id.tv_free_license_tips).text = tipsText
        }
    }
}
