/*
 * Forwards MediaPlayer completion to DoorbellHelper.onPlayCompletion with the repeat counter and
 * helper given at construction, and the finished player is not used.
 */
package app.doorbell

import android.media.MediaPlayer
import com.ai.addxvideo.addxvideoplay.addxplayer.doorbell.DoorbellHelper
import kotlin.jvm.internal.Ref

class DoorbellCompletionListener(
    val repeatCounter: Ref.IntRef,
    val doorbell: DoorbellHelper
) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(mp: MediaPlayer?) {
        // Lambda 等效委托调用
        DoorbellHelper.onPlayCompletion(repeatCounter, doorbell)
    }
}
