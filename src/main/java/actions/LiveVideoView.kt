/*
 * Declares the contract for a live video view's bottom controls. Flags say whether rocker, speaker
 * and more options are needed, and setters wire the speaker and rocker buttons to touch listeners.
 * Instances come only from the companion factory, which builds VideoBottomOptions by reflection.
 */
package actions

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.belvovia.common.utils.LogUtils

import video.options.VideoBottomOptions

abstract class LiveVideoView {

  abstract fun isNeedFRocker() : Boolean
  abstract fun isNeedFSpeaker() : Boolean
  open fun mergeVideoBottomOpt(context: Context, videoContentView: View) {

  }
  abstract fun isNeedMoreOpt() : Boolean

  abstract fun setSpeakerOptBtn(context: Context, optRootView: View, currentState: ImageView, currentStateStr: TextView, speakingTouchListener: View.OnTouchListener)
  abstract fun setRockerOptBtn (context: Context, optRootView: View, currentState: ImageView, currentStateStr: TextView, rockerListener: ProgressTouchListener)


  /**
   * Touch callbacks that setRockerOptBtn hands to the rocker button, with positions reported as x
   * and y rates.
   */
  interface ProgressTouchListener {
    fun onStartTouch(isPress: Boolean)
    fun onPositionChange(xRate: Float, yRate: Float)
    fun onEndTouch()
  }

  companion object LiveVideoViewFactory {

    // Instantiates the theme-specific live video view implementation reflectively
    fun create(): LiveVideoView {
      try {
        VideoBottomOptions.NO_OPT_INDEX
        // newInstance needs a public no-argument constructor; a failing cast to LiveVideoView is
        // also caught below.
        return VideoBottomOptions::class.java.newInstance() as LiveVideoView
      } catch (e: Exception) {
        LogUtils.e("IVLiveVideoView", e.toString())
        throw IllegalArgumentException("IVLiveVideoView init failed")
      }
    }
  }
}
