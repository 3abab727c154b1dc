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

    private var driver: IDriver? = null

    override fun setDriver(driver: IDriver?) {
        this.driver = driver
    }

    override fun getDriver(): IDriver? = driver

    override fun onAutoRestartPlay() {
        startPlay()
    }

    override fun onPause() {
        stopPlay()
    }

    /** Play is not restarted on resume; the start button shows while idle. */
    override fun onResume() {
    }

    /** This view is not shown full screen, so a rotation changes nothing in it. */
    override fun onConfigurationChanged(isLandscape: Boolean) {
    }

    override fun clean() {
        stopPlay()
    }

    override fun onRelease() {
        releasePlayer()
    }

    /** Width over height of the chosen resolution, e.g. 1280x720 gives 1.78; null for auto. */
    override fun getVideoRatio(): Double? {
        val size = mVideoRatio.split("x")
        if (size.size != 2) return null
        val width = size[0].toDoubleOrNull() ?: return null
        val height = size[1].toDoubleOrNull() ?: return null
        return if (height > 0) width / height else null
    }

    override fun resetControllerUI() {
        fullScreenBtn?.visibility = View.INVISIBLE
        soundBtn?.visibility = View.INVISIBLE
    }

    override fun showPauseUI(show: Boolean) {
        // This view has no user controls, so the volume button stays hidden.
        soundBtn?.visibility = View.INVISIBLE
    }

    /** The state UI is switched by the base's changeUITo* calls; nothing is added here. */
    override fun handleStateChange(currentState: Int) {
    }

    override fun showLoadingUI(show: Boolean) {
        loadingLayout?.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun showMuteUI(show: Boolean) {
        updateSoundIcon(show)
    }

    override fun initVideoRatio() {
        setVideoTatio()
    }
}
