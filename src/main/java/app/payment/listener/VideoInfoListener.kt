/*
 * Keeps the cover image visible until MediaPlayer reports that the first video frame has rendered,
 * then hides it.
 */
package app.payment.listener

import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import com.a4x.payment.R
import com.a4x.payment.view.VideoImagePayLayout

class VideoInfoListener(@JvmField val layout: VideoImagePayLayout) : MediaPlayer.OnInfoListener {
    override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        var ret = false
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            layout.findViewById<ImageView>(R.id.coverImage)?.visibility = View.GONE;
            // Only this info code is reported as handled; every other code returns false.
            ret = true
        }
        return ret
    }
}
