/*
 * Binds a player to a view with no on-screen controls beyond a start button, a sound button and a
 * live indicator, and switches their visibility as the base view changes state. Each changeUITo*
 * override calls the base first and then sets its own visibility, so the visibility set here is
 * what remains. Error display covers two error codes and sends every other code to the idle UI.
 * The driver lives in a private field here. Pause and clean stop play, release frees the player,
 * and resume and rotation leave everything as it is.
 */
package com.ai.addxvideo.addxvideoplay

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.ai.addxvideo.R

class BindedLiveVideoView : AddxBaseVideoView {

    override fun getLayoutResId(): Int =
        R.layout.layout_nocontrol_webrtc_player_normal

    override fun getPlayerLayoutId(): Int =
        R.layout.layout_webrtc_player_full

    companion object {
        const val DEFAULT_STATE = 0
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Any currentState other than 2, including the states while loading or in error, shows the
     * play icon.
     */
    private fun updatePlayPauseIcon() {
        // 状态 2 为播放中
        if (currentState != 2) {
            startBtn?.setImageResource(R.mipmap.live_no_full_play_default) // "播放"图标
        } else {
            startBtn?.setImageResource(R.mipmap.live_no_full_pause_default) // "暂停"图标
        }
    }

    override fun onInitOrReloadUi() {
        // soundBtn must be looked up before its visibility is set, because the calls below go
        // through the nullable field.
        soundBtn = mAddxVideoContentView.findViewById<ImageView>(R.id.iv_sound)
        soundBtn?.visibility = INVISIBLE
        errorLayout?.visibility = View.GONE
        startBtn?.visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_live_ing)?.visibility = View.GONE
    }

    override fun changeUIToError(errorCode: Int?) {
        // The base handles the error first, and the branches below then change its UI.
        super.changeUIToError(errorCode)
        when (errorCode) {
            -20001 -> {

                setErrorInfo(
                    errorMsg = R.string.failed_to_get_information_and_try
                )
            }

            -40000 -> {
                setErrorInfo(
                    errorMsg = R.string.camera_poor_network,
                    ivErrorIcon = R.mipmap.live_offline,
                    ivErrorIconVisible = false,
                    btnSecondVisible = false,
                    leftBtnVisible = false,
                    btnVisible = true,
                    btnContent = R.string.reconnect,
                    rightBtnBackground = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.video_error_step_bg,
                        null
                    )
                )
            }

            else -> {
                // Any other code, including null, goes to the idle UI and returns early, so the
                // error layout is not shown and the start button stays visible.
                changeUIToIdle()
                return
            }
        }
        // Reached only for the two handled codes, and it replaces the loading and start views with
        // the error panel.
        errorLayout?.visibility = View.VISIBLE
        loadingLayout?.visibility = View.INVISIBLE
        startBtn?.visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.ll_live_ing)?.visibility = View.GONE
    }

    override fun changeUIToPlaying() {
        super.changeUIToPlaying()
        // The start, fullscreen and sound buttons are hidden while playing, and only the live
        // indicator is shown.
        startBtn?.visibility = View.INVISIBLE
        fullScreenBtn?.visibility = View.INVISIBLE
        soundBtn?.visibility = INVISIBLE
        findViewById<LinearLayout>(R.id.ll_live_ing)?.visibility = VISIBLE
        updatePlayPauseIcon()
    }

    override fun changeUIToIdle() {
        super.changeUIToIdle()
        startBtn?.visibility = VISIBLE
        fullScreenBtn?.visibility = INVISIBLE
        soundBtn?.visibility = INVISIBLE
        findViewById<LinearLayout>(R.id.ll_live_ing)?.visibility = GONE
        updatePlayPauseIcon()
    }

    /**
     * Hides the start button and record/shot bar if they are shown, and cancels any pending
     * fade-out so nothing is hidden later.
     */
    override fun onNavKeyEvent() {
        if (mShowing) {
            mShowing = false
            startBtn?.visibility = INVISIBLE
            mRecordAndShotLL?.visibility = INVISIBLE
        }
        removeCallbacks(mFadeOut)
    }

    override fun onNavKeyEventDelayed(timeout: Long) {
        // 优先处理导航栏的显示/隐藏
        hideNavKey()
        // The start button is shown only when the controls are hidden, and then its delayed action
        // is restarted so only one post is pending.
        if (!mShowing) {
            mShowing = true
            startBtn?.visibility = VISIBLE
            removeCallbacks(startBtnRunnable)
            postDelayed(startBtnRunnable, START_SHOW_SPAN)
        }
        updatePlayPauseIcon()
        // A zero timeout posts no fade-out and leaves any fade-out posted earlier in place.
        if (timeout != 0L) {
            removeCallbacks(mFadeOut)
            postDelayed(mFadeOut, timeout)
        }
    }

    /**
     * Posted START_SHOW_SPAN after the start button appears, where it runs startBtnAction.
     */
    private val startBtnRunnable = Runnable { startBtnAction() }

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
        // Parts that are not exactly two, or that are not numbers, give null; for example "720"
        // has one part, and "1280x0" gives null because the height is zero.
        val size = mVideoRatio.split("x")
        if (size.size != 2) return null
        val width = size[0].toDoubleOrNull() ?: return null
        val height = size[1].toDoubleOrNull() ?: return null
        return if (height > 0) width / height else null
    }

    override fun resetControllerUI() {
        // This only refreshes the sound icon from the current mute flag, and no other controller
        // state is reset.
        updateSoundIcon(mute)
    }

    override fun showPauseUI(show: Boolean) {
        // The volume button is what the base drives through the pause UI (see setVolumeButton).
        soundBtn?.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    /** The state UI is switched by the base's changeUITo* calls; nothing is added here. */
    override fun handleStateChange(currentState: Int) {
    }

    override fun showLoadingUI(show: Boolean) {
        // INVISIBLE keeps the loading layout's space, so the layout does not shift when it is
        // toggled.
        loadingLayout?.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun showMuteUI(show: Boolean) {
        updateSoundIcon(show)
    }

    override fun initVideoRatio() {
        setVideoTatio()
    }
}
