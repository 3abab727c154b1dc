/*
 * Subscriber that shows elapsed recording seconds as mm:ss in the video view's record time text,
 * ignoring null values.
 */
package com.ai.addxvideo.addxvideoplay

import android.widget.TextView
import com.ai.addxnet.HttpSubscriber

internal class RecordTimeObserver(private val videoView: AddxBaseVideoView) : HttpSubscriber<Long>() {
    override fun doOnNext(aLong: Long?) {
        if (aLong != null) {
            // For example, 125 seconds gives 2 and 5, shown as 02:05; minutes are not capped at
            // 59.
            val min: Long = aLong / 60
            val second: Long = aLong % 60
            videoView.recordTimeText?.setText(String.format("%02d:%02d", min, second))
        }
    }
}
