package com.ai.addxvideo.addxvideoplay

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.ai.addxvideo.R

/**
 * Video view with no user controls. Only the start button appears, and only while idle.
 */
class NoControlAddxVideoView : AddxBaseVideoView {
    constructor(
        context: Context
    ) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun changeUIToIdle() {
        super.changeUIToIdle()
        startBtn?.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps these buttons' layout space.
        fullScreenBtn?.visibility = View.INVISIBLE
        soundBtn?.visibility = View.INVISIBLE
    }

    override fun changeUIToPlaying() {
        super.changeUIToPlaying()
        startBtn?.visibility = View.INVISIBLE
        fullScreenBtn?.visibility = View.INVISIBLE
        soundBtn?.visibility = View.INVISIBLE
    }

    override fun getLayoutResId(): Int {
        return R.layout.layout_nocontrol_webrtc_player_normal
    }

    override fun getPlayerLayoutId(): Int {
        return R.layout.layout_webrtc_player_full
    }

    /**
     * Runs whenever the content view is built or rebuilt, so soundBtn is looked up again and
     * starts hidden.
     */
    override fun onInitOrReloadUi() {
        soundBtn = mAddxVideoContentView.findViewById<ImageView>(R.id.iv_sound)
        soundBtn?.visibility = View.INVISIBLE
    }
}
